/*
 * Holds steps that several department and position tests share: seeding a permission, opening the
 * management level, moving results between screens that Robolectric does not link, and tapping
 * inside list rows. Activities are built by hand with Robolectric. A request recorded by
 * startedForResult must be passed to open to build the child, and then, with the same request, to
 * returnResult once the child is finishing. The class has only static methods and cannot be
 * instantiated.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationStructureNextActivity;
import com.evlaro.android.utils.UserDataUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * Steps the department and position tests share: the management level, results handed back, taps in list rows.
 */
public final class OrgScreens {

    private OrgScreens() {
    }

    /** The back office's grant of the department-setting operations (menu 100, function 2). */
    public static void grantDepartmentRights() throws Exception {
        // Seeds a single permission row whose menuOpr array lists the granted operations by id.
        OrgSeed.seed("permission", "[{\"id\":\"perm-dept-2\",\"menuId\":\"100\",\"functionId\":\"2\",\"menuOpr\":["
                + "{\"id\":\"5\"},{\"id\":\"6\"},{\"id\":\"7\"},{\"id\":\"8\"},{\"id\":\"9\"},{\"id\":\"10\"},{\"id\":\"157\"},"
                + "{\"id\":\"158\"},{\"id\":\"159\"},{\"id\":\"20201109001\"},{\"id\":\"20201109003\"}]}]");
    }

    /** The management level as the structure root's "管理后台" opens it, once the named department shows. */
    public static OrganizationStructureNextActivity openManagement(String shown) throws Exception {
        // The extras match what the root screen passes: the bottom bar shown, the root flag set,
        // an empty level list, and the company id as the parent department id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationStructureNextActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("showBottom", true);
        intent.putExtra("isRoot", true);
        bundle.putSerializable("officeLevelList", new ArrayList());
        intent.putExtra("parentDepartmentId", UserDataUtil.getPersonaInfoBean().getCompanyId());
        intent.putExtras(bundle);
        OrganizationStructureNextActivity next = Robolectric.buildActivity(OrganizationStructureNextActivity.class, intent).setup().get();
        // The department list loads asynchronously, so the named department showing marks that the
        // list is ready.
        UiWait.until(() -> Views.find(next.mBinding.recyclerviewDepartment, shown) != null);
        return next;
    }

    /** Opens the management level down the named departments, as a user taps them. */
    public static OrganizationStructureNextActivity openLevel(String... path) throws Exception {
        // path must hold at least one name. The first one is also the department awaited on
        // opening.
        OrganizationStructureNextActivity next = openManagement(path[0]);
        // Each tap is followed by a wait until the name appears in the level list, so the next
        // name is tapped only after its level has loaded. For ("A", "B"): tap A, wait for A in the
        // level list, tap B, wait for B.
        for (String name : path) {
            Views.click(next.mBinding.recyclerviewDepartment, name);
            UiWait.until(() -> Views.find(next.mBinding.recyclerviewLevel, name) != null);
        }
        return next;
    }

    public static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // Robolectric's getNext call takes the request off the activity's queue, so each started
        // request can be fetched only once. The assertion names the activity when nothing was
        // started.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from, next);
        return next;
    }

    /** Starts the screen the request names, as Android would. */
    public static <T extends Activity> T open(Class<T> type, ShadowActivity.IntentForResult request) {
        // The request's component must name the requested type. On a mismatch, the failure message
        // is the class that was actually named.
        assertTrue(request.intent.getComponent().getClassName(), type.getName().equals(request.intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, Views.delivered(request.intent)).setup().get();
    }

    /** Hands the finished child's result to the screen that started it. */
    public static void returnResult(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        // The child must already be finishing, or its result code and intent may not be set yet.
        assertTrue(child + " still open", child.isFinishing());
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), Views.delivered(shadowOf(child).getResultIntent()));
        // The main looper is idled so that the work the parent posts while handling the result
        // runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the id inside the list row that shows the text. */
    public static void tapInRow(RecyclerView list, String text, int id) {
        // The row is found by its text, and the view with the id is looked up only inside that
        // row. This keeps the tap off equal ids in other rows.
        Views.row(list, text).findViewById(id).performClick();
    }
}
