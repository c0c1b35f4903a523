/*
 * Checks the contacts tab of MainActivity. With two friends seeded on the server, the tab must
 * show the friend count, the team name and each contact, and its new-friend row must start
 * NewFriendActivity. Its other row must open WechatListActivity, which shows the empty state when
 * nothing is seeded. Each test signs in first, and the ServerRule field is what ContactsSeed
 * writes users and friendships through.
 */
package com.evlaro.android.ui.fragment;

import static com.evlaro.android.ui.activity.ContactsSeed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.activity.ContactsSeed;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.NewFriendActivity;
import com.evlaro.android.ui.activity.WechatListActivity;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The contacts tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    private static final String ME = "13800000003";
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // The team name given at sign-in is the text the first test later expects on the tab.
        LoginSeed.signIn(ME, "abc12345", "测试团队");
    }

    /**
     * Clicks the tab button, then runs the main looper's queued work so the pager has switched. It
     * then takes the fragment the adapter gives for the current page.
     */
    private ContactFragment openTab(MainActivity activity) {
        activity.findViewById(R.id.ll_contact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ContactFragment) ((MyViewPagerAdapter) activity.mBinding.viewPager.getAdapter()).getItem(activity.mBinding.viewPager.getCurrentItem());
    }

    @Test
    public void tabShowsCompanyAndFriends() throws Exception {
        // Two users are made and linked to ME, so the tab's friend header should show 2.
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000001", "李四"), ME);
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000002", "王五"), ME);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContactFragment tab = openTab(activity);

        View page = tab.getView();
        // texts gathers the strings shown under the page. The header is matched exactly, two
        // spaces included, and the poll waits for the server data to arrive.
        UiWait.until(() -> texts(page).contains("我的好友  2") && texts(page).contains("测试团队"));
        // The signed-in member's own number is listed next to the friends.
        assertTrue(texts(page).containsAll(Arrays.asList(ME, "李四", "王五")));

        tab.mBinding.llNewFriend.performClick();
        assertEquals(NewFriendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatListOpensFromTheTab() {
        // Nothing is seeded here, so the list screen reached from the tab has nothing to show.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(activity).mBinding.llWechat.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();

        // The list screen is built from the intent the tab recorded. Its texts must include the
        // title and the empty-list text.
        WechatListActivity wechat = Robolectric.buildActivity(WechatListActivity.class, intent).setup().get();
        assertTrue(texts(wechat).containsAll(Arrays.asList("公众号", "暂无公众号")));
    }
}
