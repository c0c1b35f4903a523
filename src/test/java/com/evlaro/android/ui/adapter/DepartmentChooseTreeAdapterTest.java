/*
 * Checks that tapping a row of the department chooser tree opens or closes that department. The
 * list's item count shows how many rows are visible. Closing a department hides its whole subtree,
 * grandchildren included.
 */
package com.evlaro.android.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.tree.Node;
import com.evlaro.android.bean.tree.OfficeTreeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tap on a department row of the tree (TreeListViewAdapter) shows or hides its sub-departments. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentChooseTreeAdapterTest {

    @Test
    public void clickingARowExpandsAndCollapsesItsChildren() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ListView listView = new ListView(context);
        List<OfficeTreeBean> offices = Arrays.asList(
                new OfficeTreeBean(1, 0, "销售部", "a", "company", "3", 1),
                new OfficeTreeBean(2, 1, "华东组", "a1", "a", "2", 1),
                new OfficeTreeBean(3, 2, "上海", "a1x", "a1", "1", 0));
        DepartmentChooseTreeAdapter<OfficeTreeBean> adapter =
                new DepartmentChooseTreeAdapter<>(listView, context, offices, 1, new ArrayList<SwitchMessageBean>());
        listView.setAdapter(adapter);
        assertEquals(2, adapter.getCount());

        listView.performItemClick(null, 1, 1);
        // Tapping the group opens its child right below it, so the third row is the added city.
        assertEquals(3, adapter.getCount());
        assertEquals("上海", ((Node) adapter.getItem(2)).getName());

        listView.performItemClick(null, 0, 0);
        // Tapping the top department closes it, and the count falls to 1 rather than 2, because
        // its open group is hidden with it.
        assertEquals(1, adapter.getCount());
    }
}
