/*
 * Checks that a label group's tags act as a single choice that can be cleared. Each tap reports
 * the group's current selection set with the group's position to the listener. The map keeps the
 * latest set per group, so each assertion sees only the result of the last tap.
 */
package com.evlaro.android.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/** Choosing a label keeps one sub-label per group and reports the group's choice to the screen. */
@RunWith(RobolectricTestRunner.class)
public class LabelsAdapterTest {

    /**
     * Builds one parent label with one sub-label per name, in the given order. That order is the
     * order of the tag views inside the flow layout.
     */
    private static LabelsTagBean group(String name, String... subNames) {
        LabelsTagBean bean = new LabelsTagBean();
        bean.setName(name);
        List<LabelsTagBean.OutFriendsSubTagListBean> subs = new ArrayList<>();
        for (String subName : subNames) {
            LabelsTagBean.OutFriendsSubTagListBean sub = new LabelsTagBean.OutFriendsSubTagListBean();
            sub.setName(subName);
            subs.add(sub);
        }
        bean.setOutfriendsSubTagList(subs);
        return bean;
    }

    @Test
    public void oneSubLabelPerGroupAndASecondTapClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        LabelsAdapter adapter = new LabelsAdapter(context, Arrays.asList(group("客户等级", "A", "B", "C")));
        HashMap<Integer, Set<Integer>> reported = new HashMap<>();
        // The listener is called with the selected positions and the group's position. Putting
        // into the map keeps only the most recent report.
        adapter.setOnItemClickListener((selectPosSet, parentPosition) -> reported.put(parentPosition, selectPosSet));
        LabelsAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);

        // Each tap comes after a new bind of position 0, so the tags are rebuilt from the
        // adapter's current selection before they are clicked.
        adapter.onBindViewHolder(holder, 0);
        tag(holder, 0).performClick();
        assertEquals(Collections.singleton(0), reported.get(0));

        adapter.onBindViewHolder(holder, 0);
        tag(holder, 2).performClick();
        // Choosing the third tag after the first replaces it: the set is {2}, not {0, 2}.
        assertEquals(Collections.singleton(2), reported.get(0));

        adapter.onBindViewHolder(holder, 0);
        tag(holder, 2).performClick();
        // Tapping the chosen tag again clears it, and the group reports an empty set.
        assertTrue(reported.get(0).isEmpty());
    }

    private static android.view.View tag(LabelsAdapter.MyViewHolder holder, int index) {
        // The tags are the flow layout's children, indexed like the sub-labels they came from.
        return ((ViewGroup) holder.itemView.findViewById(R.id.flowlayout)).getChildAt(index);
    }
}
