/*
 * Lets a group keep several selected sub-tags at once; only the selection rule differs from
 * LabelsAdapter.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;

import com.evlaro.android.bean.LabelsTagBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 按标签筛选：同 LabelsAdapter，但每组可选多个子标签，再点一次取消。
 */
public class LabelsFilterAdapter extends LabelsAdapter {

    public LabelsFilterAdapter(Context context, List<LabelsTagBean> dataList) {
        super(context, dataList);
    }

    @Override
    Set<Integer> select(Set<Integer> old, int tagPosition) {
        Set<Integer> selected = old == null ? new HashSet<>() : old;
        // The stored set is toggled in place. Example: {1,3}, tap 3 gives {1}; tap 2 gives {1,2}.
        if (!selected.remove(tagPosition)) {
            selected.add(tagPosition);
        }
        return selected;
    }
}
