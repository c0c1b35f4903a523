/*
 * Covers external-contact labels end to end against the stub server. The setup creates the group
 * 客户类型 with the labels 重要 and 普通 through the updateTag endpoint; each test then drives a label
 * screen and checks the server's tables or the texts on screen. chooseLabel checks the choose
 * screen's result codes and payload. addLabelGroup and editLabelGroup go from choose to edit to
 * the add screen and check validation toasts and stored rows. filterTheListByLabel seeds two
 * contacts with different labels and narrows the list with the filter screen's result.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.ContactsSeed.appToken;
import static com.evlaro.android.ui.activity.ContactsSeed.ok;
import static com.evlaro.android.ui.activity.ContactsSeed.texts;
import static com.evlaro.android.ui.activity.ContactsSeed.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.ExternalContactsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Db;

/**
 * Labels of external contacts: choose, edit, add a group, filter the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000003", "abc12345", "测试团队");
        // The sort values "1" and "2" put 重要 before 普通, and later assertions rely on that order.
        ok(ContactsSeed.postJson(server, appToken(), "app/outfriendstag/updateTag", Db.row("changeType", "insert",
                "name", "客户类型", "companyId", OrgSeed.companyId(), "outfriendsSubTagList",
                Arrays.asList(Db.row("name", "重要", "sort", "1"), Db.row("name", "普通", "sort", "2")))));
    }

    /**
     * Finds the group row by its name, then gathers the names of the tag rows whose pid is that
     * group's id, in the store's order. If no group has the name, get(0) throws instead of
     * returning an empty list.
     */
    private List<String> tagNames(String group) {
        String gid = (String) server.db.where("outFriendTagGroup", "name", group).get(0).get("id");
        List<String> out = new ArrayList<>();
        for (Map<String, Object> t : server.db.where("outFriendTag", "pid", gid)) {
            out.add((String) t.get("name"));
        }
        return out;
    }

    @Test
    public void chooseLabel() throws Exception {
        ChooseLabelActivity empty = Robolectric.buildActivity(ChooseLabelActivity.class).setup().get();
        empty.mBinding.btConfirm.performClick();
        // Confirming with nothing picked sets result code 2001; confirming with a pick sets 2000.
        assertEquals(2001, shadowOf(empty).getResultCode());

        ChooseLabelActivity activity = Robolectric.buildActivity(ChooseLabelActivity.class).setup().get();
        // Waits until the group name and both labels are shown before any of them is clicked.
        UiWait.until(() -> texts(activity).containsAll(Arrays.asList("客户类型", "重要", "普通")));
        viewWithText(activity.mBinding.recyclerview, "重要").performClick();
        viewWithText(activity.mBinding.recyclerview, "普通").performClick();
        activity.mBinding.btConfirm.performClick();

        assertEquals(2000, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<LabelsTagBean.OutFriendsSubTagListBean> chosen = (List<LabelsTagBean.OutFriendsSubTagListBean>)
                shadowOf(activity).getResultIntent().getSerializableExtra("outFriendsSubTagListBeans");
        // one label a group: the later pick replaces the earlier one
        assertEquals(1, chosen.size());
        assertEquals("普通", chosen.get(0).getName());
        // The returned id must equal the server row's id for 普通, not merely carry the same name.
        assertEquals(server.db.where("outFriendTag", "name", "普通").get(0).get("id"), chosen.get(0).getId());
    }

    /**
     * The edit screen is reached only through the choose screen's edit entry, so it is built from
     * the intent that entry recorded.
     */
    private LabelEditActivity openEdit() throws Exception {
        ChooseLabelActivity choose = Robolectric.buildActivity(ChooseLabelActivity.class).setup().get();
        choose.mBinding.tvEdit.performClick();
        LabelEditActivity edit = Robolectric.buildActivity(LabelEditActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        UiWait.until(() -> texts(edit).contains("客户类型"));
        return edit;
    }

    @Test
    public void addLabelGroup() throws Exception {
        LabelEditActivity edit = openEdit();
        edit.mBinding.tvAdd.performClick();
        LabelAddActivity add = Robolectric.buildActivity(LabelAddActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();

        // Validation runs in a fixed order: an empty group name is reported first, and only once a
        // name is present does the missing-label check answer.
        add.mBinding.tvSave.performClick();
        assertEquals("标签组名称不能为空", ShadowToast.getTextOfLatestToast());
        add.mBinding.etLabelsType.setText("行业");
        add.mBinding.tvSave.performClick();
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());

        // A new group starts with only the "添加标签" entry; clicking it opens a dialog, and
        // confirming the dialog adds the typed label ahead of that entry.
        assertEquals(Collections.singletonList("添加标签"), texts(add.mBinding.recyclerview));
        add.mBinding.recyclerview.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText("制造");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(texts(add).containsAll(Arrays.asList("制造", "添加标签")));
        add.mBinding.tvSave.performClick();

        UiWait.until(add::isFinishing);
        // After the save the server holds the group 行业 with 制造 as its only label.
        assertEquals(Collections.singletonList("制造"), tagNames("行业"));
        // the edit list hears of it and reloads
        UiWait.until(() -> texts(edit).containsAll(Arrays.asList("行业", "制造")));
    }

    @Test
    public void editLabelGroup() throws Exception {
        LabelEditActivity edit = openEdit();
        // The second group 行业 is created after the edit list was loaded, so the first row is still
        // 客户类型, as the next assertion shows through 重要 and 普通.
        ok(ContactsSeed.postJson(server, appToken(), "app/outfriendstag/updateTag", Db.row("changeType", "insert",
                "name", "行业", "companyId", OrgSeed.companyId(), "outfriendsSubTagList", Collections.singletonList(Db.row("name", "制造")))));
        View row = edit.mBinding.recyclerview.getChildAt(0);
        row.findViewById(R.id.tv_label_edit).performClick();
        LabelAddActivity add = Robolectric.buildActivity(LabelAddActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        assertTrue(texts(add).containsAll(Arrays.asList("重要", "普通", "删除标签组")));

        // the server keeps group names unique in the company
        add.mBinding.etLabelsType.setText("行业");
        add.mBinding.tvSave.performClick();
        UiWait.until(() -> "标签组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected name keeps the screen open so the user can change it.
        assertFalse(add.isFinishing());

        // a failed save keeps the screen's labels as they were
        add.mBinding.etLabelsType.setText("客户等级");
        // The handle on the first row removes 重要, leaving 普通 ahead of the add entry.
        add.mBinding.recyclerview.getChildAt(0).findViewById(R.id.iv_label_handel).performClick();
        assertEquals(Arrays.asList("普通", "添加标签"), texts(add.mBinding.recyclerview));
        add.mBinding.tvSave.performClick();
        UiWait.until(add::isFinishing);
        // The renamed group is stored with 普通 alone, so the label removed on screen is gone on the
        // server too.
        assertEquals(Collections.singletonList("普通"), tagNames("客户等级"));
    }

    @Test
    public void filterTheListByLabel() throws Exception {
        // Each entry holds a contact's name, mobile and label name; the label is sent as its tag
        // id followed by a comma, for example "t1,".
        for (String[] c : new String[][]{{"陈总", "13700000001", "重要"}, {"吴经理", "13700000002", "普通"}}) {
            String tagId = (String) server.db.where("outFriendTag", "name", c[2]).get(0).get("id");
            ok(ContactsSeed.postJson(server, appToken(), "app/outfriends/addOutfriends", Db.row("principalCompanyId", OrgSeed.companyId(),
                    "tag", tagId + ",", "shareScope", "_", "outfriendsInfoList", Collections.singletonList(Db.row("name", c[0], "mobile", c[1])))));
        }
        ExternalContactsActivity list = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();
        // Runs pending main-thread work so the pager and its first page exist before the fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ExternalContactsFragment mine = (ExternalContactsFragment) ((MyViewPagerAdapter) list.mBinding.viewpager.getAdapter()).getItem(0);
        UiWait.until(() -> texts(mine.getView()).contains("共2人"));

        mine.mBinding.tvExternalFilter.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        LabelFilterActivity filter = Robolectric.buildActivity(LabelFilterActivity.class, opened.intent).setup().get();
        UiWait.until(() -> texts(filter).contains("重要"));
        viewWithText(filter.mBinding.recyclerview, "重要").performClick();
        filter.mBinding.btConfirm.performClick();
        // Robolectric does not deliver the filter's result on its own, so its code and intent are
        // handed back to the list by hand.
        shadowOf(list).receiveResult(opened.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // Only 陈总 carries 重要, so the count falls from two to one.
        UiWait.until(() -> texts(mine.getView()).contains("共1人"));
        assertTrue(texts(mine.getView()).contains("陈总"));
        assertFalse(texts(mine.getView()).contains("吴经理"));
    }
}
