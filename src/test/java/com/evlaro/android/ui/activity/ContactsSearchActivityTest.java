/*
 * Checks the contacts search screen against the replacement server, using three seeded people: a
 * colleague added through the web employee endpoint, an accepted friend, and a user with a
 * matching name but no link to the app user. The search button is driven through three states.
 * Empty input shows a prompt toast, and a one-character query lists the colleague and friend
 * sections but not the stranger. A query matching nobody clears the results and shows the empty
 * view.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.ContactsSeed.appToken;
import static com.evlaro.android.ui.activity.ContactsSeed.ok;
import static com.evlaro.android.ui.activity.ContactsSeed.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Searching colleagues and friends from the contacts tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSearchActivityTest {
    private static final String ME = "13800000003";
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn(ME, "abc12345", "测试团队");
    }

    @Test
    public void searchShowsColleaguesAndFriends() throws Exception {
        String company = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        // The employee save is made with the app user's own token and uses the company id for both
        // company and office, placing the new person in the app user's company.
        ok(ContactsSeed.post(server, appToken(), "app/office/saveEmpFromInputForWeb/1", "toCompanyId", company,
                "toOfficeId", company, "mobile", "13900000002", "name", "王小明"));
        // befriend has the new user send a request that the app user accepts, so search sees an
        // accepted friend.
        ContactsSeed.befriend(server, ContactsSeed.user(server, "13900000001", "王大力"), ME);
        // The name matches the query, but this user is neither colleague nor friend, so search
        // must leave them out.
        ContactsSeed.user(server, "13900000009", "王路人");
        // as the contacts tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsSearchActivity.class).putExtra("businessFunctionId", "1");
        ContactsSearchActivity activity = Robolectric.buildActivity(ContactsSearchActivity.class, intent).setup().get();

        Views.tap(activity.mBinding.ibSearch);
        assertEquals("请输入姓名/手机号查询", ShadowToast.getTextOfLatestToast());

        activity.mBinding.etSearch.setText("王");
        Views.tap(activity.mBinding.ibSearch);
        // Results arrive asynchronously. The test waits for the colleague first, then checks the
        // section headings and the friend in one pass.
        UiWait.until(() -> texts(activity).contains("王小明"));
        assertTrue(texts(activity).containsAll(Arrays.asList("公司同事", "我的好友", "王大力")));
        assertFalse(texts(activity).contains("王路人"));

        activity.mBinding.etSearch.setText("无此人");
        Views.tap(activity.mBinding.ibSearch);
        // Waits until the earlier colleague has gone, so the empty view check reads the state left
        // by the second query.
        UiWait.until(() -> !texts(activity).contains("王小明"));
        assertEquals(android.view.View.VISIBLE, activity.mBinding.llEmpty.getVisibility());
    }
}
