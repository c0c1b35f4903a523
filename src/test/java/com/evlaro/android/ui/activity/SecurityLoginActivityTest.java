/*
 * Covers the SMS check shown after a login on an untrusted device. Setup signs a user in, logs
 * out, and clears the user's device list, so the next login counts as a new device. Each test
 * opens the check screen with the mobile as an extra. A correct type "4" SMS code opens the main
 * screen and stores this device as the only one listed. An empty picture code sends no SMS, and a
 * wrong SMS code keeps the user on the screen.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.LoginUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SecurityLoginActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private Map<String, Object> user;

    @Before
    public void newDevice() throws Exception {
        LoginSeed.signIn("13800000021", "abc12345", "测试团队");
        LoginUtil.loginOut();
        // The returned row is the same map the later assertion reads, so the device the server
        // adds after confirming shows up through this field.
        user = server.db.first("user", u -> "13800000021".equals(u.get("mobile")));
        user.remove("devices");
    }

    /** Opened as the login screens open it after a login on an untrusted device. */
    private SecurityLoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityLoginActivity.class);
        intent.putExtra("phoneNumber", "13800000021");
        return Robolectric.buildActivity(SecurityLoginActivity.class, intent).setup().get();
    }

    @Test
    public void smsVerificationTrustsTheDeviceAndOpensMain() throws Exception {
        SecurityLoginActivity security = open();
        assertTrue(security.mBinding.tvMessage.getText().toString().contains("13800000021"));
        // Views.tap fails with a message naming "disabled", which proves the confirm button stays
        // disabled until a code is entered.
        assertTrue(assertThrows(AssertionError.class, () -> Views.tap(security.mBinding.tvSure)).getMessage().contains("disabled"));
        security.mBinding.tvCode.performClick();
        CodeSteps.answerPictureCode(server);
        security.mBinding.etSmsCode.setText(CodeSteps.smsCode(server, "13800000021", "4"));
        Views.tap(security.mBinding.tvSure);
        // The next activity starts only after the server answers; peeking waits without using up
        // the intent that the next line reads.
        UiWait.until(() -> shadowOf(security).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.singletonList(DeviceIdUtils.getDeviceId(security)), user.get("devices"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndAnEmptyPictureCodeSendsNothing() throws Exception {
        SecurityLoginActivity security = open();
        security.mBinding.tvCode.performClick();
        UiWait.until(() -> CodeSteps.pictureDialog() != null);
        CodeSteps.pictureDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        // An empty picture code stops before the SMS request, leaving no unused type "4" code in
        // the outbox.
        assertTrue(server.db.outbox.stream().noneMatch(sms -> "4".equals(sms.get("type")) && sms.get("used") == null));
        security.mBinding.tvCode.performClick();
        UiWait.until(() -> CodeSteps.pictureDialog() != null);
        // The second request shows a picture dialog, and exactly one such dialog may be showing,
        // so the first did not stay open beneath it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.et_picture_code) != null).count());
        security.mBinding.etSmsCode.setText("000000");
        security.mBinding.tvSure.performClick();
        UiWait.until(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code starts no activity, so the shadow has no intent to return.
        assertEquals(null, shadowOf(security).getNextStartedActivity());
    }
}
