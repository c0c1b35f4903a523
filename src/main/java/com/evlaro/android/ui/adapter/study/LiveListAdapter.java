/*
 * Shows live cards on the live list page exactly as LiveAdapter does, only forwarding the context
 * and the list.
 */
package com.evlaro.android.ui.adapter.study;

import android.content.Context;

import com.evlaro.android.bean.studybar.LiveItemBean;

import java.util.List;

/**
 * 直播列表页用的直播卡片，与学习吧首页的 LiveAdapter 相同
 */
public class LiveListAdapter extends LiveAdapter {

    public LiveListAdapter(Context context, List<LiveItemBean> dataList) {
        super(context, dataList);
    }
}
