/*
 * Drives the company newspaper flow against the replacement server: newspaper notices pushed
 * through the IM peer, one for another company and two for the signed-in company, then the main
 * tab's conversation item, the newspaper list and the page a row opens. The list must hold only
 * this company's issues, and opening one must leave a read record for the user at the server. The
 * @Before signs in and starts IM, and the @After logs IM out so each test begins without an IM
 * session.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;

/**
 * The company newspaper: published by the back office, announced in its system conversation, read on its H5 page.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyNewspaperActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000901", "abc12345", "小报团队");
        MyApplication.getInstance().initIM();
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Builds one notice row in which the contents come from the title, and both adUrl and
     * updateDate come from the same day string. The page URL a later click opens therefore shows
     * which row was tapped.
     */
    private static JsonObject newspaper(String companyId, String title, String updateDate) {
        JsonObject row = new JsonObject();
        row.addProperty("companyId", companyId);
        row.addProperty("title", title);
        row.addProperty("contents", title + "的内容");
        row.addProperty("adUrl", Constant.BASE_URL + "newspaper/" + updateDate + ".html");
        row.addProperty("updateDate", updateDate + " 09:00:00");
        return row;
    }

    @Test
    public void newspaperOfTheCompanyIsListedAndMarkedRead() throws Exception {
        String company = UserDataUtil.getPersonaInfoBean().getCompanyId();
        // The other company's notice must never be listed. This company's two issues are sent
        // newest first, so the ascending order asserted below comes from the activity and not from
        // arrival order.
        ImPeer.notify("newspaper", newspaper("other-company", "别家小报", "2024-05-03"));
        ImPeer.notify("newspaper", newspaper(company, "五月第二期", "2024-05-10"));
        ImPeer.notify("newspaper", newspaper(company, "五月第一期", "2024-05-01"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.getWindow().getDecorView();
        // The conversation item shows the title of the last notice sent, which is why it is found
        // by that title rather than by the newest issue.
        UiWait.until(() -> UiWait.findText(tab, "五月第一期") != null);
        UiWait.item(tab, "五月第一期").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The newspaper system conversation is opened with targetId "2".
        assertEquals("2", open.getStringExtra("targetId"));

        CompanyNewspaperActivity paper = Robolectric.buildActivity(CompanyNewspaperActivity.class, open).setup().get();
        // Waits for both an adapter and exactly two rows; a third row would mean the other
        // company's issue got through.
        UiWait.until(() -> paper.mBinding.recyclerview.getAdapter() != null && paper.mBinding.recyclerview.getChildCount() == 2);
        assertNotNull(UiWait.findText(paper.mBinding.recyclerview.getChildAt(0), "五月第一期"));
        assertNotNull(UiWait.findText(paper.mBinding.recyclerview.getChildAt(1), "五月第二期"));
        assertNull(UiWait.findText(paper.mBinding.recyclerview, "别家小报"));

        // Clicks the detail area of the second row, the later issue, and expects the page URL
        // built from that row's own day string.
        paper.mBinding.recyclerview.getChildAt(1).findViewById(R.id.rl_detail).performClick();
        Intent page = shadowOf(paper).getNextStartedActivity();
        assertEquals(Constant.BASE_URL + "newspaper/2024-05-10.html", page.getStringExtra("url"));
        assertEquals("company_newspaper", page.getStringExtra("TAG"));
        // The read mark reaches the server asynchronously, so the test polls the newspaperRead
        // rows for this user until one appears.
        UiWait.until(() -> !server.db.where("newspaperRead", "userId", UserDataUtil.getUserId()).isEmpty());
    }
}
