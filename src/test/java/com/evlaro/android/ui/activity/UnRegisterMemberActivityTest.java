/*
 * Tests the screen listing members who never activated, reached from the organization manager. It
 * uses the StubServer from CompanyCertificationTest instead of the rule server. The static
 * Constant.BASE_URL is captured when the test object is created and put back in @After, so a
 * change made during the test does not reach later tests. One unregistered member is seeded, and
 * the counts, the auto-invite setting and the SMS outbox are all checked against it.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.StubServer;

/**
 * Members who never signed in: the list, the auto-invite switch and the download notice.
 */
@RunWith(RobolectricTestRunner.class)
public class UnRegisterMemberActivityTest {
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = CompanyCertificationTest.startServer();
        LoginSeed.signIn("13800000061", "abc12345", "激活团队");
        // The only member seeded without ever signing in, so every count below is 1.
        OrgSeed.member(OrgSeed.companyId(), null, "13700000011", "钱七");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    @Test
    public void switchAutoInviteAndNotifyDownload() throws Exception {
        OrganizationManagerActivity manager = OrganizationManagerActivityTest.open();
        assertEquals("1人未激活", manager.mBinding.tvNoActiveMember.getText().toString());
        manager.mBinding.llActivateMember.performClick();
        UnRegisterMemberActivity screen = Robolectric.buildActivity(UnRegisterMemberActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // Auto-invite starts selected, so the single tap below turns it off.
        assertTrue(screen.mBinding.ibAllowActiveInviteAuto.isSelected());
        UiWait.until(() -> Views.find(screen.mBinding.recyclerview, "钱七") != null);
        assertEquals("还有1人未使用靠谱云，请邀请他们", screen.mBinding.tvActiveMemberDesc.getText().toString());

        Views.tap(screen.mBinding.ibAllowActiveInviteAuto);
        UiWait.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Turning the switch off is stored for the company as autoSendUnregister 0.
        assertEquals(0, server.db.get("companySetting", OrgSeed.companyId()).get("autoSendUnregister"));

        screen.mBinding.tvNotify.performClick();
        UiWait.until(() -> "已通知1人".equals(ShadowToast.getTextOfLatestToast()));
        // The outbox is appended in send order, so its last entry is the message this tap caused.
        Map<String, Object> sms = server.db.outbox.get(server.db.outbox.size() - 1);
        assertEquals("13700000011", sms.get("mobile"));
        assertTrue(String.valueOf(sms.get("text")).contains("激活团队"));
    }
}
