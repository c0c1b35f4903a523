/*
 * Exercises IM messaging through the stub server's relay, with a second user in the role of the
 * other peer. The app's user signs in and starts IM before each test, and the client is logged out
 * afterwards. One test sends a private text each way and checks the conversation list and the chat
 * screen. The other test sends a system notice and checks that the main screen fetches its
 * permissions again.
 */
package com.evlaro.android.rongyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.MyConversationActivity;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.rong.imlib.RongIMClient;

/**
 * Messages through the server's IM relay: a text between two users, and a system message that IMManager acts on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImRelayTest {
    /**
     * Gives each test a fresh stub server, including its db that the tests read below.
     */
    @Rule public final ServerRule server = new ServerRule();
    private ImPeer li;

    @Before
    public void signIn() throws Exception {
        // The peer signs in first, so it exists on the server before the app's user starts its IM
        // connection.
        li = ImPeer.signIn("13700000301", null);
        LoginSeed.signIn("13800000301", "abc12345", "消息团队");
        MyApplication.getInstance().initIM();
    }

    @After
    public void stopServer() {
        // Logs the app's IM client out after each test; the stub server itself is stopped by the
        // rule.
        RongIMClient.getInstance().logout();
    }

    /** MainActivity as the login screens open it, once its IM connection is up. */
    private MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only once the client reports CONNECTED, so messages sent afterwards reach a live
        // connection.
        UiWait.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        return main;
    }

    @Test
    public void textReachesTheOtherUsersListAndConversation() throws Exception {
        MainActivity main = main();
        View tab = main.getWindow().getDecorView();
        // The peer sends a private text to the signed-in app user's id.
        li.sendText(UserDataUtil.getUserId(), "PRIVATE", "明天九点开会");
        UiWait.until(() -> UiWait.findText(tab, "明天九点开会") != null);
        View row = UiWait.item(tab, "明天九点开会");
        // A "1" in the row is the unread count for the one new message.
        assertNotNull(Views.find(row, "1"));
        // The peer's phone number appears once the row's sender details have loaded.
        UiWait.until(() -> Views.find(row, "13700000301") != null);

        // Tapping the row opens the conversation; the started intent is then used to build that
        // screen.
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), open.getComponent().getClassName());
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, open).setup().get();
        View screen = chat.getWindow().getDecorView();
        UiWait.until(() -> UiWait.findText(screen, "明天九点开会") != null);
        UiWait.until(() -> "13700000301".contentEquals(chat.mBinding.tvTitle.getText()));

        EditText input = Views.first(screen, EditText.class);
        // A text of spaces is not sent, and the field is cleared all the same.
        input.setText("   ");
        Views.click(screen, "发送");
        assertEquals("", input.getText().toString());
        input.setText("收到，准时到");
        Views.click(screen, "发送");
        // Waits for the reply both on screen and in the server's imMessage table, so the peer's
        // pull below sees it.
        UiWait.until(() -> UiWait.findText(screen, "收到，准时到") != null
                && server.db.first("imMessage", m -> String.valueOf(m.get("content")).contains("收到，准时到")) != null);
        // The peer receives exactly one text, which confirms the whitespace-only one never left
        // the app.
        assertEquals(Collections.singletonList("收到，准时到"), li.pullTexts());
        UiWait.until(() -> UiWait.findText(tab, "收到，准时到") != null);
        // The user's own reply leaves no unread badge on the row.
        assertNull(Views.find(UiWait.item(tab, "收到，准时到"), "1"));
    }

    @Test
    public void roleChangeNoticeMakesMainFetchPermissionsAgain() throws Exception {
        main();
        // Waits until the first permission fetch has stored its JSON.
        UiWait.until(() -> SPUtils.getInstance().getString("permissionJson", null) != null);
        assertFalse(SPUtils.getInstance().getString("permissionJson", "").contains("perm-200-5"));
        // The new permission exists only on the server until the app fetches again.
        OrgSeed.seed("permission", "[{\"id\":\"perm-200-5\",\"menuId\":\"200\",\"functionId\":\"5\",\"menuOpr\":[{\"id\":\"21\"}]}]");

        JsonObject notice = new JsonObject();
        notice.addProperty("userId", UserDataUtil.getUserId());
        notice.addProperty("title", "您的角色权限已变更");
        // The system notice names the signed-in user; the app must react by fetching permissions
        // again.
        ImPeer.notify("sysNotify", notice);
        UiWait.until(() -> SPUtils.getInstance().getString("permissionJson", "").contains("perm-200-5"));
    }
}
