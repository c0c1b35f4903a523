/*
 * Checks that each tab of the main screen's bottom bar shows its own page in the view pager, with
 * that page's fragment resumed. The user is signed in against the rule's server before any
 * activity is built, because the main screen expects a session. After every click, currentPage
 * settles the main looper, reads the fragment at the pager's current index and asserts it is
 * resumed.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.ContactFragment;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.ui.fragment.MessageFragment;
import com.evlaro.android.ui.fragment.WorkCloudFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000003", "abc12345", "测试团队");
    }

    /**
     * The fragment of the current page, which must be the one resumed.
     */
    private Fragment currentPage(MainActivity activity) {
        // Clicks and page changes post work to the main looper, so it is run to idle first.
        // Without this, the current item and the fragment's lifecycle could still show the
        // previous tab.
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is cast to MyViewPagerAdapter so the fragment can be fetched by index. Any
        // other adapter type fails the cast and so fails the test.
        Fragment fragment = ((MyViewPagerAdapter) activity.mBinding.viewPager.getAdapter()).getItem(activity.mBinding.viewPager.getCurrentItem());
        assertTrue(fragment.isResumed());
        return fragment;
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no click yet, the pager is expected to start on the message page.
        assertTrue(currentPage(activity) instanceof MessageFragment);

        activity.findViewById(R.id.ll_contact).performClick();
        assertTrue(currentPage(activity) instanceof ContactFragment);

        activity.findViewById(R.id.ll_work_cloud).performClick();
        assertTrue(currentPage(activity) instanceof WorkCloudFragment);

        activity.findViewById(R.id.ll_center).performClick();
        // The center button is expected to move the pager to index 4, and the page there is
        // HomeFragment.
        assertEquals(4, activity.mBinding.viewPager.getCurrentItem());
        assertTrue(currentPage(activity) instanceof HomeFragment);
    }
}
