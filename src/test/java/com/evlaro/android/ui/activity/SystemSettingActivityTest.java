/*
 * Tests the settings screen's logout and the log-upload screen it leads to, against the server
 * rule's in-memory database. @Before points the object-store endpoint at that server, so uploaded
 * zips land in its "ossObject" table, and then signs in. Logout is checked on both sides: the
 * client state and login hub intent, and the server's session table and app-log record. The upload
 * tests write real log files through AppLogManager and read the stored zip back to check its
 * entries.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * System settings: log out (the server ends the session, the login hub opens) and the log upload it opens
 * (zip of the recent logs to the object store).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {
    /**
     * Robolectric's application, used to read which activity was started last.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // The endpoint is stored without the base URL's final '/', since the substring drops its
        // last character. A base ending in "/" therefore loses only that slash.
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        LoginSeed.signIn("13800000104", "abc12345", "设置团队");
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginHub() throws Exception {
        // The token is read before logging out so the server's session table can be checked for it
        // afterwards.
        String token = SPUtils.getInstance().getString("key_client_token", "");
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.mBinding.tvLogout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must leave everything as it was: no screen started and still logged in.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(LoginUtil.isLogin());

        settings.mBinding.tvLogout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent hub = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is told a login record exists and is given the phone number just used, so it can
        // offer that account again.
        assertTrue(hub.getBooleanExtra("hasLoginRecord", false));
        assertEquals("13800000104", hub.getStringExtra("historyPhoneNumber"));
        assertFalse(LoginUtil.isLogin());
        assertNull(UserDataUtil.getPersonaInfoBean());
        UiWait.until(() -> "退出登录成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The session token read at the start must be gone on the server, so logout reached the
        // server and not just the client.
        assertFalse(server.db.sessions.containsKey(token));
        // The logout is also recorded as an app-log entry; it may arrive a little later, so the
        // test polls for it.
        UiWait.until(() -> !server.db.find("appLog", r -> "退出登录".equals(r.get("title"))).isEmpty());
    }

    @Test
    public void logUploadRefusesNoLogsThenZipsThemToOss() throws Exception {
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.mBinding.llLogUpload.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LogUploadActivity.class.getName(), next.getComponent().getClassName());
        LogUploadActivity upload = Robolectric.buildActivity(LogUploadActivity.class, next).setup().get();

        File logs = AppLogManager.getInstance().getBaseDir();
        // mkdirs comes first so listFiles returns an array and not null on a fresh install.
        logs.mkdirs();
        for (File f : logs.listFiles()) f.delete();
        upload.mBinding.tvUpload.performClick();
        // The button is disabled while an upload runs, so its re-enabling marks the end of the
        // attempt.
        UiWait.until(() -> upload.mBinding.tvUpload.isEnabled());
        // With every log file deleted, the default range finds nothing, and both the result text
        // and a toast say so.
        assertEquals("提交失败\n最近3天暂无可提交日志", upload.mBinding.tvResult.getText().toString());
        assertEquals("最近3天暂无可提交日志", ShadowToast.getTextOfLatestToast());

        AppLogManager.getInstance().logBiz("SETTINGS", AppLogManager.getInstance().newTraceId(), new BizPayload());
        // logBiz writes asynchronously, so the test waits until a file exists in the log
        // directory.
        UiWait.until(() -> logs.listFiles().length > 0);
        upload.mBinding.tvRange7.performClick();
        upload.mBinding.tvUpload.performClick();
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        UiWait.until(() -> upload.mBinding.tvResult.getText().toString().startsWith("提交成功"));
        String result = upload.mBinding.tvResult.getText().toString();
        // The success text ends with the object key: the user id, '_', digits and ".zip".
        assertTrue(result, result.matches("提交成功\nOSS Key: " + userId + "_\\d+\\.zip"));

        // The key is cut from the result text at the user id. The server stores the object under
        // the "app-logs/prod/" prefix plus that key.
        Map<String, Object> zip = server.db.get("ossObject", "app-logs/prod/" + result.substring(result.indexOf(userId)));
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream((byte[]) zip.get("bytes")))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.add(e.getName());
        }
        // The zip holds a manifest.json, and its first entry is a day's .jsonl log named with
        // eight digits.
        assertTrue(entries.toString(), entries.contains("manifest.json") && entries.get(0).matches("app_\\d{8}\\.jsonl"));
    }

    @Test
    public void aSecondLogUploadKeepsTheFirst() throws Exception {
        File logs = AppLogManager.getInstance().getBaseDir();
        AppLogManager.getInstance().logBiz("SETTINGS", AppLogManager.getInstance().newTraceId(), new BizPayload());
        // listFiles is null until the directory exists, so that is checked before the length.
        UiWait.until(() -> logs.listFiles() != null && logs.listFiles().length > 0);
        LogUploadActivity upload = Robolectric.buildActivity(LogUploadActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            upload.mBinding.tvUpload.performClick();
            UiWait.until(() -> upload.mBinding.tvResult.getText().toString().startsWith("提交成功"));
        }
        // Two uploads leave two stored objects, so the second got its own key and did not replace
        // the first.
        assertEquals(2, server.db.find("ossObject", r -> String.valueOf(r.get("id")).startsWith("app-logs/prod/")).size());
    }
}
