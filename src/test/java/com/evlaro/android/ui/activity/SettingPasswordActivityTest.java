/*
 * Sets a password for a signed-in user through an SMS code of type "3". The screen shows the
 * account's mobile, a too-short password is refused, and a valid pair closes the screen. The test
 * then checks the server's stored password against the client's encoding, and checks that the
 * saved login data records the password as set.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingPasswordActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000071", "abc12345", "测试团队");
    }

    @Test
    public void settingAPasswordBySmsCodeStoresIt() throws Exception {
        // Fetched before the change; the final assertion reads the password from this same map
        // after the server stores it.
        Map<String, Object> user = server.db.first("user", u -> "13800000071".equals(u.get("mobile")));
        SettingPasswordActivity setting = Robolectric.buildActivity(SettingPasswordActivity.class).setup().get();
        assertEquals("13800000071", setting.mBinding.tvAccount.getText().toString());
        setting.mBinding.tvIdentifyCode.performClick();
        CodeSteps.answerPictureCode(server);
        setting.mBinding.etIdentifyCode.setText(CodeSteps.smsCode(server, "13800000071", "3"));
        // Five characters fall below the length rule, so tapping commit only shows a toast.
        setting.mBinding.etPasswordNew.setText("short");
        setting.mBinding.etPasswordAgain.setText("short");
        setting.mBinding.tvCommit.performClick();
        assertEquals("密码长度在8-20位，必须包含字\u2e9f和数字", ShadowToast.getTextOfLatestToast());
        setting.mBinding.etPasswordNew.setText("set12345");
        setting.mBinding.etPasswordAgain.setText("set12345");
        setting.mBinding.tvCommit.performClick();
        UiWait.until(setting::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The stored value must match CommonUtil.getBase64Password for the new password with
        // argument 4, the same encoding used at registration.
        assertEquals(CommonUtil.getBase64Password("set12345", 4), user.get("password"));
        assertTrue(UserDataUtil.getPXLoginData().isHasSetPwd());
    }
}
