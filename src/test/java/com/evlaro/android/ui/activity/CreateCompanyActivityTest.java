/*
 * Covers a signed-in user who has no team; signIn passes null as the team. The landing screen
 * starts the creation form, whose pickers run as separate activities driven by pick(), and a
 * commit writes a teamApply row at the server. Stub endpoints then approve or reject that
 * application. After approval a refresh on the landing screen opens MainActivity, and after
 * rejection a fresh form shows the reason and allows resubmission. Logout must remove the server
 * session and return to login with the mobile number passed along.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The landing screen of a user without a team, creating a team with its pickers, the back-office
 * approval, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCompanyActivityTest {
    private static final String MOBILE = "13800000021";
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn(MOBILE, "abc12345", null);
    }

    /** Opens the picker the field starts, taps the text there and hands its result back. */
    private void pick(CreateCompanyActivity form, int field, Class<? extends Activity> picker, String text) throws Exception {
        // The field click must start the expected picker for a result. The picker is built from
        // that same intent, and tapping the text must finish it. Its result code and intent are
        // then fed back to the form, as the system would on return.
        form.findViewById(field).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started.intent).setup().get();
        UiWait.until(() -> Views.find(screen.getWindow().getDecorView(), text) != null);
        Views.click(screen.getWindow().getDecorView(), text);
        assertTrue(screen.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void teamWaitsForApprovalThenRefreshOpensMain() throws Exception {
        WithoutCompanyActivity without = Robolectric.buildActivity(WithoutCompanyActivity.class).setup().get();
        without.mBinding.tvCreateCompany.performClick();
        CreateCompanyActivity form = Robolectric.buildActivity(CreateCompanyActivity.class, shadowOf(without).getNextStartedActivity()).setup().get();

        form.mBinding.etTeamName.setText("星河科技");
        pick(form, R.id.tv_team_industry, IndustryActivity.class, "计算机软件");
        pick(form, R.id.tv_team_scale, PersonnelScaleActivity.class, "50-99人");
        form.mBinding.tvTeamArea.performClick();
        // The area field opens a dialog. Confirming it without choosing fills the field with the
        // combined province and city text checked next.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市", form.mBinding.tvTeamArea.getText().toString());
        // With the name and all three picks filled, the commit button must be enabled.
        assertTrue(form.mBinding.tvCommit.isEnabled());
        form.mBinding.tvCommit.performClick();
        UiWait.until(() -> "审核中".contentEquals(form.mBinding.tvCommit.getText()));

        // The submission is the first teamApply row. Each field checks that the picker results
        // reached the request.
        Map<String, Object> apply = server.db.all("teamApply").get(0);
        assertEquals("星河科技", apply.get("companyName"));
        assertEquals("计算机软件", apply.get("industry"));
        assertEquals("50-99人", apply.get("staffsize"));
        assertEquals("北京市北京市", apply.get("area"));

        // Drains the starts recorded on the landing screen, so the null check after refresh sees
        // only what refresh itself started.
        while (shadowOf(without).getNextStartedActivity() != null) {
            // the pickers' starts
        }
        // Refresh replaces the stored persona object, so a new reference shows the reply arrived.
        // With the application still pending, no activity may start.
        Object before = UserDataUtil.getPersonaInfoBean();
        without.mBinding.tvRefreshCompanyMessage.performClick();
        UiWait.until(() -> UserDataUtil.getPersonaInfoBean() != before);
        assertNull(shadowOf(without).getNextStartedActivity());

        // The stub approves the pending application for this mobile, so the next refresh must open
        // MainActivity and store the new company.
        LoginSeed.stub("__stub/team/approve", "mobile", MOBILE);
        without.mBinding.tvRefreshCompanyMessage.performClick();
        // Uses peek rather than get so the next assertion can still take the start.
        UiWait.until(() -> shadowOf(without).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(without).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("星河科技", UserDataUtil.getCompanyMessageBean().getCompany().getName());
    }

    @Test
    public void formRulesAndRejectedApplication() throws Exception {
        CreateCompanyActivity form = Robolectric.buildActivity(CreateCompanyActivity.class,
                new Intent().putExtra("isFirstEnter", false)).setup().get();
        form.mBinding.tvCommit.performClick();
        assertEquals("团队名称不能为空", ShadowToast.getTextOfLatestToast());
        // The 1100 ms pause keeps successive commit clicks more than a second apart; the
        // resubmission below waits the same way.
        Thread.sleep(1100);
        form.mBinding.etTeamName.setText("星河-科技");
        form.mBinding.tvCommit.performClick();
        assertEquals("团队名称不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        form.mBinding.etTeamName.setText("星河科技");
        // With no picks made the commit button is disabled, so Views.click refuses it with an
        // AssertionError that mentions disabled. No application reaches the server.
        AssertionError unpicked = assertThrows(AssertionError.class, () -> Views.click(form.getWindow().getDecorView(), "创建"));
        assertTrue(unpicked.getMessage().contains("disabled"));
        assertTrue(server.db.all("teamApply").isEmpty());

        HashMap<String, String> map = new HashMap<>();
        map.put("companyName", "星河科技");
        map.put("industry", "银行");
        map.put("staffsize", "49人及以下");
        map.put("area", "天津市天津市");
        // Submits an application directly through the API with the stored tokens, blocking until
        // the reply, so the reject stub has a record to act on.
        RetrofitUtil.getService(ApiService.class).preSaveNewTeam(TokenManager.addTokens(map)).blockingFirst();
        LoginSeed.stub("__stub/team/reject", "mobile", MOBILE, "remark", "营业执照名称不符");

        // A fresh form loads the existing application: the rejected state relabels the commit
        // button, shows the remark and refills the picked industry.
        CreateCompanyActivity again = Robolectric.buildActivity(CreateCompanyActivity.class, new Intent()).setup().get();
        UiWait.until(() -> "重新申请".contentEquals(again.mBinding.tvCommit.getText()));
        assertTrue(again.mBinding.tvFailReason.getText().toString().contains("营业执照名称不符"));
        assertEquals("银行", again.mBinding.tvTeamIndustry.getText().toString());
        Thread.sleep(1100);
        again.mBinding.tvCommit.performClick();
        UiWait.until(() -> "审核中".contentEquals(again.mBinding.tvCommit.getText()));
        // After resubmission the first teamApply row must show approvalStatus 1 again.
        assertEquals(1, server.db.all("teamApply").get(0).get("approvalStatus"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        // The token is read before logout so its removal from the server's sessions can be checked
        // afterwards.
        String token = SPUtils.getInstance().getString("key_client_token", "");
        WithoutCompanyActivity without = Robolectric.buildActivity(WithoutCompanyActivity.class).setup().get();
        without.mBinding.tvExit.performClick();
        Intent login = shadowOf(without).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MOBILE, login.getStringExtra("historyPhoneNumber"));
        // The toast is polled rather than read once, and the session key must then be gone from
        // the server.
        UiWait.until(() -> "退出登录成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.db.sessions.containsKey(token));
    }
}
