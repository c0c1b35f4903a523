package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.WebContentActivityTest.bridge;
import static com.evlaro.android.ui.activity.WebContentActivityTest.loaded;
import static com.evlaro.android.ui.activity.WebContentActivityTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.WebInterface;
import com.evlaro.android.utils.MyOSSClient;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.SPUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The attendance screens the H5 attendance page opens through the bridge: the out-work clock-in (position, photo
 * to the object store, the punch), the attendance scope, and the two location choose maps.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        Constant.BASE_H5_URL = server.baseUrl() + "pxprod/";
        SPUtils.getInstance().putString(MyOSSClient.KEY_OSS_ENDPOINT, server.baseUrl().substring(0, server.baseUrl().length() - 1));
        LoginSeed.signIn("13800000183", "abc12345", "外勤团队");
        MyApplication.getInstance().initTencentLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopServer() {
        TencentLocationManager.setTestLocation(null);
        AMapLocationClient.setTestLocation(null);
    }

    private static TencentLocation nanshan() {
        return new TencentLocation(22.54, 114.05).withAccuracy(10).withAddress("中国", "广东省", "深圳市", "南山区", "科技园路", "1号", "440305");
    }

    /** The attendance page with the camera and storage granted and a fix at Nanshan; it has asked for the out-work clock. */
    private WebContentActivity openAttendancePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        TencentLocationManager.setTestLocation(nanshan());
        WebContentActivity page = openPage("attendance/index.html");
        bridge(page).htmlTransferAndroidView2("OUTSIDE_PUNCH_CLOCK", "att-1", "2026-09-04 09:00:00", "");
        return page;
    }

    /** Taps the photo, and the camera app writes its photo where the screen asked and answers OK. */
    private void takePhoto(OutWorkClockActivity clock) throws Exception {
        clock.mBinding.ivPhoto.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(clock).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", new File(app.getExternalFilesDir(null), output.getLastPathSegment()));
        shadowOf(clock).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void outWorkClockInTakesAPhotoAndPunches() throws Exception {
        WebContentActivity page = openAttendancePage();
        OutWorkClockActivity clock = Robolectric.buildActivity(OutWorkClockActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        UiWait.until(() -> "中国广东省深圳市南山区科技园路1号".contentEquals(clock.mBinding.tvPosition.getText())
                && ReflectionHelpers.getField(clock, "ossTokenBean") != null);
        clock.mBinding.tvSureClock.performClick();
        assertEquals("外勤打卡需要拍照！", ShadowToast.getTextOfLatestToast());

        takePhoto(clock);
        UiWait.until(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));

        clock.mBinding.etReason.setText("拜访客户");
        clock.mBinding.tvSureClock.performClick();
        UiWait.until(clock::isFinishing);
        assertEquals(1, shadowOf(page.getWebView()).getReloadInvocations()); // the attendance page is loaded anew
        Map<String, Object> punch = server.db.all("outClockIn").get(0);
        assertEquals("2026-09-04 09:00:00", punch.get("standardDate"));
        assertEquals("22.54", punch.get("latitudeNum"));
        assertEquals("114.05", punch.get("longitudeNum"));
        assertEquals("中国广东省深圳市南山区科技园路1号", punch.get("siteDescribe"));
        assertEquals("拜访客户", punch.get("chockInDescribe"));
        String picture = (String) punch.get("chockInSitePicUrl");
        assertTrue(picture, picture.startsWith(server.baseUrl() + "oss/qiniu/"));
        assertTrue(server.db.get("ossObject", picture.substring((server.baseUrl() + "oss/").length())) != null);
    }

    /** A photo the object store refuses (its token ran out) takes the progress away, so the user can shoot again. */
    @Test
    public void outWorkPhotoTheStoreRefusesClosesTheProgress() throws Exception {
        OutWorkClockActivity clock = Robolectric.buildActivity(OutWorkClockActivity.class, shadowOf(openAttendancePage()).getNextStartedActivityForResult().intent).setup().get();
        UiWait.until(() -> ReflectionHelpers.getField(clock, "ossTokenBean") != null);
        for (Map<String, Object> token : server.db.all("ossToken")) {
            token.put("expires", 0L);
        }

        takePhoto(clock);
        assertNotNull(NetworkProgressUtil.promptDialog);
        UiWait.until(() -> NetworkProgressUtil.promptDialog == null);
        assertNull(ReflectionHelpers.getField(clock, "successImagePath"));
        assertTrue(server.db.all("ossObject").isEmpty());
    }

    @Test
    public void attendanceScopeShowsTheSitesAroundMe() throws Exception {
        String scope = "{\"wifilist\":[\"office-5G\"],\"gpsList\":[{\"latitudeNum\":\"22.542\",\"longitudeNum\":\"114.05\","
                + "\"effectiveNum\":\"100\",\"siteMask\":\"总部\"},{\"latitudeNum\":\"22.60\",\"longitudeNum\":\"114.05\","
                + "\"effectiveNum\":\"300\",\"siteMask\":\"仓库\"},{\"latitudeNum\":\"22.54\",\"longitudeNum\":\"114.05\","
                + "\"effectiveNum\":\"50\",\"siteMask\":\"门店\"}]}";
        WebContentActivity page = openPage("attendance/index.html");
        WebInterface android = bridge(page);

        android.htmlTransferAndroidView1("attendanceRange", URLEncoder.encode(scope, "UTF-8"));
        Intent noFix = shadowOf(page).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(AttendanceScopeActivity.class, noFix).setup();
        UiWait.until(() -> "定位失败:no location fix".equals(ShadowToast.getTextOfLatestToast()));

        TencentLocationManager.setTestLocation(nanshan());
        android.htmlTransferAndroidView1("attendanceRange", URLEncoder.encode(scope, "UTF-8"));
        AttendanceScopeActivity screen = Robolectric.buildActivity(AttendanceScopeActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        UiWait.until(() -> "广东省深圳市南山区科技园路1号".contentEquals(screen.mBinding.tvMyLocation.getText()));
        assertEquals(3, screen.mBinding.llOfficeSites.getChildCount());
        assertTrue(UiWait.findText(screen.mBinding.llOfficeSites, "总部") != null);
        assertTrue(UiWait.findText(screen.mBinding.llOfficeSites, "距我122m") != null);
        assertTrue(UiWait.findText(screen.mBinding.llOfficeSites, "距我6.3km") != null);
        assertTrue(UiWait.findText(screen.mBinding.llOfficeSites, "距我0.0m") != null);
        assertTrue(UiWait.findText(screen.mBinding.llOfficeWifi, "office-5G") != null);
        assertEquals(4, screen.mBinding.mapView.getMap().getScreenMarkers().size());
    }

    @Test
    public void pickedMapPointGoesBackToThePage() throws Exception {
        TencentLocationManager.setTestLocation(nanshan());
        WebContentActivity page = openPage("questionnaire/fill.html");
        bridge(page).htmlTransferAndroidView("SHOW_MAP");
        ShadowActivity.IntentForResult toMap = shadowOf(page).getNextStartedActivityForResult();
        MapLocationChooseActivity map = Robolectric.buildActivity(MapLocationChooseActivity.class, toMap.intent).setup().get();
        // the fix moves the map there; its centre is the point picked, named by the reverse geocoding
        shadowOf(Looper.getMainLooper()).idle();
        map.onBackPressed();
        assertEquals(708, shadowOf(map).getResultCode());
        shadowOf(page).receiveResult(toMap.intent, 708, shadowOf(map).getResultIntent());
        assertEquals("javascript:SHOW_MAP('114.05_22.54_22.540000,114.050000')", loaded(page));
    }

    /** The page asks for the map at a point; the device's fix elsewhere does not replace the point handed back. */
    @Test
    public void mapShownAtAPointGivesThatPointBack() throws Exception {
        TencentLocationManager.setTestLocation(nanshan());
        WebContentActivity page = openPage("questionnaire/fill.html");
        bridge(page).htmlTransferAndroidView1("SHOW_MAP", "{\"latitudeNum\":22.526,\"longitudeNum\":113.944}");
        ShadowActivity.IntentForResult toMap = shadowOf(page).getNextStartedActivityForResult();
        MapLocationChooseActivity map = Robolectric.buildActivity(MapLocationChooseActivity.class, toMap.intent).setup().get();
        // the map settles on the point, then the fix at Nanshan arrives
        shadowOf(Looper.getMainLooper()).idle();
        map.onBackPressed();
        shadowOf(page).receiveResult(toMap.intent, 708, shadowOf(map).getResultIntent());
        assertEquals("javascript:SHOW_MAP('113.944_22.526_22.526000,113.944000')", loaded(page));
    }

    @Test
    public void amapChooseMapConfirmsTheFixAndRefusesWithoutOne() throws Exception {
        WebContentActivity page = openPage("questionnaire/fill.html");
        bridge(page).htmlTransferAndroidView("SHOW_QUESTION_MAP");
        ShadowActivity.IntentForResult toMap = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ChooseLocationMapActivity.class.getName(), toMap.intent.getComponent().getClassName());
        ChooseLocationMapActivity map = Robolectric.buildActivity(ChooseLocationMapActivity.class, toMap.intent).setup().get();
        // no fix yet: the screen says so and has nothing to confirm
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        ((TextView) map.findViewById(R.id.tv_sure)).performClick();
        assertEquals("请选择当前位置", ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isFinishing());

        AMapLocationClient.setTestLocation(new AMapLocation(22.54, 114.05)
                .withAddress("中国", "广东省", "深圳市", "南山区", "科技园路", "1号", "0755", "440305"));
        UiWait.until(() -> "深圳市南山区科技园路1号".contentEquals(map.mBinding.tvPosition.getText()));
        map.mBinding.tvSure.performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(page).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("javascript:SHOW_QUESTION_MAP('{\"lat\":22.54,\"lon\":114.05,\"address\":\"深圳市南山区科技园路1号\"}')",
                loaded(page));
    }
}
