/*
 * Drives registration against a server rule. The user enters a mobile, requests an SMS code
 * through the picture-code dialog, agrees to the terms, and submits the code with the password
 * typed twice. The first test expects the account to be created with the password stored in
 * encoded form. The second expects the password rules to refuse submission without creating a
 * user, and a mobile that is already registered to get no SMS code.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.CommonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    /**
     * Returns the server's user row for a mobile, or null when none exists.
     */
    private Map<String, Object> user(String mobile) {
        return server.db.first("user", u -> mobile.equals(u.get("mobile")));
    }

    /**
     * Writes the three fields and taps register; the caller reads the toast afterwards, so each
     * call checks one attempt.
     */
    private static void fill(RegisterActivity register, String code, String password, String again) {
        register.mBinding.etSmsCode.setText(code);
        register.mBinding.etPassword.setText(password);
        register.mBinding.etAgainPassword.setText(again);
        register.mBinding.tvRegister.performClick();
    }

    @Test
    public void registeringWithTheSmsCodeCreatesTheAccount() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mBinding.etPhoneNumber.setText("13800000051");
        register.mBinding.tvMessageCode.performClick();
        CodeSteps.answerPictureCode(server);
        String code = CodeSteps.smsCode(server, "13800000051", "1");
        register.mBinding.tvAgree.performClick();
        fill(register, code, "abc12345", "abc12345");
        UiWait.until(register::isFinishing);
        assertEquals("注册成功，请使用新账号登录", ShadowToast.getTextOfLatestToast());
        // Compares against the encoding CommonUtil.getBase64Password produces for the plain
        // password with argument 4.
        assertEquals(CommonUtil.getBase64Password("abc12345", 4), user("13800000051").get("password"));
    }

    @Test
    public void passwordRulesAndATakenMobileAreRefused() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mBinding.etPhoneNumber.setText("13800000052");
        // A password of letters only breaks the password rule and is refused, whatever the code
        // value.
        fill(register, "123456", "abcdefgh", "abcdefgh");
        assertEquals(register.getString(R.string.alert_password), ShadowToast.getTextOfLatestToast());
        // Passwords that differ only in the last digit trip the repeat check instead.
        fill(register, "123456", "abc12345", "abc12346");
        assertEquals(register.getString(R.string.alert_password_again), ShadowToast.getTextOfLatestToast());
        assertNull(user("13800000052"));

        // Registers this mobile through the login seed, so the next code request finds it taken.
        LoginSeed.signIn("13800000053", "abc12345", null);
        register.mBinding.etPhoneNumber.setText("13800000053");
        register.mBinding.tvMessageCode.performClick();
        CodeSteps.answerPictureCode(server);
        UiWait.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // No unused SMS of type "1" may be left in the outbox, which shows that no registration
        // code was sent for the taken mobile.
        assertTrue(server.db.outbox.stream().noneMatch(sms -> "1".equals(sms.get("type")) && sms.get("used") == null));
    }
}
