/*
 * Checks that the strip of chosen friends follows the list the screen owns. The test changes that
 * list in place and calls notifyDataSetChanged, and it expects the count and bound names to
 * follow.
 */
package com.evlaro.android.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The strip of chosen friends shows the screen's chosen list as it changes. */
@RunWith(RobolectricTestRunner.class)
public class FriendsMemberChooseAdapterTest {

    @Test
    public void stripShowsTheChosenListAfterItChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<SwitchMessageBean> chosen = new ArrayList<>();
        // The list handed in stays the one the test changes later, so the adapter must keep
        // reading that same list.
        FriendsMemberChooseAdapter adapter = new FriendsMemberChooseAdapter(context, chosen);
        assertEquals(0, adapter.getItemCount());

        chosen.add(new SwitchMessageBean("f1", "王五", null, "13800000001"));
        chosen.add(new SwitchMessageBean("f2", "赵六", null, "13800000002"));
        adapter.notifyDataSetChanged();
        assertEquals(2, adapter.getItemCount());

        // The holder type is ChooseGroupMemberAdapter.MyViewHolder, shared with that adapter. The
        // view type 0 is passed as is.
        ChooseGroupMemberAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 1);
        // Binding position 1 must show the second chosen friend's name, so rows follow the list's
        // order.
        assertEquals("赵六", ((TextView) holder.itemView.findViewById(R.id.tv_member_name)).getText().toString());

        chosen.remove(0);
        adapter.notifyDataSetChanged();
        // Removing the first entry drops the count to 1 with no new adapter.
        assertEquals(1, adapter.getItemCount());
    }
}
