/*
 * Tests the alert report screen against a stub server. Each test seeds two alarm types, each with
 * one child, for the signed-in company. The device location is faked through
 * TencentLocationManager.setTestLocation or left unset. The first test reaches the form from the
 * home page and checks the stored alarm row; the second fills the form step by step and checks
 * each refusal toast.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.utils.UserDataUtil;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import backend.Db;

/**
 * After setUp, the location service is started and the location permissions are granted, so any
 * failure comes only from whether a test location is set.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertReportActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000017", "abc12345", "上报团队");
        // as the app does at start once the declaration is agreed
        MyApplication.getInstance().initTencentLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        String company = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        // 火灾 sorts first with child 厨房起火; 其他 sorts second with child 其他事件, and choosing it shows
        // the notice and requires supplementary text.
        server.db.put("alarmType", Db.row("id", "5", "companyId", company, "level", "1", "details", "火灾", "sort", 1,
                "child", Arrays.asList(Db.row("id", 51, "level", "2", "details", "厨房起火"))));
        server.db.put("alarmType", Db.row("id", "9", "companyId", company, "level", "3", "details", "其他", "sort", 2,
                "child", Arrays.asList(Db.row("id", 91, "level", "3", "details", "其他事件"))));
    }

    @After
    public void stopServer() {
        // Clears the test location so that a later test starts with no location fix, which the
        // refusal test relies on.
        TencentLocationManager.setTestLocation(null);
    }

    /**
     * A fixed location in 深圳 whose address parts give the expected address text.
     */
    static TencentLocation nanshan() {
        return new TencentLocation(22.54, 114.05).withAddress("中国", "广东省", "深圳市", "南山区", "科技园路", "1号", "440305");
    }

    static void chooseType(AlertReportActivity report, String type) {
        // The click goes to the item's inner rv_event_content view, found once the list shows the
        // given type.
        UiWait.item(report.mBinding.rvEventTypeList, type).findViewById(R.id.rv_event_content).performClick();
    }

    @Test
    public void reportFromHomeStoresTheEventWithItsTypeAndAddress() throws Exception {
        // Seeds the permission row the home page needs before it shows the report entry that the
        // test waits for.
        server.db.put("permission", Db.row("functionId", "150", "menuId", "15"));
        TencentLocationManager.setTestLocation(nanshan());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_center).performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        UiWait.until(() -> home.mBinding.llContent.findViewById(R.id.rl_alert_report) != null);
        home.mBinding.llContent.findViewById(R.id.rl_alert_report).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AlertReportActivity.class.getName(), intent.getComponent().getClassName());

        AlertReportActivity report = Robolectric.buildActivity(AlertReportActivity.class, intent).setup().get();
        // The screen shows the address without the province, while the stored row includes 广东省, as
        // asserted at the end.
        UiWait.until(() -> "深圳市南山区科技园路1号".contentEquals(report.mBinding.tvAddress.getText())
                && UiWait.findText(report.mBinding.rvEventTypeList, "火灾") != null);
        chooseType(report, "火灾");
        UiWait.until(() -> UiWait.findText(report.mBinding.rvEventChildTypeList, "厨房起火") != null);
        report.mBinding.tvReport.performClick();
        // Choosing a type without one of its children is refused.
        assertEquals("请选择详细事件类别", ShadowToast.getTextOfLatestToast());
        UiWait.findText(report.mBinding.rvEventChildTypeList, "厨房起火").performClick();
        report.mBinding.etPublishText.setText("三楼厨房冒烟");
        report.mBinding.tvReport.performClick();
        UiWait.until(report::isFinishing);

        assertEquals("上报成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> alarm = server.db.all("alarm").get(0);
        assertEquals("火灾", alarm.get("oneAlarmType"));
        assertEquals("厨房起火", alarm.get("twoAlarmType"));
        assertEquals("三楼厨房冒烟", alarm.get("details"));
        assertEquals("广东省深圳市南山区科技园路1号", alarm.get("address"));
        // The latitude is stored as text.
        assertEquals("22.54", alarm.get("latitude"));
    }

    @Test
    public void reportIsRefusedWithoutTypeTextOrLocation() throws Exception {
        // Opened directly with no test location set, so locating fails with the "no location fix"
        // message.
        AlertReportActivity report = Robolectric.buildActivity(AlertReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlertReportActivity.class)).setup().get();
        UiWait.until(() -> UiWait.findText(report.mBinding.rvEventTypeList, "其他") != null);
        assertEquals("定位失败:no location fix", ShadowToast.getTextOfLatestToast());

        report.mBinding.tvReport.performClick();
        assertEquals("请选择事件类别", ShadowToast.getTextOfLatestToast());
        chooseType(report, "其他");
        UiWait.until(() -> UiWait.findText(report.mBinding.rvEventChildTypeList, "其他事件") != null);
        assertEquals(View.VISIBLE, report.mBinding.tvNotice.getVisibility());
        report.mBinding.tvReport.performClick();
        assertEquals("请填写事件内容补充", ShadowToast.getTextOfLatestToast());
        report.mBinding.etPublishText.setText("门口有人摔倒");
        report.mBinding.tvReport.performClick();
        // With type, child and text all given, the report is still refused without a location, and
        // no alarm row is stored.
        assertEquals("当前页面获取定位失败，请返回首页刷新或重新进入app", ShadowToast.getTextOfLatestToast());

        assertTrue(server.db.all("alarm").isEmpty());
    }
}
