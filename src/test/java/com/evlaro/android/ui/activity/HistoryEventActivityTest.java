/*
 * Checks the alarm history screen against the stub server. The setup signs in and seeds one alarm
 * type with two sub-types, report files alarms through the app's own API, and open builds the
 * screen. The first test files two reports, marks one of them done directly in the server's store,
 * then reads each row's status by its level label; the second test opens the screen with nothing
 * filed and expects the empty view.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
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
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class HistoryEventActivityTest {
    /**
     * server.db is the stub server's store; the tests read and change it directly, without going
     * through the app.
     */
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000019", "abc12345", "历史团队");
        // The type's id "5" and its children 51 and 52 must match what report sends as
        // oneAlarmTypeId and twoAlarmTypeId, and the child details are what the history test
        // filters alarms by.
        server.db.put("alarmType", Db.row("id", "5", "companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId(), "level", "1",
                "details", "火灾", "sort", 1, "child", Arrays.asList(Db.row("id", 51, "level", "2", "details", "厨房起火"),
                        Db.row("id", 52, "level", "1", "details", "仓库起火"))));
    }

    /**
     * A report as the alert screen sends it.
     */
    private void report(String detailId, String level) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        map.put("longitude", "114.05");
        map.put("latitude", "22.54");
        map.put("address", "广东省深圳市南山区科技园路1号");
        map.put("level", level);
        map.put("oneAlarmTypeId", "5");
        map.put("twoAlarmTypeId", detailId);
        map.put("details", "");
        map.put("fileList", new ArrayList<>());
        // blockingFirst makes the call synchronous, so the alarm row exists before the screen is
        // opened; the assertion fails the test if the server refuses the report.
        assertTrue(RetrofitUtil.getService(ApiService.class)
                .alertReportV2(RequestBodyUtil.getRequestBodyArray(TokenManager.addObjectTokens(map))).blockingFirst().isSuccess());
    }

    /**
     * Nothing in the app starts this screen; it is built as its startActivity builds it.
     */
    private HistoryEventActivity open() {
        // Built with a bare explicit intent that carries no extras.
        return Robolectric.buildActivity(HistoryEventActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryEventActivity.class)).setup().get();
    }

    @Test
    public void historyListsTheUsersReportsWithTheirState() throws Exception {
        // The kitchen report (51) is filed at level "2" and the warehouse report (52) at level
        // "1"; the assertions below find each row by the label of its level.
        report("51", "2");
        report("52", "1");
        // the back office closes the first one
        server.db.all("alarm").stream().filter(a -> "厨房起火".equals(a.get("twoAlarmType"))).findFirst().get().put("status", 1);

        HistoryEventActivity history = open();
        // Waits for the list to fill before any row is looked up.
        UiWait.until(() -> UiWait.findText(history.mBinding.recyclerviewHistory, "一级/紧急") != null);
        assertEquals("处理中", ((TextView) UiWait.item(history.mBinding.recyclerviewHistory, "一级/紧急")
                .findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已完成", ((TextView) UiWait.item(history.mBinding.recyclerviewHistory, "二级/重大")
                .findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, history.mBinding.llEmpty.getVisibility());
    }

    @Test
    public void withoutReportsTheHistoryIsEmpty() throws Exception {
        HistoryEventActivity history = open();
        // The wait is this test's only check: with nothing filed, the empty view must become
        // visible.
        UiWait.until(() -> history.mBinding.llEmpty.getVisibility() == View.VISIBLE);
    }
}
