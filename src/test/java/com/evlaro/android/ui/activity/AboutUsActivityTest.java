/*
 * Tests the about screen and the update flow against versions published to the stub server.
 * publish() posts a package and its query fields to the stub's version endpoint. An older version
 * draws no offer on either screen. A newer one is shown, its popup starts the download screen with
 * the package URL, and the downloaded package is deleted, not installed.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * About us and the version update: the server reports a newer version only once the back office sets one; the
 * update popup opens the download, which fetches the package from the server and installs only this app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * The application is read once and used for permissions, popups and started activities
     * throughout.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000105", "abc12345", "关于团队");
    }

    /** The back office publishes a version with its package, as __stub/version takes it. */
    private void publish(String query, byte[] apk) throws Exception {
        // The version fields travel in the query string, and the body is the raw package bytes.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "__stub/version?" + query).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/vnd.android.package-archive");
        try (OutputStream out = c.getOutputStream()) {
            out.write(apk);
        }
        // Checking the response code also waits for the server to finish storing the version.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void onlyANewerPublishedVersionIsOffered() throws Exception {
        // Version code 265 is below the running 2.6.6, so nothing should be offered.
        publish("versionCode=265&versionName=2.6.5", new byte[16]);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("当前版本：2.6.6", about.mBinding.tvAppVersion.getText().toString());
        UiWait.until(() -> "已是最新版本".contentEquals(about.mBinding.tvCurrentNew.getText()));
        assertEquals(View.INVISIBLE, about.mBinding.tvUpdateNotice.getVisibility());

        // The main screen also checks versions. One second of real time, with the looper run all
        // along, shows that it raises no dialog for the older version.
        Robolectric.buildActivity(MainActivity.class).setup();
        long settle = System.currentTimeMillis() + 1000;
        UiWait.until(() -> System.currentTimeMillis() > settle);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsDownloadedFromTheServer() throws Exception {
        // Version code 267 is newer. Its remarks are URL-encoded because they travel in the query
        // string.
        publish("versionCode=267&versionName=2.6.7&required=2&remarks=" + URLEncoder.encode("修复若干问题", "UTF-8"), new byte[64 * 1024]);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        UiWait.until(() -> "2.6.7".contentEquals(about.mBinding.tvCurrentNew.getText()));
        assertEquals(View.VISIBLE, about.mBinding.tvUpdateNotice.getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping check opens the update popup, which shows the new version name and the remarks.
        about.mBinding.tvCheckVersion.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(Views.texts(popup.getContentView()).containsAll(java.util.Arrays.asList("2.6.7", "修复若干问题")));
        popup.getContentView().findViewById(R.id.iv_update_download).performClick();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(VersionUpdateActivity.class.getName(), update.getComponent().getClassName());
        // The download URL is built on the stub's base from the published version code.
        assertEquals(server.baseUrl() + "oss/app/android-267.apk", update.getStringExtra("version"));

        // Marks external storage as mounted before the download screen is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VersionUpdateActivity download = Robolectric.buildActivity(VersionUpdateActivity.class, update).setup().get();
        UiWait.until(() -> "下载完毕，正在安装...".contentEquals(download.mBinding.tvDownloadDesc.getText()));
        // not this app's signed package: deleted, not installed
        UiWait.until(() -> app.getFilesDir().listFiles((dir, name) -> name.endsWith("update.apk")).length == 0);
        // No install screen was started after the package was removed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
