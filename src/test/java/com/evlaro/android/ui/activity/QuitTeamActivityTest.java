/*
 * Covers an admin handling members' quit requests. Setup starts a stub server, signs in as an
 * admin, adds a member, and seeds two pending requests with status "2" for the same company. The
 * test opens the organization manager, whose label counts both pending requests, and then the
 * request list. It keeps the first request and deletes the second, checking the server rows after
 * each step. After each test the server is stopped and the base URL captured at construction is
 * put back.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.UiWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StubServer;

/**
 * Members' requests to quit the team: keeping the record (the member leaves) and deleting one.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitTeamActivityTest {
    /**
     * This is read when the instance is built, before setup runs, so it holds the value from
     * before any server was started.
     */
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;
    private String leaverId;

    @Before
    public void signIn() throws Exception {
        server = CompanyCertificationTest.startServer();
        LoginSeed.signIn("13800000071", "abc12345", "退出团队");
        String c = OrgSeed.companyId();
        leaverId = OrgSeed.member(c, null, "13700000021", "孙八");
        OrgSeed.seed("leaveApply", "[{\"id\":\"leave-1\",\"companyId\":\"" + c + "\",\"companyName\":\"退出团队\",\"inviteUsername\":\"孙八\","
                + "\"inviteMobile\":\"13700000021\",\"inviteReason\":\"个人原因\",\"status\":\"2\"},"
                + "{\"id\":\"leave-2\",\"companyId\":\"" + c + "\",\"companyName\":\"退出团队\",\"inviteUsername\":\"周九\","
                + "\"inviteMobile\":\"13700000022\",\"inviteReason\":\"重复申请\",\"status\":\"2\"}]");
    }

    @After
    public void stopServer() {
        server.stop();
        // Puts back the value captured at construction, so any change made during the test stays
        // local to it.
        Constant.BASE_URL = baseUrl;
    }

    /**
     * Returns null for a position not yet laid out, which is why the test waits for position 1
     * before reading either row.
     */
    private static View row(QuitTeamActivity screen, int i) {
        return screen.mBinding.recyclerview.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void keepRecordRemovesTheMemberAndDeleteDropsIt() throws Exception {
        OrganizationManagerActivity manager = OrganizationManagerActivityTest.open();
        assertEquals("2人退出待确认", manager.mBinding.tvQuitMemberList.getText().toString());
        manager.mBinding.llQuitMemberList.performClick();
        QuitTeamActivity screen = Robolectric.buildActivity(QuitTeamActivity.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        UiWait.until(() -> row(screen, 1) != null);
        assertEquals("退出理由:个人原因", ((TextView) row(screen, 0).findViewById(R.id.tv_quit_reason)).getText().toString());

        row(screen, 0).findViewById(R.id.tv_save).performClick();
        // Keeping a request moves its status from "2" to "0" and removes the leaver's member row,
        // so the member leaves the team.
        UiWait.until(() -> "0".equals(server.db.get("leaveApply", "leave-1").get("status")));
        assertTrue(server.db.find("member", m -> leaverId.equals(m.get("userId"))).isEmpty());
        UiWait.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper clock by 600 ms so that work posted with a delay runs before
        // the row's "已保存" label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        UiWait.until(() -> "已保存".contentEquals(((TextView) row(screen, 0).findViewById(R.id.tv_has_save)).getText()));

        // A long press on the second row asks for confirmation, and the positive button deletes
        // that request on the server.
        row(screen, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> server.db.get("leaveApply", "leave-2") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The screen's list goes from two entries to one once the deletion is shown.
        UiWait.until(() -> screen.dataList.size() == 1);
    }
}
