/*
 * Exercises both paths from the group chat entry screen against the replacement server and IM. The
 * first path chains activities by building each one from the intent the previous one started:
 * member choice with a two-person minimum, then a completion screen that proposes a name from all
 * members, then the stored group and its conversation. The second opens the my-groups list while
 * empty, seeds a group at the server and opens the list again with the same intent. A tap on the
 * group must start its conversation. GroupSeed.signIn prepares the session before each test, and
 * IM is logged out after.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;

/**
 * Creating a group chat by choosing friends and naming it, and my groups, both reached from 创建群聊.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupChatActivityTest {
    private static final String ME = "13800000341";
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void seed() throws Exception {
        GroupSeed.signIn(ME);
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void chooseFriendsNameTheGroupAndOpenItsChat() throws Exception {
        // Two accepted friends give the chooser exactly two candidates.
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000341", "李四"), ME);
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000342", "王五"), ME);
        CreateGroupChatActivity create = Robolectric.buildActivity(CreateGroupChatActivity.class).setup().get();
        create.mBinding.rlCreateNormalGroup.performClick();
        ChooseChatMemberActivity choose = Robolectric.buildActivity(ChooseChatMemberActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        View root = choose.getWindow().getDecorView();
        UiWait.until(() -> Views.find(root, "王五") != null);
        // The confirm label carries the selected count. Tapping it at zero must be refused with
        // the minimum-size toast.
        Views.click(root, "确定(0)");
        assertEquals("创建群聊至少需要选择2人", ShadowToast.getTextOfLatestToast());
        // Rows are selected through their checkbox views. After two are selected, the label's
        // count reads 2 and confirming starts the completion screen.
        UiWait.item(root, "李四").findViewById(R.id.checkbox).performClick();
        UiWait.item(root, "王五").findViewById(R.id.checkbox).performClick();
        Views.click(root, "确定(2)");

        Intent completeIntent = shadowOf(choose).getNextStartedActivity();
        assertEquals(GroupChatCompleteActivity.class.getName(), completeIntent.getComponent().getClassName());
        GroupChatCompleteActivity complete = Robolectric.buildActivity(GroupChatCompleteActivity.class, Views.delivered(completeIntent)).setup().get();
        // The proposed name lists three members and the count is three, one more than the friends
        // chosen.
        assertEquals("张三、李四、王五", complete.mBinding.etGroupName.getText().toString());
        assertEquals("3人", complete.mBinding.tvGroupChatPerson.getText().toString());
        assertEquals("普通群", complete.mBinding.tvGroupChatType.getText().toString());
        complete.mBinding.etGroupName.setText("周末爬山");
        GroupSeed.allowClick();
        complete.mBinding.llGroupChatConfirm.performClick();
        // Creation completes asynchronously. The screen finishes only after it succeeds, so the
        // toast is read after that.
        UiWait.until(complete::isFinishing);
        assertEquals("创建群组成功!", ShadowToast.getTextOfLatestToast());

        // Finds the group by the edited name, which shows the changed name was sent instead of the
        // proposal. Its members list must hold all three.
        Map<String, Object> group = server.db.first("group", g -> "周末爬山".equals(g.get("groupName")));
        assertEquals(3, ((List<?>) group.get("members")).size());
        Intent chatIntent = shadowOf(complete).getNextStartedActivity();
        // The conversation is started with type group and the server's group id as targetId.
        assertEquals("group", chatIntent.getStringExtra("ConversationType"));
        assertEquals(group.get("id"), chatIntent.getStringExtra("targetId"));
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, chatIntent).setup().get();
        // Both the title, the group name with its member count, and the welcome message load
        // asynchronously, so both are polled together.
        UiWait.until(() -> "周末爬山(3)".contentEquals(chat.mBinding.tvTitle.getText())
                && UiWait.findText(chat.getWindow().getDecorView(), "欢迎加入群组聊天") != null);
    }

    @Test
    public void myGroupsListOpensAGroupChat() throws Exception {
        CreateGroupChatActivity create = Robolectric.buildActivity(CreateGroupChatActivity.class).setup().get();
        create.mBinding.rlChooseGroup.performClick();
        Intent mineIntent = shadowOf(create).getNextStartedActivity();
        MyChatGroupActivity empty = Robolectric.buildActivity(MyChatGroupActivity.class, mineIntent).setup().get();
        // With no groups, the empty image is shown.
        UiWait.until(() -> empty.mBinding.ivEmpty.getVisibility() == View.VISIBLE);

        // The group is created at the server after the first list has loaded, with a newly seeded
        // user as member. GroupSeed.group returns its id.
        String group = GroupSeed.group(server, "读书会", ContactsSeed.user(server, "13900000343", "赵六")[0]);
        // A second activity built from the same intent loads the list again and now finds the
        // group.
        MyChatGroupActivity mine = Robolectric.buildActivity(MyChatGroupActivity.class, mineIntent).setup().get();
        View root = mine.getWindow().getDecorView();
        UiWait.until(() -> Views.find(root, "读书会") != null);
        UiWait.item(root, "读书会").performClick();
        Intent chat = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(group, chat.getStringExtra("targetId"));
        // The tapped row must start the conversation with the group's id as targetId and its name
        // as title.
        assertEquals("读书会", chat.getStringExtra("title"));
    }
}
