/*
 * Drives the alert report screen through its address chooser against the test server and checks
 * that the map point picked there is what the stored alarm holds. Setup signs in, starts Tencent
 * location, grants both location permissions, seeds one top-level alarm type with one child for
 * the user's company, and fixes the test location. The test opens the chooser from the report
 * screen, moves the map camera, returns the result by hand, picks the type and child, and reports.
 * It then reads the first alarm row the server stored.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.UserDataUtil;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Map;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class EventAddressChooseActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // Every test starts from a signed-in user, so the company id read from UserDataUtil
        // further down is already set.
        LoginSeed.signIn("13800000018", "abc12345", "选址团队");
        MyApplication.getInstance().initTencentLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The child type sits inside the parent's "child" list, so the report screen can only show
        // it after the parent is chosen.
        server.db.put("alarmType", Db.row("id", "5", "companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId(), "level", "1",
                "details", "火灾", "sort", 1, "child", Arrays.asList(Db.row("id", 51, "level", "2", "details", "厨房起火"))));
        TencentLocationManager.setTestLocation(AlertReportActivityTest.nanshan());
    }

    @After
    public void stopServer() {
        // The test location is static state, so it is cleared here to keep it out of later tests.
        TencentLocationManager.setTestLocation(null);
    }

    @Test
    public void thePointPickedOnTheMapIsTheOneReported() throws Exception {
        AlertReportActivity report = Robolectric.buildActivity(AlertReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlertReportActivity.class)).setup().get();
        UiWait.until(() -> "深圳市南山区科技园路1号".contentEquals(report.mBinding.tvAddress.getText()));
        report.mBinding.vCoverView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(EventAddressChooseActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The report screen must open the chooser for a result with this request code, or the
        // result handed back below would not reach its address field.
        assertEquals(1009, opened.requestCode);

        EventAddressChooseActivity choose = Robolectric.buildActivity(EventAddressChooseActivity.class, opened.intent).setup().get();
        // The map is taken to be the last child the chooser added to llMap.
        MapView map = (MapView) choose.mBinding.llMap.getChildAt(choose.mBinding.llMap.getChildCount() - 1);
        // The chooser's address field shows bare coordinates to six decimals, so waiting for them
        // proves it has taken its starting point.
        UiWait.until(() -> "22.540000,114.050000".contentEquals(choose.mBinding.tvAddress.getText()));
        // the user drags the map; the pin stays in the middle, on the new point
        map.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.55, 114.06)));
        UiWait.until(() -> "22.550000,114.060000".contentEquals(choose.mBinding.tvAddress.getText()));
        choose.mBinding.llBack.performClick();
        // Tapping back in the chooser must end it with RESULT_OK, since the report screen only
        // takes the address on that code.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // Robolectric does not deliver the result itself, so the chooser's result intent is passed
        // back to the report screen here.
        shadowOf(report).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("22.550000,114.060000", report.mBinding.tvAddress.getText().toString());
        AlertReportActivityTest.chooseType(report, "火灾");
        UiWait.until(() -> UiWait.findText(report.mBinding.rvEventChildTypeList, "厨房起火") != null);
        UiWait.findText(report.mBinding.rvEventChildTypeList, "厨房起火").performClick();
        report.mBinding.tvReport.performClick();
        UiWait.until(report::isFinishing);

        Map<String, Object> alarm = server.db.all("alarm").get(0);
        // The address keeps the six-decimal text, while latitude and longitude are stored as
        // shorter strings: 22.55 and 114.06.
        assertEquals("22.550000,114.060000", alarm.get("address"));
        assertEquals("22.55", alarm.get("latitude"));
        assertEquals("114.06", alarm.get("longitude"));
    }
}
