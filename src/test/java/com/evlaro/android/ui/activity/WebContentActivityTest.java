/*
 * Tests the H5 container activity against a local test server. The setup points the H5 base at
 * that server and signs in before every test. Each test opens a WebContentActivity from an Intent,
 * takes the object it registered on its WebView under "android", and calls that object the way
 * page JavaScript would. The test then checks the shadows: the last URL loaded, the
 * started-activity queue, toasts, window flags and results. Some effects happen asynchronously,
 * such as EventBus delivery, app-log upload and H5 log files, so those tests idle the main looper
 * or poll with UiWait.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.bean.AttendanceScope;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.WebInterface;
import com.evlaro.android.ui.activity.face.FaceAuthActivity;
import com.evlaro.android.ui.activity.face.FaceFlowConstants;
import com.evlaro.android.ui.activity.organization.OrganizationStructureBaseActivity;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Db;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * The H5 container: which page it loads from the server's H5 base, and what the page's calls on the bridge
 * (the JS interface "android") do natively — screens opened, the page closed, logout, events and device info.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // BASE_H5_URL is a static field, so it is set to the server's "pxprod/" path before any
        // activity is built. Every relative page address then resolves to the test server, which
        // is what the URL assertions expect.
        Constant.BASE_H5_URL = server.baseUrl() + "pxprod/";
        LoginSeed.signIn("13800001901", "abc12345", "网页团队");
    }

    @After
    public void stopServer() {
        // Puts the application's online type back to 0 after each test, so a value set during one
        // test does not carry into the next one. The push-notice test opens a page with onLineType
        // 2.
        MyApplication.getInstance().setOnLineType(0);
    }

    static WebContentActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the WebView has already
        // been given its first URL when this returns.
        return Robolectric.buildActivity(WebContentActivity.class, intent).setup().get();
    }

    static WebContentActivity openPage(String url) {
        // Passes only the "url" extra and no TAG, so the address is handled on the activity's
        // default path.
        return open(new Intent(RuntimeEnvironment.getApplication(), WebContentActivity.class).putExtra("url", url));
    }

    /** The bridge object the activity gave its WebView, as the page's JavaScript reaches it. */
    static WebInterface bridge(WebContentActivity page) {
        // The cast fails with ClassCastException if the object registered under "android" is not a
        // WebInterface.
        return (WebInterface) shadowOf(page.getWebView()).getJavascriptInterface("android");
    }

    static String loaded(WebContentActivity page) {
        // Returns null when nothing was loaded. Bridge replies to the page are sent as
        // "javascript:" URLs, so they show up here too, and later assertions read them this way.
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    static String fetch(String url) throws Exception {
        // Fetches the page straight from the test server, outside the WebView, to prove the loaded
        // address is one the server actually serves.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Fails the test on any status other than 200 before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Intent next(Activity from) {
        // Each call pops one intent from the shadow's queue, so the tests must read started
        // screens in the same order the bridge started them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /**
     * A work-cloud module (as the module grid starts it) loads its page below the H5 base with the login and
     * the module's function id; the server answers the page.
     */
    @Test
    public void aWorkCloudModuleOpensItsPageFromTheH5Base() throws Exception {
        WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO module = new WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO();
        module.setFunctionId("f1");
        module.setName("日报");
        module.setUrl("report/daily.html");
        // A bare Activity stands in for the module grid, so startActivity records its intent on
        // this activity's shadow, where next(grid) can find it.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        WebContentActivity.startActivity(grid, "work_cloud", module);
        WebContentActivity page = open(next(grid));

        String url = loaded(page);
        Uri uri = Uri.parse(url);
        // The module's relative url is appended to the H5 base, and the login parameters follow
        // after "?".
        assertTrue(url, url.startsWith(server.baseUrl() + "pxprod/report/daily.html?"));
        assertEquals("f1", uri.getQueryParameter("functionId"));
        // clientToken must equal the token stored at sign-in, and fkUserId must equal the
        // signed-in user's id.
        assertEquals(SPUtils.getInstance().getString("key_client_token", ""), uri.getQueryParameter("clientToken"));
        assertEquals(UserDataUtil.getPersonaInfoBean().getId(), uri.getQueryParameter("fkUserId"));
        assertEquals(url, page.getUrl());
        String html = fetch(url);
        // The server's page echoes its path and its query, so "functionId = f1" shows that the
        // query reached the server intact.
        assertTrue(html, html.contains("report/daily.html") && html.contains("functionId = f1"));
    }

    /**
     * To-do lists have no url and open their page of the cloud app; pages of other sites get no login; the
     * notice's id goes to its page; a screen with no page says so.
     */
    @Test
    public void pageAddressRules() throws Exception {
        WebContentActivity backlog = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "backlog"));
        // A backlog page has no url extra, so it gets the cloudApp hash route. Note the query
        // starts with an empty parameter, "?&clientToken=".
        assertTrue(loaded(backlog), loaded(backlog).startsWith(server.baseUrl() + "pxprod/cloudApp/index.html#/backlog?&clientToken="));
        assertTrue(fetch(loaded(backlog)).contains("cloudApp/index.html"));

        // With TAG OTHER_URL, the address is loaded exactly as given, with no token or user id
        // appended.
        WebContentActivity other = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "OTHER_URL").putExtra("url", "https://other.example/a.html"));
        assertEquals("https://other.example/a.html", loaded(other));

        WebContentActivity notice = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "msg_notice")
                .putExtra("notice_url", "notice/detail.html?type=6").putExtra("msg_notice_id", "n-1"));
        // The notice id is appended after the notice_url's own "type=6" query, and clientToken
        // comes after it.
        assertTrue(loaded(notice), loaded(notice).startsWith(server.baseUrl() + "pxprod/notice/detail.html?type=6&msg_notice_id=n-1&clientToken="));

        WebContentActivity none = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "OTHER_URL"));
        // OTHER_URL with no url extra only shows a toast. assertNull confirms that loadUrl was
        // never called.
        assertEquals("页面地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(loaded(none));
    }

    /** Page operations that open a native screen, each with what the page handed over. */
    @Test
    public void bridgeOperationsOpenTheirScreens() throws Exception {
        WebContentActivity page = openPage("report/daily.html");
        WebInterface android = bridge(page);

        android.htmlTransferAndroidView("GO_CERTIFICATION");
        Intent certify = next(page);
        assertEquals(CompanyAuthenticationOneActivity.class.getName(), certify.getComponent().getClassName());
        // The default of -1 tells an absent extra apart from the 0 the bridge puts there.
        assertEquals(0, certify.getIntExtra("REAUTHENTICATION", -1));

        // The four-argument form carries the attendance id and the date. The empty fourth argument
        // is not asserted on.
        android.htmlTransferAndroidView2("OUTSIDE_PUNCH_CLOCK", "att-1", "2026-09-04", "");
        Intent clock = next(page);
        assertEquals(OutWorkClockActivity.class.getName(), clock.getComponent().getClassName());
        assertEquals("att-1", clock.getStringExtra("attendanceId"));
        assertEquals("2026-09-04", clock.getStringExtra("standardDate"));

        android.htmlTransferAndroidView1("PREVIEW_FILE", "%7B%22fileLink%22%3A%22a.pdf%22%7D");
        Intent preview = next(page);
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The percent-encoded argument is passed on unchanged as the fileName extra.
        assertEquals("%7B%22fileLink%22%3A%22a.pdf%22%7D", preview.getStringExtra("fileName"));

        String me = UserDataUtil.getPersonaInfoBean().getId();
        android.kpJSBridge("{\"operation\":\"openPersonalPage\",\"data\":{\"userId\":\"" + me + "\"}}");
        Intent person = next(page);
        assertEquals(DepartmentMemberDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(me, person.getStringExtra("userId"));

        android.htmlTransferAndroidView1("OPEN_ORGANIZATION", "fn-9");
        Intent organization = next(page);
        assertEquals(OrganizationStructureBaseActivity.class.getName(), organization.getComponent().getClassName());
        assertEquals("fn-9", organization.getStringExtra("businessFunctionId"));

        // The activity parses this argument into an AttendanceScope. Checking its wifilist shows
        // the parse succeeded and the object was sent as a Serializable extra.
        android.htmlTransferAndroidView1("attendanceRange", "%7B%22wifilist%22%3A%5B%22office%22%5D%7D");
        Intent range = next(page);
        assertEquals(AttendanceScopeActivity.class.getName(), range.getComponent().getClassName());
        assertEquals("[office]", ((AttendanceScope) range.getSerializableExtra(AttendanceScopeActivity.AttendanceTransTag)).getWifilist().toString());

        android.kpJSBridge("{\"operation\":\"attendanceFace\",\"data\":{\"type\":\"1\",\"shouldId\":\"s-1\"}}");
        Intent face = next(page);
        assertEquals(FaceAuthActivity.class.getName(), face.getComponent().getClassName());
        // The "type" arrives as the string "1" in the JSON but is sent as an int extra.
        assertEquals(1, face.getIntExtra(FaceFlowConstants.EXTRA_FACE_TYPE, -1));
        assertEquals(FaceFlowConstants.ENTRY_SOURCE_WEB, face.getStringExtra(FaceFlowConstants.EXTRA_ENTRY_SOURCE));
        assertEquals("s-1", face.getStringExtra(FaceFlowConstants.EXTRA_SHOULD_ID));

        android.kpJSBridge("{\"operation\":\"openLink\",\"data\":{\"url\":\"https://other.example/b.html\"}}");
        Intent link = next(page);
        // Without useSystemBrowser, openLink opens another WebContentActivity with the link as its
        // "url" extra. The next call adds useSystemBrowser and gets an ACTION_VIEW intent instead.
        assertEquals(WebContentActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://other.example/b.html", link.getStringExtra("url"));
        android.kpJSBridge("{\"operation\":\"openLink\",\"data\":{\"url\":\"https://other.example/b.html\",\"useSystemBrowser\":true}}");
        Intent browser = next(page);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/b.html", browser.getDataString());

        android.htmlTransferAndroidView1("CALL_PHONE", "02012345678");
        Intent dial = next(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02012345678", dial.getDataString());
        android.htmlTransferAndroidView1("VIDEO_WITH_SYSTEM_PLAYER", "https://other.example/v.mp4");
        // Only the MIME type of the system-player intent is checked.
        assertEquals("video/*", next(page).getType());

        // The one-argument form of OUTSIDE_PUNCH_CLOCK also opens the clock screen, and no extras
        // are asserted here.
        android.htmlTransferAndroidView("OUTSIDE_PUNCH_CLOCK");
        assertEquals(OutWorkClockActivity.class.getName(), next(page).getComponent().getClassName());
        android.htmlTransferAndroidView("OPEN_LOCAL_FILE_MANAGER");
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, next(page).getAction());

        android.htmlTransferAndroidView1("miniProgram", "{\"userName\":\"gh_1\",\"path\":\"pages/index\",\"type\":\"0\"}");
        // The target app is not installed on the test device, so the call ends with a toast and no
        // intent.
        assertEquals("本机没有安装微信，无法打开微信小程序", ShadowToast.getTextOfLatestToast());
        android.htmlTransferAndroidView1("SEND_TO_CONTACTS", "{}");
        assertEquals("功能开发中！", ShadowToast.getTextOfLatestToast());
        // The queue is empty, which proves that neither the mini-program call nor SEND_TO_CONTACTS
        // started anything.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * FINISH_H5_VIEW closes a to-do page and tells the lists to refresh; a page opened from a push notice goes
     * to MainActivity instead. The approval plugin's page hands the chosen approval back to the chat.
     */
    @Test
    public void finishingThePageNotifiesTheListsOrGoesHome() throws Exception {
        Events listener = new Events();
        List<EventBean> events = listener.seen;
        // The listener is registered on the default bus before any page opens. The finally block
        // unregisters it so it cannot outlive the test.
        EventBus.getDefault().register(listener);
        try {
            WebContentActivity backlog = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "backlog"));
            bridge(backlog).htmlTransferAndroidView("FINISH_H5_VIEW");
            // The subscriber uses MainThread mode, so delivery is posted to the main looper. It
            // must be idled before the events list is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(backlog.isFinishing());
            // Only the newest event is checked, because opening pages may post other events first.
            assertEquals(EventBean.ActionStatus.NOTIFY_WAIT_HANDLE_SUCCESS, events.get(events.size() - 1).getActionStatus());
            assertEquals(backlog, events.get(events.size() - 1).getActivity());

            bridge(openPage("report/daily.html")).htmlTransferAndroidView("REFRESH_HOME_NOTICE");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(EventBean.ActionStatus.NOTIFY_REFRESH_HOME_NOTICE, events.get(events.size() - 1).getActionStatus());
            // The refresh event's sender is the bridge object itself, not the activity.
            assertTrue(events.get(events.size() - 1).getFromObject() instanceof WebInterface);
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        WebContentActivity pushed = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "PUSH_DATA")
                .putExtra("jumpUrl", "notice/push.html").putExtra("onLineType", 2));
        bridge(pushed).htmlTransferAndroidView("FINISH_H5_VIEW");
        // A PUSH_DATA page sends FINISH_H5_VIEW to MainActivity and stays open, unlike the backlog
        // page above.
        assertEquals(MainActivity.class.getName(), next(pushed).getComponent().getClassName());
        assertFalse(pushed.isFinishing());

        WebContentActivity approval = open(new Intent(app, WebContentActivity.class).putExtra("TAG", "custom_approve_system_plugin")
                .putExtra("url", "cloudApp/index.html#/approvalList").putExtra("targetId", "group-1"));
        // The approval page finishes with RESULT_OK. The result carries the bridge argument as
        // messageContent and the intent's targetId unchanged.
        bridge(approval).htmlTransferAndroidView1("APPROVAL_SEND", "{\"id\":\"ap-1\"}");
        assertTrue(approval.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(approval).getResultCode());
        assertEquals("{\"id\":\"ap-1\"}", shadowOf(approval).getResultIntent().getStringExtra("messageContent"));
        assertEquals("group-1", shadowOf(approval).getResultIntent().getStringExtra("targetId"));
    }

    /** EXIT_TO_LOGIN records where the logout came from, drops the stored login and opens the login hub. */
    @Test
    public void exitToLoginLogsOutToTheLoginScreen() throws Exception {
        WebContentActivity page = openPage("report/daily.html");
        // The URL is captured before logout, because the uploaded log content is expected to embed
        // it.
        String url = page.getUrl();
        // Drains the application-level queue of earlier starts, so the next read returns the
        // intent started by the logout.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier screens
        }
        bridge(page).htmlTransferAndroidView("EXIT_TO_LOGIN");

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        // The stored client token is reset to an empty string.
        assertEquals("", SPUtils.getInstance().getString("key_client_token", ""));
        // The log reaches the server asynchronously, so the test polls the server's appLog table
        // until the row appears.
        UiWait.until(() -> server.db.first("appLog", r -> "退出登录".equals(r.get("title"))) != null);
        Map<String, Object> log = server.db.first("appLog", r -> "退出登录".equals(r.get("title")));
        assertEquals("h5触发，当前url:" + url, log.get("content"));
    }

    /**
     * Page-side switches: refresh, the back key handed to the page, no screenshots, landscape, speech; the device and
     * Wi-Fi info and the H5 log; the page's newer version reported to it.
     */
    @Test
    public void pageSwitchesDeviceInfoAndVersionCheck() throws Exception {
        // Seeds the server's web-version row for "android". The check later reports its
        // versionCode to the page as remoteCommitId.
        server.db.put("webVersion", Db.row("id", "android", "versionCode", "c0ffee"));
        WebContentActivity page = openPage("report/daily.html");
        // Advances the main looper's clock by 61 seconds before waiting for the version check to
        // call the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        UiWait.until(() -> "javascript:checkCurrentVersion('{\"remoteCommitId\":\"c0ffee\"}')".equals(loaded(page)));
        WebInterface android = bridge(page);

        android.kpJSBridge("{\"operation\":\"refreshPage\",\"data\":{\"force\":true}}");
        assertEquals(1, shadowOf(page.getWebView()).getReloadInvocations());
        // A forced refresh reloads once and clears the cache, including disk files.
        assertTrue(shadowOf(page.getWebView()).didClearCacheIncludeDiskFiles());

        android.kpJSBridge("{\"operation\":\"interceptBackEvent\",\"data\":{\"interceptBackEvent\":true}}");
        page.onBackPressed();
        // Once the page has asked to intercept the back key, onBackPressed calls the page's
        // interceptBackEvent and does not finish the activity.
        assertEquals("javascript:interceptBackEvent('')", loaded(page));
        assertFalse(page.isFinishing());

        android.kpJSBridge("{\"operation\":\"setWebViewShield\",\"data\":{\"useShield\":true}}");
        // useShield sets FLAG_SECURE on the window, and useShield false clears it again.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        android.kpJSBridge("{\"operation\":\"setWebViewShield\",\"data\":{\"useShield\":false}}");
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        android.htmlTransferAndroidView("SHOW_CROSS_SCREEN");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());

        android.kpJSBridge("{\"operation\":\"tts\",\"data\":{\"speechContent\":\"打卡成功\"}}");
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine never calls onInit by itself. The test fires SUCCESS by hand, and only
        // then is the queued text spoken.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the speech engine is ready
        assertEquals("打卡成功", shadowOf(speech).getLastSpokenText());

        // The operation name is doubled exactly as the bridge expects it. The reply is a
        // javascript call with that same name and a JSON argument holding model, deviceCode and
        // wifiName.
        android.htmlTransferAndroidView("getDeviceTypegetDeviceTypeAndMacAddress");
        String device = loaded(page);
        assertTrue(device, device.startsWith("javascript:getDeviceTypegetDeviceTypeAndMacAddress('{\"model\":")
                && device.contains("\"deviceCode\":") && device.contains("\"wifiName\":"));
        android.htmlTransferAndroidView("SWITCH_WIFI");
        assertTrue(loaded(page), loaded(page).startsWith("javascript:SWITCH_WIFI('{\"wifiName\":"));

        assertTrue(android.isH5LoggerSupported());
        android.kpJSBridge("{\"operation\":\"WRITE_H5_LOG\",\"data\":{\"requestId\":\"req-77\",\"traceId\":\"t-77\",\"event\":{\"step\":\"submit\"}}}");
        File logs = AppLogManager.getInstance().getBaseDir();
        // H5 log lines are written to files asynchronously, so the test polls the log directory
        // tree for the request id.
        UiWait.until(() -> logsContain(logs, "req-77"));
    }

    /**
     * The page calls the bridge (from the WebView's own thread) for speech or a scan without a data object: the
     * call is ignored and the page stays open.
     */
    @Test
    public void aBridgeCallWithoutDataLeavesThePageOpen() throws Exception {
        WebContentActivity page = openPage("report/daily.html");
        WebInterface android = bridge(page);
        // Runs the calls on a thread other than main, as the WebView's JavaScript thread would.
        Thread js = new Thread(() -> {
            android.kpJSBridge("{\"operation\":\"tts\"}");
            android.kpJSBridge("{\"operation\":\"scanQRCode\"}");
        });
        js.start();
        js.join();
        // Anything the bridge posted to the main thread runs here, before the assertions, so a
        // crash or a started screen would be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Hears the app's events as the home and work-cloud tabs do. */
    public static class Events {
        /**
         * Events are appended in arrival order, and the tests read the last one.
         */
        final List<EventBean> seen = new ArrayList<>();

        /**
         * MainThread mode posts delivery to the main looper, which is why callers idle it before
         * reading seen.
         */
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEvent(EventBean event) {
            seen.add(event);
        }
    }

    private static boolean logsContain(File dir, String text) {
        // A null directory or one that cannot be listed counts as "not found".
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return false;
        for (File f : files) {
            try {
                // Searches subdirectories recursively, and reads each file whole as UTF-8.
                if (f.isDirectory() ? logsContain(f, text) : new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).contains(text)) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
