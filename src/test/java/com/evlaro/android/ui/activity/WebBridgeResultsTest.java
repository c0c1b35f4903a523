/*
 * Tests page operations whose native result is sent back to the web page as a
 * javascript:NAME('...') script. openPage, bridge and loaded from WebContentActivityTest open an
 * H5 page, get its WebInterface, and read the last script loaded into it. OrgScreens drives
 * screens started for a result. Every test follows the same order: call the bridge, catch the
 * started intent, feed a result back with receiveResult, then compare the script. @Before points
 * the H5 base and the object-store endpoint at the rule's server before signing in. @After clears
 * the static test location that the location test sets.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.WebContentActivityTest.bridge;
import static com.evlaro.android.ui.activity.WebContentActivityTest.loaded;
import static com.evlaro.android.ui.activity.WebContentActivityTest.openPage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.LocationMapBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.WebInterface;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.utils.ALiOSSClientUtilRewrite;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Page operations whose native result goes back to the page (javascript:OPERATION('...')): the pickers, the
 * device's location (and the location and activity reports to the server), pictures uploaded to the object store.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeResultsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // Pages are opened under this H5 base, which is static and so must follow each test's
        // server address.
        Constant.BASE_H5_URL = server.baseUrl() + "pxprod/";
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        // This static client field is cleared so none built for an earlier test's endpoint is
        // reused here.
        ALiOSSClientUtilRewrite.aLiOSSClientUtilRewrite = null;
        LoginSeed.signIn("13800001902", "abc12345", "桥接团队");
    }

    @After
    public void stopServer() {
        // The test location is static in TencentLocationManager; leaving it set would give later
        // tests a position.
        TencentLocationManager.setTestLocation(null);
    }

    /**
     * SWITCH_MEMBER_BY_GROUP opens the member picker, which refuses an empty choice; the member picked goes
     * back to the page. The permission-limited department picker and the notice receivers get what the page
     * handed over, and the receivers come back as the page's string.
     */
    @Test
    public void pickersHandTheChoiceBackToThePage() throws Exception {
        String zhang = OrgSeed.member(OrgSeed.companyId(), null, "13900001901", "张三");
        WebContentActivity page = openPage("approval/apply.html");
        WebInterface android = bridge(page);

        // The empty argument means nothing is preselected. The picker is asked for members with
        // multiple selection allowed.
        android.htmlTransferAndroidView1("SWITCH_MEMBER_BY_GROUP", "");
        ShadowActivity.IntentForResult toPicker = OrgScreens.startedForResult(page);
        assertEquals(CheckTypeEnum.MEMBER, toPicker.intent.getSerializableExtra("CheckTypeEnum"));
        assertTrue(toPicker.intent.getBooleanExtra("multiSelect", false));
        OrganizationChooseBaseActivity picker = OrgScreens.open(OrganizationChooseBaseActivity.class, toPicker);
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewMember, "张三") != null);
        picker.mBinding.tvSure.performClick();
        // Confirming with no member chosen is refused with a toast, and no result is sent.
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        Views.click(picker.mBinding.recyclerviewMember, "张三");
        picker.mBinding.tvSure.performClick();
        OrgScreens.returnResult(page, toPicker, picker);
        String script = loaded(page);
        // The result goes back as a JSON array of members; only its start and the picked member's
        // id and name are checked.
        assertTrue(script, script.startsWith("javascript:SWITCH_MEMBER_BY_GROUP('[{") && script.contains(zhang) && script.contains("张三"));

        android.htmlTransferAndroidView2("PERMISSION_SWITCH_DEPARTMENT_BY_GROUP", "biz-1", "[]", "");
        Intent limited = OrgScreens.startedForResult(page).intent;
        assertEquals(CheckTypeEnum.DEPARTMENT, limited.getSerializableExtra("CheckTypeEnum"));
        // The permission-limited picker passes the page's business function id and target string
        // through unchanged, and shows entries it may not pick as disabled.
        assertTrue(limited.getBooleanExtra("usingDisabled", false));
        assertEquals("biz-1", limited.getStringExtra("businessFunctionId"));
        assertEquals("[]", limited.getStringExtra("targetMessage"));

        android.htmlTransferAndroidView2("RECEIVE_MEMBER", "d1_研发部", "{\"membersList\":[{\"id\":\"" + zhang + "\",\"name\":\"张三\"}]}", "");
        ShadowActivity.IntentForResult toReceivers = OrgScreens.startedForResult(page);
        SwitchReceiveMemberActivity receivers = OrgScreens.open(SwitchReceiveMemberActivity.class, toReceivers);
        // The page's department string holds one id_name pair, so the receivers screen counts one
        // department.
        assertEquals("1", receivers.mBinding.tvSwitchDepartmentCount.getText().toString());
        receivers.mBinding.btnConfirmAdd.performClick();
        OrgScreens.returnResult(page, toReceivers, receivers);
        // The returned string puts departments before '&' and members after, each as id_name,
        // which is the format the page sent in.
        assertEquals("javascript:RECEIVE_MEMBER('d1_研发部&" + zhang + "_张三')", loaded(page));
    }

    /**
     * The map pickers, the QR scanner and the face check hand what they got back to the page.
     */
    @Test
    public void nativeScreensHandTheirResultToThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WebContentActivity page = openPage("attendanceApp/page/checkwork/punchClockView.html");
        WebInterface android = bridge(page);

        android.htmlTransferAndroidView("SHOW_MAP");
        ShadowActivity.IntentForResult toMap = OrgScreens.startedForResult(page);
        assertEquals(MapLocationChooseActivity.class.getName(), toMap.intent.getComponent().getClassName());
        // The map screen's returnH5Message is passed to the page unchanged when it arrives with
        // result code 708.
        shadowOf(page).receiveResult(toMap.intent, 708, new Intent().putExtra("returnH5Message", "114.05_22.54_科技路1号"));
        assertEquals("javascript:SHOW_MAP('114.05_22.54_科技路1号')", loaded(page));

        android.htmlTransferAndroidView("SHOW_QUESTION_MAP");
        ShadowActivity.IntentForResult toPoint = OrgScreens.startedForResult(page);
        assertEquals(ChooseLocationMapActivity.class.getName(), toPoint.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(toPoint.intent, Activity.RESULT_OK, new Intent().putExtra("location_map", new LocationMapBean(22.54, 114.05, "科技园")));
        // The chosen point's bean is written as JSON with lat, lon and address keys.
        assertEquals("javascript:SHOW_QUESTION_MAP('{\"lat\":22.54,\"lon\":114.05,\"address\":\"科技园\"}')", loaded(page));

        android.kpJSBridge("{\"operation\":\"scanQRCode\",\"data\":{\"hideAlbum\":true}}");
        ShadowActivity.IntentForResult toScan = OrgScreens.startedForResult(page);
        assertEquals(CustomCaptureActivity.class.getName(), toScan.intent.getComponent().getClassName());
        // The scan data's hideAlbum flag is handed on to the capture screen as an extra.
        assertTrue(toScan.intent.getBooleanExtra("hideAlbum", false));
        // The scanned text reaches the page unchanged when it comes back with result code 2000.
        shadowOf(page).receiveResult(toScan.intent, 2000, new Intent().putExtra("QRCode", "KP-123"));
        assertEquals("javascript:scanQRCode('KP-123')", loaded(page));

        android.kpJSBridge("{\"operation\":\"attendanceFace\",\"data\":{\"type\":\"0\",\"shouldId\":\"s-2\"}}");
        ShadowActivity.IntentForResult toFace = OrgScreens.startedForResult(page);
        shadowOf(page).receiveResult(toFace.intent, Activity.RESULT_OK, new Intent().putExtra("extra_status", 1).putExtra("extra_face_pic_url", "http://face/p.jpg"));
        // The face check's status and picture address are sent as JSON, with fallback false.
        assertEquals("javascript:attendanceFace('{\"status\":1,\"facePicUrl\":\"http://face/p.jpg\",\"fallback\":false}')", loaded(page));
    }

    /**
     * The device's position goes to the page (getLocation, GET_GPS_POSITION, the distance to the clock-in
     * point, the clock-in info); the address and the user's activity are reported to the server; without a
     * fix the page gets nothing and the user is told.
     */
    @Test
    public void locationGoesToThePageAndItsReportsToTheServer() throws Exception {
        // The location client must be set up and the permissions granted before any request, or no
        // position is read.
        MyApplication.getInstance().initTencentLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TencentLocationManager.setTestLocation(new TencentLocation(22.54, 114.05).withAddress("中国", "广东省", "深圳市", "南山区", "科技路", "1号", "440305"));
        WebContentActivity page = openPage("attendanceApp/page/checkwork/punchClockView.html");
        WebInterface android = bridge(page);

        android.kpJSBridge("{\"operation\":\"getLocation\"}");
        // Location results arrive asynchronously, so each check polls the last loaded script.
        UiWait.until(() -> "javascript:getLocation('{\"latitude\":22.54,\"longitude\":114.05}')".equals(loaded(page)));
        android.htmlTransferAndroidView("GET_GPS_POSITION");
        UiWait.until(() -> "javascript:GET_GPS_POSITION('{\"latitude\":22.54,\"longitude\":114.05}')".equals(loaded(page)));

        float[] metres = new float[1];
        // The expected distance is computed the same way from a 0.01° latitude step, about 1.1 km,
        // and rounded to whole metres as the page receives it.
        Location.distanceBetween(22.54, 114.05, 22.55, 114.05, metres);
        android.htmlTransferAndroidView1("DISTANCE", "{\"latitudeNum\":\"22.55\",\"longitudeNum\":\"114.05\"}");
        UiWait.until(() -> ("javascript:DISTANCE('" + Math.round(metres[0]) + "')").equals(loaded(page)));

        android.htmlTransferAndroidView("SWITCH_CHOCK_TYPE");
        // The clock-in info joins the address parts from country to house number into one string,
        // with no separators and without the area code. It is followed by wifiName, whose value is
        // not checked.
        UiWait.until(() -> loaded(page).startsWith("javascript:SWITCH_CHOCK_TYPE('{\"latitude\":22.54,\"longitude\":114.05,\"address\":\"中国广东省深圳市南山区科技路1号\",\"wifiName\":"));
        android.htmlTransferAndroidView1("SWITCH_CHOCK_TYPE_ANDROID", "{\"traceId\":\"t-9\"}");
        // The page's traceId is echoed as the last field of the returned JSON.
        UiWait.until(() -> loaded(page).startsWith("javascript:SWITCH_CHOCK_TYPE_ANDROID('{\"latitude\":22.54,") && loaded(page).endsWith("\"traceId\":\"t-9\"}')"));

        String me = UserDataUtil.getPersonaInfoBean().getId();
        android.kpJSBridge("{\"operation\":\"refreshLocationAddress\"}");
        UiWait.until(() -> server.db.first("userCoordinates", r -> me.equals(r.get("userId"))) != null);
        Map<String, Object> report = server.db.first("userCoordinates", r -> me.equals(r.get("userId")));
        // The coordinate report stores the latitude as a string along with the joined address.
        assertEquals("22.54", report.get("latitude"));
        assertEquals("中国广东省深圳市南山区科技路1号", report.get("address"));
        android.kpJSBridge("{\"operation\":\"refreshUserActive\"}");
        UiWait.until(() -> server.db.first("userActive", r -> me.equals(r.get("userId"))) != null);

        TencentLocationManager.setTestLocation(null);
        android.kpJSBridge("{\"operation\":\"getLocation\"}");
        // Without a position only a toast is shown.
        UiWait.until(() -> "定位失败:no location fix".equals(ShadowToast.getTextOfLatestToast()));
        // The last script is still the earlier one, so the failed request sent nothing to the
        // page.
        assertTrue(loaded(page).startsWith("javascript:SWITCH_CHOCK_TYPE_ANDROID("));
    }

    /**
     * SHOW_ALBUM: the pictures picked are uploaded to the object store and their addresses go to the page;
     * UPLOAD_FILE offers the kinds the page allows, TAKE_PHOTO the camera, SKYDRIVE_UPLOAD the document chooser; a
     * cloud-disk file is handed to the download manager.
     */
    @Test
    public void picturesAreUploadedForThePageAndFilesSaved() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebContentActivity page = openPage("approval/apply.html");
        // The page fetches an object-store token first; uploading before aliTokenBean is set would
        // have no credentials. The idle lets whatever follows that fetch finish.
        UiWait.until(() -> ReflectionHelpers.getField(page, "aliTokenBean") != null);
        shadowOf(Looper.getMainLooper()).idle();
        WebInterface android = bridge(page);

        android.htmlTransferAndroidView1("SHOW_ALBUM", "{\"maxItems\":3}");
        Intent album = shadowOf(page).getNextStartedActivity();
        byte[] png = png();
        File file = new File(app.getCacheDir(), "receipt.png");
        Files.write(file.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        // A real PNG file is returned as the picker's selection, so the upload has bytes to send.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        UiWait.until(() -> loaded(page).startsWith("javascript:SHOW_ALBUM("));
        String script = loaded(page);
        // Strips the fixed prefix and suffix of a one-element JSON array, leaving the single
        // uploaded address.
        String url = script.substring("javascript:SHOW_ALBUM('[\"".length(), script.length() - "\"]')".length());
        assertTrue(script, url.startsWith(server.baseUrl() + "oss/image/") && url.endsWith(".png"));
        // The bytes stored by the server under that address's key are the same bytes written to
        // the file.
        assertArrayEquals(png, (byte[]) server.db.get("ossObject", url.substring((server.baseUrl() + "oss/").length())).get("bytes"));

        android.htmlTransferAndroidView1("UPLOAD_FILE", "{\"video\":false,\"count\":2}");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With "video" false, the video choice is hidden in the sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_video).getVisibility());
        Views.click(sheet, "从相册选择");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(page).getNextStartedActivityForResult() != null);

        Thread.sleep(850); // the picker ignores a second start within 800 ms
        android.htmlTransferAndroidView1("TAKE_PHOTO", "{\"closeToast\":true}");
        // closeToast in TAKE_PHOTO's data is stored as an application-wide flag.
        assertTrue(MyApplication.getInstance().isCloseToast());
        assertTrue(shadowOf(page).getNextStartedActivityForResult() != null);
        android.htmlTransferAndroidView("SKYDRIVE_UPLOAD");
        assertEquals(DocumentChooseActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The address comes URL-encoded; the queued download must use the decoded form.
        android.htmlTransferAndroidView1("SKYDRIVE_DOWNLOAD", "https%3A%2F%2Fother.example%2Fdisk%2Fplan.pdf");
        assertEquals("开始下载，完成后可在下载目录查看", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor queued = downloads.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            assertEquals("https://other.example/disk/plan.pdf", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
    }

    /**
     * Encodes a 4×4 RGB image as PNG, giving small, valid image bytes that can be compared exactly
     * after upload.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
