/*
 * Drives the profile tab end to end under Robolectric. A server rule and a seeded sign-in supply
 * the user, MainActivity is built, and a fake drag moves the pager onto the profile page. The test
 * then checks the shown texts and cache size and follows each entry through the Application
 * shadow's queue of started activities. Last, it clears the cache through its confirm dialog. Each
 * tap reads one queued intent, so the entries are tapped one after another with nothing else
 * started between them.
 */
package com.evlaro.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.AboutUsActivity;
import com.evlaro.android.ui.activity.AlterPasswordActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.PersonalSettingActivity;
import com.evlaro.android.ui.activity.SystemSettingActivity;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The profile page “我的” (FiveFragment): a swipe left from the home page reaches it; it shows the user and
 * opens its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FiveFragmentTest {
    /**
     * The tap helper reads started intents from this Application's shadow, and the cache file is
     * written into its cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // Runs before each test so the profile has a signed-in user; the mobile and team name
        // given here are the texts later asserted on the page.
        LoginSeed.signIn("13800000102", "abc12345", "我的团队");
    }

    /**
     * Clicks the view showing the given text and returns the class name of the next started
     * activity. getNextStartedActivity removes the intent it returns, so consecutive calls each
     * see only their own tap. A tap that starts nothing makes getComponent fail on null.
     */
    private String tap(View page, String text) {
        Views.click(page, text);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void swipeFromHomeOpensProfileAndItsEntries() throws Exception {
        // Writes 2048 bytes into the cache directory before the activity is built, so the size
        // shown on opening is not "0K" and the later clear has something to remove.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.bin"))) {
            out.write(new byte[2048]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fake drag starts from the page ll_center selects; the assertion below expects it to
        // end on index 5.
        main.findViewById(R.id.ll_center).performClick();
        ViewPager pager = main.mBinding.viewPager;
        pager.beginFakeDrag();
        // A negative offset of 0.7 widths drags the content left past the halfway point, so
        // endFakeDrag settles on the next page rather than snapping back.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // 600 ms of looper time lets the callbacks posted for the settle animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Robolectric draws no frames: let the pager finish its settle scroll as the frames would
        pager.computeScroll();
        pager.computeScroll();
        // Runs what the scroll posted so the resumed state checked below is in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, pager.getCurrentItem());
        // The adapter's getItem returns the fragment at the current position; the cast fails if
        // page 5 is not a FiveFragment.
        FiveFragment five = (FiveFragment) ((MyViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(five.isResumed());
        View page = five.getView();
        // containsAll ignores order and extra texts; only the title, the signed-in mobile and the
        // team name must appear.
        assertTrue(Views.texts(page).containsAll(Arrays.asList("我的", "13800000102", "我的团队")));
        // getFormatSize shows "0K" for sizes under 1024 bytes, so any other text shows the
        // 2048-byte file was counted.
        assertNotEquals("0K", five.mBinding.tvCache.getText().toString());

        assertEquals(AlterPasswordActivity.class.getName(), tap(page, "修改密码"));
        assertEquals(SystemSettingActivity.class.getName(), tap(page, "系统设置"));
        assertEquals(AboutUsActivity.class.getName(), tap(page, "关于"));
        // The profile row is tapped by its mobile text, and its intent is kept because its
        // companyId extra must also match the signed-in user's.
        Views.click(page, "13800000102");
        Intent self = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalSettingActivity.class.getName(), self.getComponent().getClassName());
        assertEquals(UserDataUtil.getPersonaInfoBean().getCompanyId(), self.getStringExtra("companyId"));

        Views.click(page, "清除缓存");
        // The confirm dialog is the latest dialog Robolectric recorded; its decor view is searched
        // for texts like any other view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Views.texts(dialog).contains("确定要清除缓存吗"));
        Views.click(dialog, "确定");
        // Idling lets work the clear posted to the main looper update the label before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // "0K" after clearing means the remaining cache is below 1024 bytes.
        assertEquals("0K", five.mBinding.tvCache.getText().toString());
    }
}
