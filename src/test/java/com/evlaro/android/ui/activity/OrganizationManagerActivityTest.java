/*
 * Tests the team's organisation manager against a stub server that CompanyCertificationTest starts
 * before each test. Each change made on screen is checked in the server's tables and in the view.
 * open() seeds the manager's permission, stores it as the app does, and waits until the level and
 * company name are loaded. Settings are checked through the server's companySetting and company
 * rows, keyed by the seeded company id.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.StubServer;

/**
 * The organisation manager of the team's admin: name, logo, switches, display level and its links.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationManagerActivityTest {
    /**
     * Starting the stub server is expected to change the shared base URL. The value read when
     * JUnit creates the test instance, once per test, is restored after each test so no other test
     * talks to a stopped server.
     */
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = CompanyCertificationTest.startServer();
        LoginSeed.signIn("13800000041", "abc12345", "管理团队");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    /**
     * Grants the organisation-manager functions (menu 100, function 56) in the back office, stores the
     * user's permissions as MainActivity does, and opens the manager as the organisation screen does.
     */
    static OrganizationManagerActivity open() throws Exception {
        OrgSeed.seed("permission", "[{\"id\":\"perm-100-56\",\"menuId\":\"100\",\"functionId\":\"56\",\"menuOpr\":["
                + "{\"id\":\"120\"},{\"id\":\"121\"},{\"id\":\"164\"},{\"id\":\"165\"},{\"id\":\"166\"},{\"id\":\"168\"},"
                + "{\"id\":\"169\"},{\"id\":\"170\"},{\"id\":\"250\"},{\"id\":\"25020231107001\"}]}]");
        // The permission is stored on the client after it is seeded, because the screen reads the
        // stored permissions and not the server.
        OrgSeed.storePermissions();
        Intent intent = new Intent().putExtra("companyMessageBean", UserDataUtil.getCompanyMessageBean())
                .putExtra("logoId", OrgSeed.companyId());
        OrganizationManagerActivity manager = Robolectric.buildActivity(OrganizationManagerActivity.class, intent).setup().get();
        // The wait holds until both the display level ends in "级" and the company name is filled,
        // so the first reads in a test see loaded values.
        UiWait.until(() -> manager.mBinding.tvTreeLevel.getText().toString().endsWith("级")
                && manager.mBinding.tvCompanyName.getText().length() > 0);
        return manager;
    }

    @Test
    public void managerEditsNameSwitchesAndLevel() throws Exception {
        OrganizationManagerActivity manager = open();
        // This row is read once and then polled by the waits below without being fetched again.
        Map<String, Object> setting = server.db.get("companySetting", OrgSeed.companyId());
        assertEquals("管理团队", manager.mBinding.tvCompanyName.getText().toString());
        assertEquals("企业认证", manager.mBinding.tvCompanyAuthentication.getText().toString());
        assertTrue(manager.mBinding.ibAllowInvite.isSelected());

        // Each switch is tapped and then awaited in the setting row before the next one, so one
        // server update finishes before the next begins.
        Views.tap(manager.mBinding.ibAllowInvite);
        UiWait.until(() -> Integer.valueOf(1).equals(setting.get("enableInvite")));
        Views.tap(manager.mBinding.ibContainChild);
        UiWait.until(() -> Integer.valueOf(1).equals(setting.get("countChild")));

        manager.mBinding.tvCompanyName.performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_group_name)).setText("管理团队二部");
        nameDialog.findViewById(R.id.tv_confirm).performClick();
        UiWait.until(() -> "管理团队二部".equals(server.db.get("company", OrgSeed.companyId()).get("name")));
        UiWait.until(() -> "管理团队二部".contentEquals(manager.mBinding.tvCompanyName.getText()));

        manager.mBinding.tvTreeLevel.performClick();
        Dialog levelDialog = ShadowDialog.getLatestDialog();
        ((WheelView) levelDialog.findViewById(R.id.wheelView)).setCurrentItem(3);
        levelDialog.findViewById(R.id.tv_sure).performClick();
        UiWait.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, setting.get("orgDisplayLevel"));
        assertEquals("4级", manager.mBinding.tvTreeLevel.getText().toString());

        View[] links = {manager.mBinding.llApplyList, manager.mBinding.llQuitMemberList, manager.mBinding.llActivateMember,
                manager.mBinding.llWaterMark, manager.mBinding.llCompanyAuthentication};
        Class<?>[] screens = {ApplyMemberActivity.class, QuitTeamActivity.class, UnRegisterMemberActivity.class,
                WatermarkSettingActivity.class, CompanyAuthenticationOneActivity.class};
        // links and screens pair by index. Each link must be visible and must start the class at
        // the same position.
        for (int i = 0; i < links.length; i++) {
            assertEquals(View.VISIBLE, links[i].getVisibility());
            links[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void managerOpensWithTheSwitchesHiddenWhenNoPermissionsAreStored() throws Exception {
        // An empty permission store makes the screen hide the invite and sub-department switches
        // when it opens.
        SPUtils.getInstance().putString("permissionJson", "");
        Intent intent = new Intent().putExtra("companyMessageBean", UserDataUtil.getCompanyMessageBean())
                .putExtra("logoId", OrgSeed.companyId());
        OrganizationManagerActivity manager = Robolectric.buildActivity(OrganizationManagerActivity.class, intent).setup().get();
        assertEquals(View.GONE, manager.mBinding.llInviteAndChild.getVisibility());
    }

    @Test
    public void logoChangesOnlyOnceCertified() throws Exception {
        OrganizationManagerActivity manager = open();
        manager.mBinding.ivLogo.performClick();
        // Before certification, a tap on the logo starts no picker.
        assertNull(shadowOf(manager).getNextStartedActivityForResult());

        CompanyCertificationTest.submitCertification();
        // The stub endpoint approves the submitted certification for the seeded company. A fresh
        // manager is then opened to read the new state.
        LoginSeed.stub("__stub/cert/approve", "companyId", OrgSeed.companyId());

        OrganizationManagerActivity certified = open();
        assertEquals("修改认证", certified.mBinding.tvCompanyAuthentication.getText().toString());
        certified.mBinding.tvCompanyName.performClick();
        assertEquals("企业名称不可修改", ShadowToast.getTextOfLatestToast());
        CompanyCertificationTest.pickPhoto(certified, certified.mBinding.ivLogo);
        Map<String, Object> company = server.db.get("company", OrgSeed.companyId());
        UiWait.until(() -> company.get("logo") != null);
        String logo = (String) company.get("logo");
        // The text after "/oss/" (5 characters) is the object key. For ".../oss/k1" that is "k1",
        // and that key must exist in the ossObject table.
        assertTrue(server.db.get("ossObject", logo.substring(logo.indexOf("/oss/") + 5)) != null);
        // Changing the logo leaves the company name unchanged.
        assertEquals("管理团队", company.get("name"));
    }
}
