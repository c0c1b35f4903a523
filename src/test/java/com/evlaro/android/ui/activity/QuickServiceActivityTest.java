/*
 * Drives the quick-service picker through the home tab against a server rule. Setup signs in,
 * seeds three common apps, and saves a choice of one app for the signed-in persona. Each test then
 * opens the picker, taps apps and saves. The saved choice lives in the "userCommonApp" row keyed
 * by company id and persona id, and the tests read that row back to see what the picker sent. The
 * first test adds a second app and expects it on home; the second starts with two saved and
 * expects a third to be refused, leaving the saved list unchanged.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class QuickServiceActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private String chosenId;

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000013", "abc12345", "常用团队");
        PersonaInfoBean me = UserDataUtil.getPersonaInfoBean();
        // The row key joins company id and persona id with a colon, for example "c1:p1" for
        // company c1 and persona p1; later lookups build the same key, so both must be built the
        // same way.
        chosenId = me.getCompany().getId() + ":" + me.getId();
        server.db.put("permission", Db.row("functionId", "151", "menuId", "15"));
        server.db.put("commonApp", Db.row("id", "7", "title", "考勤打卡", "subheading", "每日打卡", "url", "attendance/index.html", "sort", 1));
        server.db.put("commonApp", Db.row("id", "8", "title", "访客登记", "subheading", "登记来访", "url", "visitor/index.html", "sort", 2));
        server.db.put("commonApp", Db.row("id", "9", "title", "会议室", "subheading", "预约会议室", "url", "meeting/index.html", "sort", 3));
        // Only app "7" starts as chosen, so the picker's first list holds one entry and the second
        // list offers the other apps.
        server.db.put("userCommonApp", Db.row("id", chosenId, "commonAppIds", Arrays.asList("7")));
    }

    /**
     * The home tab's "添加自定义" tile, as the home screen opens it.
     */
    private QuickServiceActivity openFromHome(MainActivity main, HomeFragment[] home) throws Exception {
        main.findViewById(R.id.ll_center).performClick();
        // The fragment goes back through the one-element array because the method already returns
        // the picker, and the caller later waits on the home content.
        home[0] = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // The tile appears only after the home content has loaded, so clicking before this wait
        // would find no view.
        UiWait.until(() -> UiWait.findText(home[0].mBinding.llContent, "添加自定义") != null);
        home[0].mBinding.llContent.findViewById(R.id.rl_module2).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the picker is built from it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QuickServiceActivity.class.getName(), intent.getComponent().getClassName());
        QuickServiceActivity quick = Robolectric.buildActivity(QuickServiceActivity.class, intent).setup().get();
        // Waiting for an unchosen app in the second list makes sure the offered apps have loaded
        // before the caller taps one.
        UiWait.until(() -> UiWait.findText(quick.mBinding.recyclerview2, "访客登记") != null);
        return quick;
    }

    @Test
    public void addingAnAppSavesItAndShowsItOnHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        QuickServiceActivity quick = openFromHome(main, home);
        assertNotNull(UiWait.findText(quick.mBinding.recyclerview1, "考勤打卡"));

        // Tapping an offered app moves it into the chosen list; with one app already chosen, the
        // count becomes two, and the wait confirms the move before saving.
        UiWait.item(quick.mBinding.recyclerview2, "访客登记").performClick();
        UiWait.until(() -> UiWait.findText(quick.mBinding.recyclerview1, "访客登记") != null);
        quick.mBinding.tvSave.performClick();
        UiWait.until(quick::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The order follows the order of choosing: "7" was seeded and "8" was added.
        assertEquals(Arrays.asList("7", "8"), server.db.get("userCommonApp", chosenId).get("commonAppIds"));
        // Home shows the new title after the picker closes, without the tab being reopened.
        UiWait.until(() -> UiWait.findText(home[0].mBinding.llContent, "访客登记") != null);
    }

    @Test
    public void aThirdAppIsRefused() throws Exception {
        // Replaces the setup's single choice with two, which reaches the limit the picker
        // enforces.
        server.db.put("userCommonApp", Db.row("id", chosenId, "commonAppIds", Arrays.asList("7", "8")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_center).performClick();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        UiWait.until(() -> UiWait.findText(home.mBinding.llContent, "访客登记") != null);
        // with two apps on home, a long press opens the editor, whose "更多" opens the screen
        home.mBinding.llContent.findViewById(R.id.rl_module1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_more_module).performClick();
        QuickServiceActivity quick = Robolectric.buildActivity(QuickServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        UiWait.until(() -> UiWait.findText(quick.mBinding.recyclerview2, "会议室") != null);

        UiWait.item(quick.mBinding.recyclerview2, "会议室").performClick();
        // The refused tap only shows a toast; the chosen list keeps two apps, so saving next sends
        // the same ids back.
        assertEquals("最多添加两个常用应用", ShadowToast.getTextOfLatestToast());
        quick.mBinding.tvSave.performClick();
        UiWait.until(quick::isFinishing);
        assertEquals(Arrays.asList("7", "8"), server.db.get("userCommonApp", chosenId).get("commonAppIds"));
    }
}
