/*
 * Tests adding a function to the user's common-use list. The test opens the work cloud tab and
 * follows its add item into the edit screen. It then marks the 周报 function in edit mode and
 * finishes editing. The server must store that function for the user, and the tab's first group
 * must show it.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.fragment.WorkCloudFragment;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class AddCommonUseActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000016", "abc12345", "编辑团队");
        // One service model is seeded with two functions, 日报 (f1) and 周报 (f2).
        server.db.put("serviceModel", Db.row("id", "m1", "name", "办公", "sort", 1, "serviceFunctions", Arrays.asList(
                Db.row("functionId", "f1", "name", "日报"), Db.row("functionId", "f2", "name", "周报"))));
    }

    @Test
    public void addingAModuleToCommonUseSavesItAndTheWorkCloudShowsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_work_cloud).performClick();
        WorkCloudFragment cloud = (WorkCloudFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkCloudFragment).findFirst().get();
        UiWait.until(() -> UiWait.findText(cloud.mBinding.recyclerview, "添加") != null);
        // Drains the screens started earlier, so the next intent read is the one that the add tap
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens
        }
        Thread.sleep(1100);
        UiWait.item(cloud.mBinding.recyclerview, "添加").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddCommonUseActivity edit = Robolectric.buildActivity(AddCommonUseActivity.class, intent).setup().get();
        UiWait.until(() -> UiWait.findText(edit.mBinding.recyclerview, "周报") != null);

        // The first tap on the edit button enters edit mode, and its text turns to 完成.
        edit.mBinding.tvEdit.performClick();
        assertEquals("完成", edit.mBinding.tvEdit.getText().toString());
        // The condition is already true, so this only runs the main looper for one 50 ms round.
        UiWait.until(() -> true);
        UiWait.item(edit.mBinding.recyclerview, "周报").findViewById(R.id.iv_edit).performClick();
        // The second tap leaves edit mode, saves the choice to the server and closes the screen.
        edit.mBinding.tvEdit.performClick();
        UiWait.until(edit::isFinishing);

        PersonaInfoBean me = UserDataUtil.getPersonaInfoBean();
        // The common-use row is keyed by companyId:userId and holds only f2.
        assertEquals(Collections.singletonList("f2"), server.db.get("commonApplication", me.getCompany().getId() + ":" + me.getId()).get("functionIds"));
        // the first group, 常用应用, now holds it
        UiWait.until(() -> UiWait.findText(cloud.mBinding.recyclerview.getLayoutManager().findViewByPosition(0), "周报") != null);
    }
}
