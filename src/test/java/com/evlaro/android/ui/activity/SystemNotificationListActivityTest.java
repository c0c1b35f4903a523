/*
 * Tests the system-notification list the way a user reaches it. Notifications are pushed through
 * ImPeer into the system conversation on MainActivity's message tab, that conversation is opened,
 * and the resulting SystemNotificationListActivity is driven. Each test seeds back-office data
 * with OrgSeed and one or more rows with row(), then calls openFromMessageTab. That helper waits
 * for the pushed text and for the permission JSON before clicking. The IM client is started in
 * @Before and logged out in @After, so every test gets its own connection.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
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
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;

/**
 * The system notifications and to-dos the back office sends, from their system conversation in the message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemNotificationListActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // Constant.BASE_H5_URL is static and the server rule gives each test its own address, so
        // it is reset here before anything builds an H5 link from it.
        Constant.BASE_H5_URL = server.baseUrl() + "jijiCloudTraining/";
        LoginSeed.signIn("13800000801", "abc12345", "通知团队");
        // The IM client must be running before ImPeer pushes anything, or the system conversation
        // never receives the rows.
        MyApplication.getInstance().initIM();
    }

    @After
    public void stopServer() {
        // Ends the IM session started in @Before so it does not carry into the next test.
        RongIMClient.getInstance().logout();
    }

    /** Opens the 系统通知 list from the system conversation in MainActivity's message tab once text has come in it. */
    private SystemNotificationListActivity openFromMessageTab(String text) throws Exception {
        // MainActivity is started fresh and its whole window is searched, so the conversation row
        // can be found on whichever tab shows it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        // Waits for both the pushed text and the stored "permissionJson". Clicking before the
        // permissions arrive could open the list without the menus the tests rely on.
        UiWait.until(() -> UiWait.findText(tab, text) != null && SPUtils.getInstance().getString("permissionJson", null) != null);
        UiWait.item(tab, text).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The system conversation is expected to open with target id "1".
        assertEquals("1", open.getStringExtra("targetId"));
        return Robolectric.buildActivity(SystemNotificationListActivity.class, open).setup().get();
    }

    private static JsonObject row(String title, int msgType, String url, String remarks) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", UserDataUtil.getUserId());
        row.addProperty("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        row.addProperty("title", title);
        row.addProperty("msgType", msgType);
        row.addProperty("ownType", msgType);
        row.addProperty("toDoSysNotifyType", msgType);
        row.addProperty("url", url);
        row.addProperty("remarks", remarks);
        return row;
    }

    @Test
    public void notificationsFilteredByTypeOpenTheirPages() throws Exception {
        // Two filter types are seeded with sort values 1 and 2. The filter popup lists them, and
        // the test picks the first by name.
        OrgSeed.seed("sysNotifyType", "[{\"typeName\":\"公告\",\"typeValue\":6,\"sort\":1},{\"typeName\":\"审批\",\"typeValue\":2,\"sort\":2}]");
        OrgSeed.seed("permission", "[{\"id\":\"perm-103\",\"menuId\":\"103\",\"functionId\":\"2023070501\",\"menuOpr\":[{\"id\":\"6d3d97c4c9e24e72815e17e0288777f9\"}]}]");
        ImPeer.notify("sysNotify", row("请假审批通过", 2, "cloudApp/index.html#/approvalDetail", "请假#王五#2024-05-01 10:00:00#1#apply-9#7"));
        ImPeer.notify("sysNotify", row("年会通知", 6, "attendanceApp/page/notice/NoticeDetailView.html?noticeId=n1", "n1"));
        SystemNotificationListActivity list = openFromMessageTab("年会通知");
        View screen = list.getWindow().getDecorView();
        // Both notifications must be listed before filtering, so the later disappearance proves
        // the filter acted.
        UiWait.until(() -> UiWait.findText(screen, "年会通知") != null && UiWait.findText(screen, "请假审批通过") != null);

        // The filter opener is inside the custom view of the first tab, not the tab itself.
        Views.tap(list.mBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.ll_system_filter_content));
        UiWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        UiWait.until(() -> UiWait.findText(types.getContentView(), "公告") != null);
        UiWait.item(types.getContentView(), "公告").performClick();
        // After choosing one type, the row of the other type disappears, and the header text gains
        // "：公告".
        UiWait.until(() -> UiWait.findText(screen, "请假审批通过") == null);
        assertTrue(Views.texts(screen).contains("：公告"));
        UiWait.item(screen, "年会通知").findViewById(R.id.rl_detail).performClick();
        Intent notice = shadowOf(list).getNextStartedActivity();
        assertEquals("msg_notice", notice.getStringExtra("TAG"));
        // The notice id comes through as "n1", which is both the remark and the noticeId in the
        // row's url.
        assertEquals("n1", notice.getStringExtra("msg_notice_id"));

        assertEquals(View.VISIBLE, list.mBinding.ivSetting.getVisibility());
        Views.tap(list.mBinding.ivSetting);
        assertEquals(EventMessageSettingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toDoCountAndApprovalPage() throws Exception {
        // Remark fields split on '#' give six parts. The fifth, "apply-9", and the sixth, "7", are
        // what the approval page receives as id and approvalType.
        ImPeer.notify("sysTodo", row("待审批：请假", 2, "cloudApp/index.html#/approvalDetail", "请假#王五#2024-05-01 10:00:00#3#apply-9#7"));
        SystemNotificationListActivity list = openFromMessageTab("待审批：请假");
        View screen = list.getWindow().getDecorView();
        android.widget.TextView count = list.mBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_system_todo_num);
        // The to-do tab's badge shows the count of one pending row and is made visible.
        UiWait.until(() -> "1".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, list.mBinding.ivSetting.getVisibility());

        // The to-do list lives on the second page of the pager.
        list.mBinding.viewPager.setCurrentItem(1);
        UiWait.until(() -> UiWait.findText(screen, "待审批：请假") != null);
        UiWait.item(screen, "待审批：请假").findViewById(R.id.rl_detail).performClick();
        Intent approval = shadowOf(list).getNextStartedActivity();
        assertEquals("my_approval", approval.getStringExtra("TAG"));
        assertEquals("apply-9", approval.getStringExtra("id"));
        assertEquals("7", approval.getStringExtra("approvalType"));
    }

    /** A to-do whose remark lacks the approval's later fields is listed all the same. */
    @Test
    public void toDoWithAShortRemarkIsListed() throws Exception {
        // Only three '#' fields, where the approval rows above have six.
        ImPeer.notify("sysTodo", row("待审批：外出", 2, "cloudApp/index.html#/approvalDetail", "外出#王五#2024-05-01 10:00:00"));
        SystemNotificationListActivity list = openFromMessageTab("待审批：外出");
        View screen = list.getWindow().getDecorView();
        list.mBinding.viewPager.setCurrentItem(1);
        UiWait.until(() -> UiWait.findText(screen, "待审批：外出") != null);
    }

    /** A missed clock-in notice opens its approval page, on the H5 host the settings name. */
    @Test
    public void missedClockInNoticeOpensItsApprovalOnTheH5Host() throws Exception {
        String me = UserDataUtil.getUserId();
        // Only the first notice's shouldId, s-1, has a seeded attendance example, which links it
        // to exampleId ex-1. The second, s-2, has none.
        OrgSeed.seed("attendanceExample", "[{\"shouldId\":\"s-1\",\"userId\":\"" + me + "\",\"exampleId\":\"ex-1\"}]");
        ImPeer.notify("sysNotify", row("缺卡提醒", 4, "attendanceApp/page/approval/x.html?messageFlag=1&shouldId=s-1&todayDate=2024-05-01", "缺卡"));
        ImPeer.notify("sysNotify", row("缺卡提醒2", 4, "attendanceApp/page/approval/x.html?messageFlag=1&shouldId=s-2&todayDate=2024-05-02", "缺卡"));
        SystemNotificationListActivity list = openFromMessageTab("缺卡提醒2");
        View screen = list.getWindow().getDecorView();
        UiWait.until(() -> UiWait.findText(screen, "缺卡提醒") != null);

        UiWait.item(screen, "缺卡提醒").findViewById(R.id.rl_detail).performClick();
        // The page starts only after something asynchronous finishes, so the test polls with peek
        // instead of reading the intent at once.
        UiWait.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        String page = shadowOf(list).getNextStartedActivity().getStringExtra("url");
        // With an attendance example, the notice opens the approval detail under the H5 base,
        // carrying that example's id.
        assertTrue(page, page.startsWith(Constant.BASE_H5_URL + "cloudApp/index.html#/approvalDetail?type=13&exampleId=ex-1&"));

        UiWait.item(screen, "缺卡提醒2").findViewById(R.id.rl_detail).performClick();
        UiWait.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        page = shadowOf(list).getNextStartedActivity().getStringExtra("url");
        // Without an example, the notice falls back to the missed-clock-in page, and the row's
        // todayDate is passed on as messageDate.
        assertTrue(page, page.startsWith(Constant.BASE_H5_URL + "attendanceApp/page/approval/application/LeakCardView.html?"));
        assertTrue(page, page.contains("&messageDate=2024-05-02&"));
        // Each click started exactly one screen; no extra one is left queued.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
