/*
 * Drives the reset-password screen with Robolectric against the in-process server held by
 * ServerRule. Before each test, a seeded user signs in and then logs out, and the screen opens
 * with that user's mobile already typed. submit then fills the code and both password fields and
 * taps commit. The success path first asks for a picture code and then an SMS code through
 * CodeSteps, and waits for the stored password to change and for the login screen to start. The
 * failure path checks the two toasts and that the stored password still matches the sign-in
 * password.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.LoginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private Map<String, Object> user;
    private ForgetPasswordActivity forget;

    /** A registered user who has logged out and forgot the password, on the screen the login screen opens. */
    @Before
    public void openFromLogin() throws Exception {
        LoginSeed.signIn("13800000061", "abc12345", null);
        LoginUtil.loginOut();
        // Both tests read the password from this map after submitting. They compare it with
        // CommonUtil.getBase64Password of the plain text they expect, so they don't depend on the
        // stored format.
        user = server.db.first("user", u -> "13800000061".equals(u.get("mobile")));
        forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        forget.mBinding.etPhoneNumber.setText("13800000061");
    }

    /**
     * Sets all three fields on every call, so an earlier call's values never carry over. The click
     * goes straight to the commit view.
     */
    private void submit(String code, String password, String again) {
        forget.mBinding.etIdentifyCode.setText(code);
        forget.mBinding.etPassword.setText(password);
        forget.mBinding.etAgainPassword.setText(again);
        forget.mBinding.tvCommit.performClick();
    }

    @Test
    public void resettingBySmsCodeSetsTheNewPasswordAndGoesBackToLogin() throws Exception {
        forget.mBinding.tvIdentifyCode.performClick();
        CodeSteps.answerPictureCode(server);
        submit(CodeSteps.smsCode(server, "13800000061", "3"), "new12345", "new12345");
        // Polled, not asserted at once, because the reset completes asynchronously. The second
        // step waits for a started activity before taking it.
        UiWait.until(() -> CommonUtil.getBase64Password("new12345", 4).equals(user.get("password")));
        UiWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("重置密码成功，请使用新密码重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mismatchedPasswordsOrAWrongCodeChangeNothing() throws Exception {
        // A mismatch is caught before any request is sent, so the toast is read at once without
        // UiWait.
        submit("123456", "new12345", "new12346");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // With matching passwords but a code that was never issued, the request reaches the
        // server. So the toast is awaited, and the stored password must still equal the sign-in
        // one.
        submit("123456", "new12345", "new12345");
        UiWait.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(CommonUtil.getBase64Password("abc12345", 4), user.get("password"));
    }
}
