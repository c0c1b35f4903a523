/*
 * Tests the questionnaire share started from a web page. share calls the page's JavaScript bridge
 * with share_questionnaire and a URL-encoded JSON payload, checks that QuestionShareActivity was
 * started and builds it from the delivered intent. One test picks a rank and a gender and checks
 * the stored questionnaireShare row. The other sends payloads that the bridge or the server
 * refuse.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.WebContentActivityTest.bridge;
import static com.evlaro.android.ui.activity.WebContentActivityTest.openPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.contrarywind.view.WheelView;
import com.evlaro.android.R;
import com.evlaro.android.bean.share.ShareModel;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

/**
 * A questionnaire page's share_questionnaire: "选择接收人" (QuestionShareActivity) with the ranks of
 * "选择职级" (QuestionRankActivity) and the gender wheel, shared to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionShareActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        // Pages load from the rule's server under pxprod/; this static field is set before signIn
        // and before any page is opened.
        Constant.BASE_H5_URL = server.baseUrl() + "pxprod/";
        LoginSeed.signIn("13800001906", "abc12345", "问卷分享团队");
    }

    /** The page asks to share; the screen it opens, as the bridge starts it. */
    private QuestionShareActivity share(WebContentActivity page, String json) throws Exception {
        // The payload is URL-encoded, as the bridge method receives it.
        bridge(page).htmlTransferAndroidView1("share_questionnaire", URLEncoder.encode(json, "UTF-8"));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionShareActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QuestionShareActivity.class, Views.delivered(intent)).setup().get();
    }

    @Test
    public void aQuestionnaireIsSharedToTheChosenRanksAndGender() throws Exception {
        OrgSeed.department(OrgSeed.department(OrgSeed.companyId(), "研发部"), "前端组");
        WebContentActivity page = openPage("taskQuestion/questionnaire.html");
        // jijcloud is the share type this app takes; companyId is the seeded company's id.
        QuestionShareActivity share = share(page, "{\"type\":\"jijcloud\",\"questionnaireUid\":\"q-1\",\"pageType\":\"question\",\"companyId\":\""
                + OrgSeed.companyId() + "\",\"title\":\"满意度调查\"}");
        // The title from the JSON reaches the screen inside the serializable shareModel extra.
        assertEquals("满意度调查", ((ShareModel) share.getIntent().getSerializableExtra("shareModel")).getTitle());

        share.mBinding.rlSwitchRank.performClick();
        ShadowActivity.IntentForResult toRank = OrgScreens.startedForResult(share);
        QuestionRankActivity rank = OrgScreens.open(QuestionRankActivity.class, toRank);
        // Levels load asynchronously, so the test waits for level 2.
        UiWait.until(() -> Views.find(rank.mBinding.recyclerview, "2") != null);
        // the company's levels, highest first
        assertTrue(Views.find(rank.mBinding.recyclerview.getChildAt(0), "2") != null);
        // Child 1 holds level 1, so the order is 2 then 1.
        assertTrue(Views.find(rank.mBinding.recyclerview.getChildAt(1), "1") != null);
        // Only level 2 is ticked.
        Views.row(rank.mBinding.recyclerview, "2").findViewById(R.id.checkbox).performClick();
        rank.mBinding.tvRankConfirm.performClick();
        // Routes the rank screen's result back to the share screen that started it.
        OrgScreens.returnResult(share, toRank, rank);
        // The count shows one rank picked.
        assertEquals("1", share.mBinding.tvSwitchRankCount.getText().toString());

        share.mBinding.rlSwitchGender.performClick();
        // Turns the gender wheel to index 2, shown as 女 and stored below as "2".
        Views.turn(Views.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class), 2);
        assertEquals("女", share.mBinding.tvSwitchGenderCount.getText().toString());

        share.mBinding.tvQuestionShareConfirm.performClick();
        UiWait.until(share::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = server.db.first("questionnaireShare", r -> "q-1".equals(r.get("questionnaireUid")));
        assertEquals(UserDataUtil.getPersonaInfoBean().getId(), row.get("shareBy"));
        // The rank is sent as its level string.
        assertEquals(Arrays.asList("2"), row.get("levelList"));
        // The wheel choice is stored as the sex value "2".
        assertEquals(Arrays.asList("2"), row.get("sexList"));
    }

    /**
     * The page's share needs the app's share type: none or another type is refused with its message and
     * nothing opens. A share without a questionnaire is refused by the server and the screen stays.
     */
    @Test
    public void sharesTheAppDoesNotTakeAreRefused() throws Exception {
        WebContentActivity page = openPage("taskQuestion/questionnaire.html");
        // A payload with no type at all.
        bridge(page).htmlTransferAndroidView1("share_questionnaire", URLEncoder.encode("{\"questionnaireUid\":\"q-2\"}", "UTF-8"));
        assertEquals("分享类型为空!", ShadowToast.getTextOfLatestToast());
        bridge(page).htmlTransferAndroidView1("share_questionnaire", URLEncoder.encode("{\"type\":\"wechat\",\"questionnaireUid\":\"q-2\"}", "UTF-8"));
        // The refused type is named in the toast.
        assertEquals("分享类型不支持:wechat", ShadowToast.getTextOfLatestToast());
        // Neither refused payload started a screen.
        assertNull(shadowOf(page).getNextStartedActivity());

        // The bridge accepts this payload because the type is right, though it names no
        // questionnaire.
        QuestionShareActivity share = share(page, "{\"type\":\"jijcloud\",\"title\":\"无问卷\"}");
        share.mBinding.tvQuestionShareConfirm.performClick();
        UiWait.until(() -> "问卷不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A server refusal leaves the screen open and stores nothing.
        assertFalse(share.isFinishing());
        assertTrue(server.db.all("questionnaireShare").isEmpty());
    }
}
