package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    /** A known account on this device whose user has logged out, back at the hub's phone login. */
    private LoginActivity loggedOutAccount(String mobile, String team) throws Exception {
        LoginSeed.signIn(mobile, "abc12345", team);
        LoginUtil.loginOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.tvAgree.performClick();
        return login;
    }

    private static void passwordLogin(LoginActivity login, String mobile, String password) {
        login.mBinding.tvChangeLoginMethod.performClick();
        assertEquals("密码登录", login.mBinding.tvTitle.getText().toString());
        login.mBinding.etPhoneNumber.setText(mobile);
        login.mBinding.etPassword.setText(password);
        login.mBinding.btLogin.performClick();
    }

    private static Intent next(LoginActivity login) throws InterruptedException {
        UiWait.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void passwordLoginOnATrustedDeviceOpensMain() throws Exception {
        LoginActivity login = loggedOutAccount("13800000011", "测试团队");
        passwordLogin(login, "13800000011", "abc12345");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue((boolean) SPLoginUtils.get(RuntimeEnvironment.getApplication(), "isLogin", false));
        assertEquals("测试团队", UserDataUtil.getPersonaInfoBean().getCompany().getName());
        assertNotEquals("abc12345", SPUtils.getInstance().getString("key_password", ""));
    }

    @Test
    public void passwordLoginOnANewDeviceAsksForSmsVerification() throws Exception {
        LoginActivity login = loggedOutAccount("13800000012", null);
        server.db.first("user", u -> "13800000012".equals(u.get("mobile"))).remove("devices");
        passwordLogin(login, "13800000012", "abc12345");
        Intent next = next(login);
        assertEquals(SecurityLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000012", next.getStringExtra("phoneNumber"));
        assertEquals("该设备不被信任，请进行短信验证码校验", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordOrMalformedNumberIsRefused() throws Exception {
        LoginActivity login = loggedOutAccount("13800000013", null);
        passwordLogin(login, "1380000", "abc12345");
        assertEquals(login.getString(R.string.alert_mobile), ShadowToast.getTextOfLatestToast());
        login.mBinding.tvChangeLoginMethod.performClick();
        passwordLogin(login, "13800000013", "abc99999");
        UiWait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsLoginWithoutATeamOpensWithoutCompany() throws Exception {
        LoginActivity login = loggedOutAccount("13800000014", null);
        login.mBinding.etPhoneNumber.setText("13800000014");
        login.mBinding.tvMessageCode.performClick();
        CodeSteps.answerPictureCode(server);
        login.mBinding.etSmsCode.setText(CodeSteps.smsCode(server, "13800000014", "4"));
        UiWait.until(() -> "短信已发送，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        login.mBinding.btLogin.performClick();
        assertEquals(WithoutCompanyActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue((boolean) SPLoginUtils.get(RuntimeEnvironment.getApplication(), "isLogin", false));
    }
}
