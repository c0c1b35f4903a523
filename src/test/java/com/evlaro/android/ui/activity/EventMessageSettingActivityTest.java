package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventMessageSettingActivityTest {
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = new StubServer();
        server.start(0);
        Constant.BASE_URL = server.baseUrl() + "pxprod/";
        LoginSeed.signIn("13800000020", "abc12345", "通知团队");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    @Test
    public void pinningEventMessagesIsKeptByTheServer() throws Exception {
        EventMessageSettingActivity setting = Robolectric.buildActivity(EventMessageSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMessageSettingActivity.class)).setup().get();
        UiWait.until(() -> server.db.get("topping", UserDataUtil.getUserId()) == null);
        assertFalse(setting.mBinding.switchButtonDepartmentControl.isSelected());

        setting.mBinding.switchButtonDepartmentControl.performClick();
        UiWait.until(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.db.get("topping", UserDataUtil.getUserId()).get("alarmTopic"));

        setting.findViewById(R.id.iv_back).performClick();
        assertTrue(setting.isFinishing());
        EventMessageSettingActivity again = Robolectric.buildActivity(EventMessageSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMessageSettingActivity.class)).setup().get();
        UiWait.until(() -> again.mBinding.switchButtonDepartmentControl.isSelected());
    }
}
