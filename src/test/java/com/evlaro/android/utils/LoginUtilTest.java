/*
 * Checks logout against stored state. Setup fills both preference stores, SPLoginUtils and
 * SPUtils, with a session, a base URL, an agreement flag and a login record. The tests then log
 * out in three ways. They check that session keys are emptied, that kept settings and the record
 * survive, and which intent the Application shadow saw open the login screen.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.evlaro.android.bean.login.HistoryLoginBean;
import com.evlaro.android.constant.Environment;
import com.evlaro.android.ui.activity.LoginMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {
    private Context context;

    @Before
    public void storeLogin() {
        context = RuntimeEnvironment.getApplication();
        SPLoginUtils.put(context, "isLogin", true);
        SPLoginUtils.put(context, "token", "client-token");
        SPLoginUtils.put(context, "loginJson", "{\"clientToken\":\"client-token\"}");
        SPLoginUtils.put(context, "hasCompany", false);
        SPUtils.getInstance().putString("key_client_token", "client-token");
        SPUtils.getInstance().putString("key_private_key", "private-key");
        SPUtils.getInstance().putString("key_person_info", "{\"id\":\"u1\"}");
        SPUtils.getInstance().putString("permissionJson", "[]");
        // A base URL under the environment key, which logout is expected to keep.
        SPUtils.getInstance().putString(Environment.Environment_KEY_BASE_URL, "http://127.0.0.1:8080/pxprod/");
        // Stored through putOtherMessage, which logout is expected to leave alone.
        SPLoginUtils.putOtherMessage(context, "agreeDeclare", true);
        // Saves a history record of type 1 with a mobile and a user name, which the first test
        // reads back.
        LoginUtils.savaLoginRecord(context, 1, "13800138000", "张三", "");
    }

    @Test
    public void loginOutClearsSessionAndKeepsOtherMessage() {
        // Confirms setup produced a logged-in state, so the false after logout is the change made
        // by loginOut.
        assertTrue(LoginUtil.isLogin());

        LoginUtil.loginOut();

        assertFalse(LoginUtil.isLogin());
        // Each session key reads back as the given empty default, showing it was removed or
        // emptied.
        assertEquals("", SPLoginUtils.get(context, "token", ""));
        assertEquals("", SPLoginUtils.get(context, "loginJson", ""));
        // hasCompany falls back to its default, so the next login starts clean
        assertEquals(true, SPLoginUtils.get(context, "hasCompany", true));
        assertEquals("", SPUtils.getInstance().getString("key_client_token", ""));
        assertEquals("", SPUtils.getInstance().getString("key_private_key", ""));
        assertEquals("", SPUtils.getInstance().getString("key_person_info", ""));
        assertEquals("", SPUtils.getInstance().getString("permissionJson", ""));

        // The environment base URL, the agreement flag and the login record survive logout.
        assertEquals("http://127.0.0.1:8080/pxprod/", SPUtils.getInstance().getString(Environment.Environment_KEY_BASE_URL, ""));
        assertEquals(true, SPLoginUtils.getOtherMessage(context, "agreeDeclare", false));
        // The record is stored as JSON and parsed back into HistoryLoginBean with Gson.
        HistoryLoginBean record = new Gson().fromJson(LoginUtils.getLoginRecord(context), HistoryLoginBean.class);
        assertEquals(1, record.getType());
        assertEquals("13800138000", record.getMobile());
        assertEquals("张三", record.getUserName());
    }

    @Test
    public void loginOutAndStartOpensLoginHubOnANewTask() {
        LoginUtil.loginOutAndStart();

        assertFalse(LoginUtil.isLogin());
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), intent.getComponent().getClassName());
        // Other flags may be set as well, so only the clear-task bit is tested.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The lookup defaults to true, so the check passes only if the extra was put explicitly as
        // false.
        assertFalse(intent.getBooleanExtra("isAbnormalLogout", true));
    }

    @Test
    public void abnormalLogoutCarriesTheReason() {
        LoginUtil.abnormalLogoutAndStart("用户账户在其他设备登录");

        assertFalse(LoginUtil.isLogin());
        Intent intent = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), intent.getComponent().getClassName());
        // The reverse default here: true must have been put explicitly, and the reason text passes
        // through unchanged.
        assertTrue(intent.getBooleanExtra("isAbnormalLogout", false));
        assertEquals("用户账户在其他设备登录", intent.getStringExtra("abnormalMessage"));
    }
}
