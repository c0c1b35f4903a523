/*
 * Tests the message tab with a seeded server, starting the IM client after sign-in and logging it
 * out after each test. ContactsSeed and OrgSeed create a friend and change company settings
 * through server calls before MainActivity is built. The "+" menu is driven through the latest
 * PopupWindow the application shadow recorded. Started intents are read from the activity's shadow
 * queue, one per action.
 */
package com.evlaro.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.ContactsSeed;
import com.evlaro.android.ui.activity.CreateGroupChatActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.MyConversationActivity;
import com.evlaro.android.ui.activity.SystemNotificationListActivity;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;

/**
 * The message tab of MainActivity: its "+" menu, starting a chat with a friend, and the cover that test-company
 * accounts get instead of the conversation list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    /**
     * The signed-in account's mobile; the tab shows it as the user name, and the friend is
     * attached to it.
     */
    private static final String ME = "13800000311";
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn(ME, "abc12345", "消息团队");
        // initIM runs after signIn so the IM client starts with the session just stored; the After
        // method logs it out again.
        MyApplication.getInstance().initIM();
    }

    @After
    public void stopServer() {
        // Logs the IM client out so its session does not carry into the next test.
        RongIMClient.getInstance().logout();
    }

    /**
     * Taps the "+" icon, clicks the named item in the popup it opened and returns the intent that
     * item started. The popup is taken from the application shadow as the latest one shown.
     */
    private static Intent menu(MainActivity main, String item) {
        Views.tap(main.findViewById(R.id.iv_chat_more));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        Views.click(popup.getContentView(), item);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void plusMenuStartsAChatWithAFriendAndOpensGroupCreation() throws Exception {
        // Creates a second user and makes them a friend of ME, so the choose-member screen has
        // exactly one entry.
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000311", "李四"), ME);
        // Sets addressBookWatermarkStatus to "1" for the company through a server call; the test
        // then waits for rlWatermark to become visible.
        ContactsSeed.ok(ContactsSeed.post(server, ContactsSeed.appToken(), "app/unregister/updateWatermarkByCompanyId",
                "companyId", OrgSeed.companyId(), "addressBookWatermarkStatus", "1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 0 of the pager adapter holds the message tab.
        MessageFragment tab = (MessageFragment) ((MyViewPagerAdapter) main.mBinding.viewPager.getAdapter()).getItem(0);
        UiWait.until(() -> tab.mBinding.rlWatermark.getVisibility() == View.VISIBLE);
        assertEquals("13800000311", tab.mBinding.tvUserName.getText().toString());
        assertEquals(CreateGroupChatActivity.class.getName(), menu(main, "创建群聊").getComponent().getClassName());

        Intent start = menu(main, "发起聊天");
        assertEquals(ChooseChatMemberActivity.class.getName(), start.getComponent().getClassName());
        ChooseChatMemberActivity choose = Robolectric.buildActivity(ChooseChatMemberActivity.class, start).setup().get();
        View root = choose.getWindow().getDecorView();
        UiWait.until(() -> Views.find(root, "李四") != null);
        // With no member checked the button reads "确定(0)", and clicking it gives the toast checked
        // next.
        Views.click(root, "确定(0)");
        assertEquals("似乎没有选择任何成员", ShadowToast.getTextOfLatestToast());

        // Checking the friend's box changes the button label to "确定(1)", which is the text the
        // next click looks for.
        UiWait.item(root, "李四").findViewById(R.id.checkbox).performClick();
        Views.click(root, "确定(1)");
        Intent chat = shadowOf(choose).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("private", chat.getStringExtra("ConversationType"));
        // targetId must be the friend's user id as stored in the server db, looked up by mobile.
        assertEquals(server.db.first("user", u -> "13900000311".equals(u.get("mobile"))).get("id"), chat.getStringExtra("targetId"));
        assertEquals("李四", chat.getStringExtra("title"));
    }

    @Test
    public void testCompanyAccountSeesTheCoverLeadingToSystemNotifications() throws Exception {
        // Marks the company row as a test company, then signs in again with no team name, so the
        // new session is built after the flag is set.
        server.db.get("company", OrgSeed.companyId()).put("testCompany", 1);
        LoginSeed.signIn(ME, "abc12345", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so work posted during setup is applied before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // A test-company account gets no "+" menu and sees a system-message entry instead.
        assertEquals(View.GONE, main.findViewById(R.id.iv_chat_more).getVisibility());
        assertNotNull(Views.find(main.getWindow().getDecorView(), "系统消息"));

        main.findViewById(R.id.ll_system_message).performClick();
        assertEquals(SystemNotificationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
