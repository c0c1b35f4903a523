/*
 * Each test seeds external contacts on the test server through the same app endpoints the client
 * calls, then works the screens with Robolectric and checks what is shown or what rows the server
 * stored. Setup signs in and creates one tag category with two sub-tags; later helpers look those
 * tags up by name to get their ids. Screens opened for a result have their results handed back by
 * hand through receiveResult, because Robolectric does not deliver them. Lists load
 * asynchronously, so the tests wait on shown texts or server rows before they assert.
 */
package com.evlaro.android.ui.activity;

import static com.evlaro.android.ui.activity.ContactsSeed.appToken;
import static com.evlaro.android.ui.activity.ContactsSeed.ok;
import static com.evlaro.android.ui.activity.ContactsSeed.texts;
import static com.evlaro.android.ui.activity.ContactsSeed.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.ExternalContactsFragment;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Db;

/**
 * External contacts: the list by category, search, detail with call and business records, adding by hand and in
 * three steps from the phone's contacts, editing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalContactsTest {
    /**
     * The signed-in user's phone, which the list also shows as the person in charge of the
     * contact.
     */
    private static final String ME = "13800000003";
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn(ME, "abc12345", "测试团队");
        // Seeds a "客户类型" tag category with two sub-tags sorted 1 and 2; the tag helper below
        // relies on them existing.
        ok(ContactsSeed.postJson(server, appToken(), "app/outfriendstag/updateTag", Db.row("changeType", "insert",
                "name", "客户类型", "companyId", OrgSeed.companyId(), "outfriendsSubTagList",
                Arrays.asList(Db.row("name", "重要", "sort", "1"), Db.row("name", "普通", "sort", "2")))));
    }

    private static String myId() {
        // The current user's id, taken from the profile the sign-in stored, and used as
        // principalId for contacts the user is in charge of.
        return UserDataUtil.getPersonaInfoBean().getId();
    }

    private String tag(String name) {
        // Looks up the first outFriendTag row with this name and returns its id; it throws if no
        // tag has the name.
        return (String) server.db.where("outFriendTag", "name", name).get(0).get("id");
    }

    /** An external contact, added at the server as the app does. */
    private void contact(String name, String mobile, String principalId, String tagName) throws Exception {
        // The tag field is the tag id followed by a comma; the contact is posted with the user's
        // company as principalCompanyId and one info entry with the given name and mobile.
        ok(ContactsSeed.postJson(server, appToken(), "app/outfriends/addOutfriends", Db.row("principalId", principalId,
                "principalCompanyId", OrgSeed.companyId(), "tag", tag(tagName) + ",", "shareScope", "_",
                "outfriendsInfoList", Collections.singletonList(Db.row("name", name, "mobile", mobile, "companyName", "华力公司")))));
    }

    /** Grants the all-company contacts (menu 100, function 74) and stores the user's permissions as MainActivity does. */
    private void grantAllContacts() throws Exception {
        server.db.put("permission", Db.row("id", "perm-100-74", "menuId", "100", "functionId", "74"));
        OrgSeed.storePermissions();
    }

    private Map<String, Object> stored(String name) {
        // The first outFriend row with this name, or null while none has been stored yet; tests
        // poll on it for that reason.
        return server.db.first("outFriend", r -> name.equals(r.get("name")));
    }

    private static ExternalContactsFragment page(ExternalContactsActivity activity, int position) {
        // Switching pages alone does not attach the fragment; idling the main looper runs the
        // pending work so its view exists when getView is read.
        activity.mBinding.viewpager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (ExternalContactsFragment) ((MyViewPagerAdapter) activity.mBinding.viewpager.getAdapter()).getItem(position);
    }

    private static Dialog addDialog(ExternalContactsActivity activity) {
        activity.mBinding.tvAdd.performClick();
        // Tapping add shows a dialog with the two ways to add, and it is the newest dialog
        // Robolectric has recorded.
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the label in ChooseLabelActivity, which the screen opened for a result, and hands the result back. */
    private static void chooseLabel(android.app.Activity screen, String label) throws Exception {
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        ChooseLabelActivity chooser = Robolectric.buildActivity(ChooseLabelActivity.class, opened.intent).setup().get();
        UiWait.until(() -> texts(chooser).contains(label));
        viewWithText(chooser.mBinding.recyclerview, label).performClick();
        chooser.mBinding.btConfirm.performClick();
        // The chooser's own result code and intent are fed back, so the screen sees exactly what
        // the confirm button set.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void listShowsMyContacts() throws Exception {
        contact("陈总", "13700000001", myId(), "重要");
        grantAllContacts();
        ExternalContactsActivity activity = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();
        // Five category tabs: 0 mine, 1 shared with me, 2 my subordinates', 3 whole company, 4 no
        // one in charge.
        assertTrue(texts(activity).containsAll(Arrays.asList("我负责的", "共享给我的", "我下属的", "全公司的", "无人负责的")));

        View mine = page(activity, 0).getView();
        UiWait.until(() -> texts(mine).contains("陈总"));
        // The row shows the count, company, tag name and the in-charge user's phone.
        assertTrue(texts(mine).containsAll(Arrays.asList("共1人", "华力公司", "重要", ME)));
    }

    @Test
    public void eachTabAsksForItsOwnCategory() throws Exception {
        contact("陈总", "13700000001", myId(), "重要");
        // A principalId of "0" makes this contact count as having no one in charge, so it lands
        // only on tab 4.
        contact("吴经理", "13700000002", "0", "普通");
        grantAllContacts();
        ExternalContactsActivity activity = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();

        View ownerless = page(activity, 4).getView();
        UiWait.until(() -> texts(ownerless).contains("吴经理"));
        assertTrue(texts(ownerless).contains("共1人"));
        assertFalse(texts(ownerless).contains("陈总"));
        View subordinates = page(activity, 2).getView();
        // The signed-in user has no subordinates here, so that tab shows a count of zero.
        UiWait.until(() -> texts(subordinates).contains("共0人"));
        View all = page(activity, 3).getView();
        // The whole-company tab shows both contacts; grantAllContacts above gives the permission
        // this tab relies on.
        UiWait.until(() -> texts(all).contains("共2人"));
    }

    @Test
    public void searchFindsByName() throws Exception {
        contact("陈总", "13700000001", myId(), "重要");
        contact("吴经理", "13700000002", myId(), "普通");
        ExternalContactsActivity list = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();
        View page = page(list, 0).getView();
        page.findViewById(R.id.tv_external_search).performClick();
        // The search screen is built from the intent the list page started, so it gets whatever
        // extras the list passed.
        ExternalContactsSearchActivity activity = Robolectric.buildActivity(ExternalContactsSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        activity.mBinding.etSearch.setText("陈");
        activity.mBinding.tvSearch.performClick();
        // One character of the name is enough to match; the other contact must not appear.
        UiWait.until(() -> texts(activity).contains("陈总"));
        assertTrue(texts(activity).contains("共1人"));
        assertFalse(texts(activity).contains("吴经理"));
    }

    /**
     * Opens the "mine" tab, taps the first contact and builds the detail screen from the started
     * intent, waiting until the contact's mobile is shown; callers must have seeded a contact with
     * mobile 13900000001.
     */
    private ExternalContactsDetailActivity openDetail() throws Exception {
        ExternalContactsActivity list = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();
        ExternalContactsFragment mine = page(list, 0);
        UiWait.until(() -> texts(mine.getView()).contains("陈总"));
        mine.mBinding.recyclerview.getChildAt(0).performClick();
        ExternalContactsDetailActivity detail = Robolectric.buildActivity(ExternalContactsDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        UiWait.until(() -> texts(detail).contains("13900000001"));
        return detail;
    }

    @Test
    public void detailCallsAndAddsAsFriend() throws Exception {
        // A registered user with the contact's mobile, so the detail screen can offer adding them
        // as a friend; li[0] is the id the friend request targets.
        String[] li = ContactsSeed.user(server, "13900000001", "李四");
        contact("陈总", "13900000001", myId(), "重要");
        ExternalContactsDetailActivity detail = openDetail();
        assertTrue(texts(detail).containsAll(Arrays.asList("陈总的资料", "华力公司", "重要", "0条记录")));

        detail.mBinding.llCall.performClick();
        // Calling writes an outFriendLog row on the server and then starts the dialer; both must
        // have happened before the dial intent is read.
        UiWait.until(() -> !server.db.all("outFriendLog").isEmpty() && shadowOf(detail).peekNextStartedActivity() != null);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        detail.mBinding.tvAddFriend.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> server.db.first("friendRequest", r -> li[0].equals(r.get("friendsUserInfoId"))) != null
                && "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void businessRecordsListTheCalls() throws Exception {
        contact("陈总", "13900000001", myId(), "重要");
        // A call log recorded at the server, so the detail screen counts one record without a call
        // being made in the app.
        ok(ContactsSeed.post(server, appToken(), "app/outfriends/recordCallLog", "ofId", (String) stored("陈总").get("id")));
        ExternalContactsDetailActivity detail = openDetail();
        assertTrue(texts(detail).contains("1条记录"));

        detail.mBinding.llRecordRows.performClick();
        BusinessRecordsActivity records = Robolectric.buildActivity(BusinessRecordsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        List<String> shown = texts(records);
        // The records screen lists the contact, the caller's phone and the call entry.
        assertTrue(shown.containsAll(Arrays.asList("业务记录", "陈总", ME, "拨打了电话")));
    }

    @Test
    public void addByHand() throws Exception {
        ExternalContactsActivity list = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();
        View mine = page(list, 0).getView();
        UiWait.until(() -> texts(mine).contains("共0人"));
        addDialog(list).findViewById(R.id.tv_add_by_edit).performClick();
        AddExternalContactsActivity add = Robolectric.buildActivity(AddExternalContactsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        add.mBinding.tvSave.performClick();
        // Validation runs in order: name first, then tag; phone and company alone do not pass.
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast());
        add.mBinding.etContactsName.setText("孙总");
        add.mBinding.etContactsPhone.setText("13700000005");
        add.mBinding.etContactsCompany.setText("远航物流");
        add.mBinding.tvSave.performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        add.mBinding.llLabelsEdit.performClick();
        chooseLabel(add, "普通");
        add.mBinding.tvSave.performClick();
        UiWait.until(add::isFinishing);
        Map<String, Object> row = stored("孙总");
        assertEquals("13700000005", row.get("mobile"));
        assertEquals(myId(), row.get("principalId"));
        // The stored row keeps tags as a list of ids and the signed-in user as the one in charge.
        assertEquals(Collections.singletonList(tag("普通")), row.get("tagIds"));
        // the list hears of it and reloads
        UiWait.until(() -> texts(mine).contains("孙总"));
    }

    @Test
    public void addFromPhoneContactsInThreeSteps() throws Exception {
        // Two phone-book entries; the first mobile has spaces in it.
        ContactsSeed.phoneBook("周一", "137 0000 0011", "郑二", "13700000012");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ExternalContactsActivity list = Robolectric.buildActivity(ExternalContactsActivity.class).setup().get();
        addDialog(list).findViewById(R.id.tv_add_by_contact).performClick();
        AddExternalByContactActivity one = Robolectric.buildActivity(AddExternalByContactActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Reading the phone book needs READ_CONTACTS, granted above.
        UiWait.until(() -> texts(one).contains("周一"));

        one.mBinding.tvSure.performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());
        // Only the first entry is checked, so just one contact goes on to step two.
        one.mBinding.recyclerview.getChildAt(0).findViewById(R.id.checkbox).performClick();
        assertTrue(texts(one).contains("已选择1人"));
        one.mBinding.tvSure.performClick();
        AddExternalByContactTwoActivity two = Robolectric.buildActivity(AddExternalByContactTwoActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        // Step two lists the picked number as the phone book wrote it, spaces included.
        assertEquals(Collections.singletonList("137 0000 0011"), texts(two.mBinding.recyclerview));

        Views.tap(two.mBinding.recyclerview.getChildAt(0).findViewById(R.id.iv_edit));
        ShadowActivity.IntentForResult toThree = shadowOf(two).getNextStartedActivityForResult();
        AddExternalByContactThreeActivity three = Robolectric.buildActivity(AddExternalByContactThreeActivity.class,
                toThree.intent).setup().get();
        three.mBinding.etContactsCompany.setText("海川贸易");
        three.mBinding.tvSave.performClick();
        // Step three's saved company goes back to step two through this result.
        shadowOf(two).receiveResult(toThree.intent, shadowOf(three).getResultCode(), shadowOf(three).getResultIntent());

        two.mBinding.tvSave.performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        two.mBinding.llLabels.performClick();
        chooseLabel(two, "重要");
        two.mBinding.tvSave.performClick();
        UiWait.until(() -> stored("周一") != null);
        Map<String, Object> row = stored("周一");
        // The stored mobile has its spaces removed: "137 0000 0011" becomes 13700000011.
        assertEquals("13700000011", row.get("mobile"));
        assertEquals("海川贸易", row.get("companyName"));
        assertEquals(Collections.singletonList(tag("重要")), row.get("tagIds"));
        // Only the checked contact is stored, not the whole phone book.
        assertEquals(1, server.db.all("outFriend").size());
    }

    @Test
    public void editFromDetail() throws Exception {
        contact("陈总", "13900000001", myId(), "重要");
        ExternalContactsDetailActivity detail = openDetail();
        detail.mBinding.tvEdit.performClick();
        AddExternalContactsActivity edit = Robolectric.buildActivity(AddExternalContactsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(texts(edit).contains("编辑外部联系人"));

        edit.mBinding.etContactsPhone.setText("1390000");
        edit.mBinding.tvSave.performClick();
        // A seven-digit number is refused before anything is sent.
        assertEquals("电话号码格式不正确!", ShadowToast.getTextOfLatestToast());
        edit.mBinding.etContactsPhone.setText("13900000008");
        edit.mBinding.etContactsPosition.setText("采购经理");
        edit.mBinding.tvSave.performClick();
        UiWait.until(edit::isFinishing);
        Map<String, Object> row = stored("陈总");
        assertEquals("13900000008", row.get("mobile"));
        assertEquals("采购经理", row.get("positionName"));
        // Editing keeps the contact's tag and sets an update date on the server row.
        assertEquals(Collections.singletonList(tag("重要")), row.get("tagIds"));
        assertNotNull(row.get("updateDate"));
    }

    @Test
    public void editKeepsTheShareScopeWhenItIsNotPicked() throws Exception {
        contact("陈总", "13900000001", myId(), "重要");
        // Sets a share scope directly on the server's row, without going through the app, so the
        // edit screen gets a value it was not shown being picked.
        stored("陈总").put("shareOfficeIds", Collections.singletonList(OrgSeed.companyId()));
        ExternalContactsDetailActivity detail = openDetail();
        detail.mBinding.tvEdit.performClick();
        AddExternalContactsActivity edit = Robolectric.buildActivity(AddExternalContactsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        edit.mBinding.etContactsPosition.setText("采购经理");
        edit.mBinding.tvSave.performClick();
        UiWait.until(edit::isFinishing);
        Map<String, Object> row = stored("陈总");
        assertEquals("采购经理", row.get("positionName"));
        // Saving without picking a share scope leaves the stored scope as it was.
        assertEquals(Collections.singletonList(OrgSeed.companyId()), row.get("shareOfficeIds"));
    }
}
