/*
 * Tests the login hub: the privacy dialog on a fresh install, the login options that the server's
 * third-login config enables, one-click, WeChat and last-account logins, and the notice shown
 * after a forced logout. openHub and answerPrivacy are package-visible static helpers. Most tests
 * accept the terms first and then wait for the quick-login button's tag before reading the
 * options. Outcomes are read from started intents, toasts, dialogs and the stored agreeDeclare
 * flag.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.LoginUtils;
import com.evlaro.android.utils.SPLoginUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /** Opens the hub as the splash does on a fresh install, as the top of the app's task. */
    static LoginMainActivity openHub() {
        // The hub is registered as the task's top before it is built, so it sees itself on top
        // while starting.
        Views.onTop(new ComponentName(RuntimeEnvironment.getApplication(), LoginMainActivity.class));
        return Robolectric.buildActivity(LoginMainActivity.class).setup().get();
    }

    /** Answers the privacy dialog the hub shows on a fresh install. */
    static void answerPrivacy(String button) {
        // Scans every dialog shown so far and picks the one still showing that has a "不同意" button,
        // which identifies the privacy dialog; the requested button is clicked there. If no such
        // dialog is found, the call fails with an AssertionError.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Views.find(dialog.getWindow().getDecorView(), "不同意") != null) {
                Views.click(dialog.getWindow().getDecorView(), button);
                return;
            }
        }
        throw new AssertionError("no privacy dialog");
    }

    private static boolean agreed() {
        // Reads the stored agreement flag, which is false when nothing has been stored.
        return (boolean) SPLoginUtils.getOtherMessage(RuntimeEnvironment.getApplication(), "agreeDeclare", false);
    }

    @Test
    public void decliningThePrivacyTermsClosesTheHub() {
        LoginMainActivity hub = openHub();
        answerPrivacy("不同意");
        // Declining closes the hub and leaves the flag unset.
        assertTrue(hub.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void acceptingThePrivacyTermsStartsTheSdksAndOffersEveryLogin() throws Exception {
        LoginMainActivity hub = openHub();
        answerPrivacy("同意");
        assertTrue(agreed());
        assertTrue(hub.mBinding.checkbox.isChecked());
        // Accepting is what sets these static SDK fields.
        assertNotNull(MyApplication.mPhoneNumberAuthHelper);
        assertNotNull(MyApplication.api);
        // The button's tag is set once the login config has been applied; its text is read only
        // after that.
        UiWait.until(() -> hub.mBinding.btLoginQuick.getTag() != null);
        assertEquals("获取本机号码一键登录", hub.mBinding.btLoginQuick.getText().toString());
        assertEquals(View.VISIBLE, hub.mBinding.ivLoginWechat.getVisibility());
    }

    @Test
    public void withoutThirdPartyLoginsTheMainButtonIsAccountLogin() throws Exception {
        // Replaces the config row so that only account login is enabled; the main button then
        // reads "账号登录" and the WeChat icon is hidden.
        server.db.put("thirdLoginConfig", Db.row("id", "2", "account", true, "onceLogin", false, "wechat", false));
        LoginMainActivity hub = openHub();
        answerPrivacy("同意");
        UiWait.until(() -> hub.mBinding.btLoginQuick.getTag() != null);
        assertEquals("账号登录", hub.mBinding.btLoginQuick.getText().toString());
        assertEquals(View.GONE, hub.mBinding.ivLoginWechat.getVisibility());
        hub.mBinding.btLoginQuick.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneClickLoginIsUnavailableAndThePhoneLoginStays() throws Exception {
        LoginMainActivity hub = openHub();
        answerPrivacy("同意");
        UiWait.until(() -> hub.mBinding.btLoginQuick.getTag() != null);
        hub.mBinding.btLoginQuick.performClick();
        UiWait.until(() -> "当前不支持一键登录，请使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        Views.tap(hub.mBinding.ivLoginPhone);
        assertEquals(LoginActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatLoginSaysWechatIsNotInstalled() throws Exception {
        LoginMainActivity hub = openHub();
        answerPrivacy("同意");
        Views.tap(hub.mBinding.ivLoginWechat);
        UiWait.until(() -> "本机没有安装微信，无法打开微信小程序".equals(ShadowToast.getTextOfLatestToast()));
        // The hub stored exactly one wxState on the server before it reported that WeChat is
        // missing.
        assertEquals(1, server.db.all("wxState").size());
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void aBoundWechatAccountSignsInAndEndsOnMain() throws Exception {
        LoginMainActivity hub = openHub();
        answerPrivacy("同意");
        LoginSeed.signIn("13800000031", "abc12345", "测试团队");
        LoginUtil.loginOut();
        // The account is created by signing in and out, then bound to the WeChat open id "wx-31"
        // that the authorization below reports.
        server.db.first("user", u -> "13800000031".equals(u.get("mobile"))).put("wxOpenId", "wx-31");
        Views.tap(hub.mBinding.ivLoginWechat);
        // The hub must have set its wechatState before CodeSteps.wechatAuthorizes runs, since the
        // authorization is answered against that state.
        UiWait.until(() -> !"".equals(ReflectionHelpers.getField(hub, "wechatState")));
        CodeSteps.wechatAuthorizes(server, "wx-31");
        UiWait.until(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The WeChat login is recorded with "type":2, while the phone record saved in the next
        // test uses type 1.
        assertTrue(LoginUtils.getLoginRecord(hub).contains("\"type\":2"));
    }

    @Test
    public void theLastPhoneAccountFallsBackToTheOtherLogins() throws Exception {
        openHub();
        answerPrivacy("同意");
        LoginSeed.signIn("13800000032", "abc12345", null);
        LoginUtils.savaLoginRecord(RuntimeEnvironment.getApplication(), 1, "13800000032", "13800000032", null);
        LoginUtil.loginOut();
        // The splash starts the hub through the application, so the hub is built from the intent
        // that the application recorded.
        Robolectric.buildActivity(SplashActivity.class).setup();
        UiWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        LoginMainActivity hub = Robolectric.buildActivity(LoginMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The stored number is masked by keeping its first three and last four digits: 13800000032
        // becomes "138****0032".
        assertEquals("138****0032", hub.mBinding.tvName.getText().toString());
        assertEquals("上次通过手机号码登录", hub.mBinding.tvHistoryLoginAlert.getText().toString());
        // The checkbox is ticked before the last-account button is pressed.
        hub.mBinding.checkbox.setChecked(true);
        hub.mBinding.btLoginHistoryAccount.performClick();
        UiWait.until(() -> "当前不支持一键登录，请使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
        // "Other login" swaps the last-account panel for the quick-login panel.
        hub.mBinding.llLoginOther.performClick();
        assertEquals(View.VISIBLE, hub.mBinding.llLoginQuick.getVisibility());
        assertEquals(View.GONE, hub.mBinding.llLoginHistoryAccount.getVisibility());
    }

    @Test
    public void aForcedLogoutShowsItsReasonAtTheHub() {
        // Records the reason and starts the hub; the hub is built from that started intent and
        // must show the reason in a dialog.
        LoginUtil.abnormalLogoutAndStart("您的账号已在其他设备登录");
        LoginMainActivity hub = Robolectric.buildActivity(LoginMainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The |= keeps shown true once any dialog matches, so the loop checks every shown
            // dialog.
            shown |= dialog.isShowing() && Views.find(dialog.getWindow().getDecorView(), "您的账号已在其他设备登录") != null;
        }
        assertTrue(shown);
        // After a forced logout the hub stays open.
        assertFalse(hub.isFinishing());
    }
}
