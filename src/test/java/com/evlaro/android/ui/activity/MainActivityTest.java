package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.ContactFragment;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.ui.fragment.MessageFragment;
import com.evlaro.android.ui.fragment.WorkCloudFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = new StubServer();
        server.start(0);
        Constant.BASE_URL = server.baseUrl() + "pxprod/";
        LoginSeed.signIn("13800000003", "abc12345", "测试团队");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    /**
     * The fragment of the current page, which must be the one resumed.
     */
    private Fragment currentPage(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = ((MyViewPagerAdapter) activity.mBinding.viewPager.getAdapter()).getItem(activity.mBinding.viewPager.getCurrentItem());
        assertTrue(fragment.isResumed());
        return fragment;
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(currentPage(activity) instanceof MessageFragment);

        activity.findViewById(R.id.ll_contact).performClick();
        assertTrue(currentPage(activity) instanceof ContactFragment);

        activity.findViewById(R.id.ll_work_cloud).performClick();
        assertTrue(currentPage(activity) instanceof WorkCloudFragment);

        activity.findViewById(R.id.ll_center).performClick();
        assertEquals(4, activity.mBinding.viewPager.getCurrentItem());
        assertTrue(currentPage(activity) instanceof HomeFragment);
    }
}
