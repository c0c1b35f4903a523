/*
 * Checks that pinning event messages on the message settings screen is saved on the server and
 * read back from it. The test opens the screen and sees the switch off, with no "topping" row for
 * the user. It taps the switch, waits for the success toast and checks the row's alarmTopic is 1.
 * It then leaves and opens a second screen, which must show the switch on, so the state has to
 * come from the server and not from the first screen.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventMessageSettingActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000020", "abc12345", "通知团队");
    }

    @Test
    public void pinningEventMessagesIsKeptByTheServer() throws Exception {
        EventMessageSettingActivity setting = Robolectric.buildActivity(EventMessageSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMessageSettingActivity.class)).setup().get();
        // Before any tap the server holds no topping row for this user, which is why the switch is
        // expected to be off.
        UiWait.until(() -> server.db.get("topping", UserDataUtil.getUserId()) == null);
        assertFalse(setting.mBinding.switchButtonDepartmentControl.isSelected());

        Views.tap(setting.mBinding.switchButtonDepartmentControl);
        UiWait.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Views.tap is used for the switch; the value saved is the integer 1, not a boolean.
        assertEquals(1, server.db.get("topping", UserDataUtil.getUserId()).get("alarmTopic"));

        Views.tap(setting.findViewById(R.id.iv_back));
        // The back arrow has to finish the screen, so the next instance starts fresh.
        assertTrue(setting.isFinishing());
        EventMessageSettingActivity again = Robolectric.buildActivity(EventMessageSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMessageSettingActivity.class)).setup().get();
        // The switch is on only once the new screen has loaded the saved setting, so this waits
        // for it.
        UiWait.until(() -> again.mBinding.switchButtonDepartmentControl.isSelected());
    }
}
