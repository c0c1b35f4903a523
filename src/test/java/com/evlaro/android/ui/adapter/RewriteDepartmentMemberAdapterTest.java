/*
 * Checks the member rows of a department: a row binds ticked when its member is in the chosen
 * list, and a click reports the member with the state it now has. Both a click on the row and a
 * click on its checkbox must report. The test records the calls in order to check each one.
 */
package com.evlaro.android.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Member rows are ticked when the member is chosen, and a tap reports the new state to the screen. */
@RunWith(RobolectricTestRunner.class)
public class RewriteDepartmentMemberAdapterTest {

    private static DepartmentMessageBean.UserListDTO member(String id, String name) {
        DepartmentMessageBean.UserListDTO dto = new DepartmentMessageBean.UserListDTO();
        dto.setId(id);
        dto.setName(name);
        return dto;
    }

    @Test
    public void rowsFollowTheChosenListAndClicksReportTheNewState() {
        Context context = RuntimeEnvironment.getApplication();
        List<DepartmentMessageBean.UserListDTO> members = Arrays.asList(member("u1", "张三"), member("u2", "李四"));
        ArrayList<SwitchMessageBean> chosen = new ArrayList<>();
        // Member u1 is in the chosen list when the rows bind and member u2 is not, which sets the
        // expected ticks.
        chosen.add(new SwitchMessageBean("u1", "张三", null));
        RewriteDepartmentMemberAdapter adapter = new RewriteDepartmentMemberAdapter(context, members, chosen);
        List<Object[]> clicks = new ArrayList<>();
        adapter.setOnMemberClickListener((bean, hasCheck) -> clicks.add(new Object[]{bean, hasCheck}));

        FrameLayout parent = new FrameLayout(context);
        // Two holders are made so both rows' checkboxes exist at once and can be checked side by
        // side.
        RewriteDepartmentMemberAdapter.MyViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        RewriteDepartmentMemberAdapter.MyViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);
        CheckBox firstBox = first.itemView.findViewById(R.id.checkbox);
        CheckBox secondBox = second.itemView.findViewById(R.id.checkbox);
        assertTrue(firstBox.isChecked());
        assertFalse(secondBox.isChecked());

        // First the whole row of the unticked member is clicked, then the ticked member's
        // checkbox, so the two recorded calls come in that order.
        second.itemView.performClick();
        firstBox.performClick();
        assertEquals(2, clicks.size());
        // assertSame requires the listener to get the member object from the list passed in. The
        // second member's call reports true, since it becomes chosen.
        assertSame(members.get(1), clicks.get(0)[0]);
        assertEquals(true, clicks.get(0)[1]);
        assertSame(members.get(0), clicks.get(1)[0]);
        // Clicking the box of the member who started ticked reports false.
        assertEquals(false, clicks.get(1)[1]);
    }
}
