package com.evlaro.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule public final ServerRule server = new ServerRule();
    /**
     * Filled in setup from the signed-in profile and used to tie seeded rows to this user and
     * company.
     */
    private String companyId;
    private String userId;

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000011", "abc12345", "首页团队");
        PersonaInfoBean me = UserDataUtil.getPersonaInfoBean();
        companyId = me.getCompany().getId();
        userId = me.getId();
        // Every test relies on this row: openHome waits for its contents to appear in noticeView,
        // and without it the wait would never succeed.
        server.db.put("sysNotify", Db.row("userId", userId, "companyId", companyId, "msgType", 6, "title", "公告",
                "contents", "周五系统维护", "createDate", System.currentTimeMillis()));
    }

    /**
     * Builds MainActivity, clicks ll_center and takes the first HomeFragment among the activity's
     * fragments; get throws if there is none. It then blocks until the notice text is shown.
     */
    private HomeFragment openHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_center).performClick();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        UiWait.until(() -> UiWait.findText(home.mBinding.noticeView, "周五系统维护") != null);
        return home;
    }

    @Test
    public void homeShowsBannerNoticeBarCommonModuleAndTodaysTodos() throws Exception {
        // imgUrl points at the test server's own base URL, so the banner image is requested from
        // it.
        server.db.put("banner", Db.row("companyId", companyId, "imgUrl", server.baseUrl() + "banner.png", "sort", 1, "fileType", 1));
        server.db.put("permission", Db.row("functionId", "151", "menuId", "15"));
        server.db.put("commonApp", Db.row("id", "7", "title", "考勤打卡", "subheading", "每日打卡", "url", "attendance/index.html", "sort", 1));
        // userCommonApp is keyed by companyId and userId joined with a colon and lists app 7,
        // linking the seeded commonApp to this user.
        server.db.put("userCommonApp", Db.row("id", companyId + ":" + userId, "commonAppIds", Arrays.asList("7")));
        // forDate is formatted from the current date as yyyy-MM-dd, so the row matches today
        // whenever the test runs.
        server.db.put("waitHandle", Db.row("itemId", "202201", "companyId", companyId, "userId", userId, "count", 3,
                "forDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "title", "待我审批", "subheading", "3 条待审批"));

        HomeFragment home = openHome();

        assertEquals("首页团队", home.mBinding.tvCompanyName.getText().toString());
        // Exactly one banner row was seeded for this company.
        assertEquals(1, home.mBinding.banner.getRealCount());
        UiWait.until(() -> UiWait.findText(home.mBinding.llContent, "考勤打卡") != null);
        // Checked without waiting, so the test relies on "添加自定义" being shown once the common app
        // has appeared.
        assertNotNull(UiWait.findText(home.mBinding.llContent, "添加自定义"));
        UiWait.until(() -> UiWait.findText(home.mBinding.llAlertContent, "待我审批") != null);
    }

    @Test
    public void homeWithoutBannersStillShowsItsNoticeBar() throws Exception {
        HomeFragment home = openHome();
        // With no banner rows the count is zero, while openHome has already shown that the notice
        // bar still loads.
        assertEquals(0, home.mBinding.banner.getRealCount());
    }

    @Test
    public void noticeTabListsTheCompanyNotices() throws Exception {
        server.db.put("notice", Db.row("companyId", companyId, "noticeTitle", "五一放假安排", "typeName", "通知", "isReply", 0,
                "createDate", "2026-04-28 10:00:00"));
        HomeFragment home = openHome();
        // The notice list lives in a child fragment of HomeFragment, so it is found through
        // getChildFragmentManager, not the activity's manager.
        RecyclerView list = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeNoticeFragment)
                .map(f -> ((HomeNoticeFragment) f).mBinding.recyclerview).findFirst().get();
        UiWait.until(() -> UiWait.findText(list, "五一放假安排") != null);
    }

    @Test
    public void circleTabListsColleaguePosts() throws Exception {
        HashMap<String, Object> post = new HashMap<>();
        post.put("content", "今天下午团建");
        // The post is published through the app's own Retrofit service with the signed-in tokens
        // added. blockingFirst waits for the response, so the post exists on the server before the
        // home page loads.
        assertTrue(RetrofitUtil.getService(ApiService.class)
                .publishWorkCircle(RequestBodyUtil.getRequestBodyArray(TokenManager.addObjectTokens(post))).blockingFirst().isSuccess());
        HomeFragment home = openHome();
        // Tab 1 brings up the circle fragment. The wait checks mBinding for null because the
        // fragment can be listed before its binding is set.
        home.mBinding.tabLayout.getTabAt(1).select();
        UiWait.until(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeCircleFragment
                && ((HomeCircleFragment) f).mBinding != null && UiWait.findText(((HomeCircleFragment) f).mBinding.recyclerview, "今天下午团建") != null));
    }
}
