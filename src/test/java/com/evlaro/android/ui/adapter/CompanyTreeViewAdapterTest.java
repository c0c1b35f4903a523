/*
 * Checks the company tree adapter on a ListView. It starts with only the top departments. The
 * arrow on a row inserts or removes that department's sub-groups. A tap on a row reports the node
 * to the listener and leaves the tree as it is. The item count is checked after each action to
 * track which rows are visible.
 */
package com.evlaro.android.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.bean.tree.Node;
import com.evlaro.android.bean.tree.OfficeTreeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The arrow of a department opens or closes it; a tap on the row opens the department. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTreeViewAdapterTest {

    @Test
    public void arrowTogglesChildrenAndRowReportsTheNode() {
        Context context = RuntimeEnvironment.getApplication();
        ListView listView = new ListView(context);
        // Rows are linked by their fourth and fifth arguments: both groups carry r, the first
        // department's id, in the fifth. The fourth argument is the id the click check later reads
        // back.
        List<OfficeTreeBean> offices = Arrays.asList(
                new OfficeTreeBean(1, 0, "研发部", "r", "company", "5", 2),
                new OfficeTreeBean(2, 1, "前端组", "r1", "r", "2", 0),
                new OfficeTreeBean(2, 1, "后端组", "r2", "r", "3", 0),
                new OfficeTreeBean(1, 0, "财务部", "f", "company", "1", 0));
        // With the last argument 0, only the two top departments are visible at first.
        CompanyTreeViewAdapter<OfficeTreeBean> adapter = new CompanyTreeViewAdapter<>(listView, context, offices, 0);
        listView.setAdapter(adapter);
        assertEquals(2, adapter.getCount());

        View row = adapter.getView(0, null, new FrameLayout(context));
        assertEquals("研发部", ((TextView) row.findViewById(R.id.tv_department_name)).getText().toString());
        // Opening the first department inserts its two groups right after it, giving 4 rows. That
        // puts the second group at index 2.
        row.findViewById(R.id.iv_more).performClick();
        assertEquals(4, adapter.getCount());
        assertEquals("后端组", ((Node) adapter.getItem(2)).getName());

        Node[] clicked = new Node[1];
        adapter.setOnTreeNodeClickListener((node, position) -> clicked[0] = node);
        // After opening, index 3 is the second top department, whose office id is f. The count
        // staying 4 shows that a row tap does not close anything.
        listView.performItemClick(null, 3, 3);
        assertNotNull(clicked[0]);
        assertEquals("f", clicked[0].getOfficeId());
        assertEquals(4, adapter.getCount());

        // A freshly made view for row 0 still toggles the same node, so this second arrow click
        // closes it and the count drops back to 2.
        adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.iv_more).performClick();
        assertEquals(2, adapter.getCount());
    }
}
