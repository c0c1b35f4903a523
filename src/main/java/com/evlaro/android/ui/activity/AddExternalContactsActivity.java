/*
 * Runs one screen that either creates a new external contact or edits an existing one, chosen by
 * the "isEdit" intent extra read in handleIntent. Tags, share scope and (in edit mode) the
 * principal come from other screens started for a result. onActivityResult uses the request codes
 * 1008, 1004 and 1001 to update the tag list, the share-scope strings and principalId. Saving
 * checks the form, builds a parameter map, adds tokens through TokenManager and passes it to the
 * presenter. Each presenter success callback posts an AddExternalContactsEvent on EventBus and
 * closes the screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.ChooseMemberBean;
import com.evlaro.android.bean.ExternalMemberDetailBean;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.bean.OutFriendsContactsBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.AddExternalContactsEvent;
import com.evlaro.android.databinding.ActivityAddExternalContactsBinding;
import com.evlaro.android.mvp.contract.AddExternalContactsContract;
import com.evlaro.android.mvp.presenter.AddExternalContactsPresenter;
import com.evlaro.android.utils.CommonUtil;
import com.evlaro.android.utils.ManagerPermissionUtil;
import com.evlaro.android.utils.RegexUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddExternalContactsActivity extends BaseBindingActivity<ActivityAddExternalContactsBinding> implements AddExternalContactsContract.View {

    private AddExternalContactsPresenter addExternalContactsPresenter;
    /**
     * Tags for the contact, filled by refreshUI in edit mode or replaced by the label picker
     * result; both save paths refuse to submit while it is null or empty, and they read only each
     * entry's id.
     */
    private ArrayList<LabelsTagBean.OutFriendsSubTagListBean> outFriendsSubTagListBeans;
    /**
     * Built by memberStrToJson from the last share-scope result and serialized back to the share
     * picker, so reopening it shows the earlier choice; it stays null until the first share-scope
     * result arrives.
     */
    private ChooseMemberBean selectMemberBean;

    /**
     * departmentMessage and memberMessage hold comma-separated "id_name" entries from the share
     * picker; setSelectScope derives the id and name lists from them; the principal fields start
     * from the edit-mode detail bean, and principalId can be replaced by the principal picker.
     */
    private String departmentMessage, memberMessage, principalId,
            usersAndDepartments, memberIdStr, departmentIdStr, departmentNameStr, memberNameStr,
            principalUserPosition, principalUserOffice;


    private ExternalMemberDetailBean detailBean; //编辑外部联系人传过来的对象
    /**
     * isEdit comes from the launching intent; hasDeletePermission is set in initData and only
     * matters in edit mode, where it controls the delete button.
     */
    private boolean isEdit, hasDeletePermission;

    @Override
    public String returnTitle() {
        return "添加外部联系人";
    }


    @Override
    public ActivityAddExternalContactsBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_external_contacts);
    }


    @Override
    public void initPresenter() {
        addExternalContactsPresenter = new AddExternalContactsPresenter(this);
    }

    @Override
    public void initView() {
        // Request code 1008 pairs with the first branch of onActivityResult, which also requires
        // result code 2000 before it reads the returned tags.
        mBinding.llLabelsEdit.setOnClickListener(v -> startActivityForResult(new Intent(AddExternalContactsActivity.this, ChooseLabelActivity.class), 1008));

        // isEdit is read when the button is clicked, so the mode set by handleIntent decides which
        // request is sent.
        mBinding.tvSave.setOnClickListener(v -> {
            if (isEdit) {
                updateContact();
            } else {
                saveContact();
            }
        });

        mBinding.llContactsShare.setOnClickListener(view -> {
            Intent intent = new Intent(this, SwitchReceiveMemberActivity.class);
            intent.putExtra("departmentMessage", departmentMessage);
            // Before any share-scope result selectMemberBean is null, and Gson serializes it as
            // the text "null".
            intent.putExtra("memberMessage", new Gson().toJson(selectMemberBean));
            startActivityForResult(intent, 1004);
        });
        mBinding.tvDelete.setOnClickListener(v -> showDeleteDialog());
    }


    @Override
    public void initData() {
        // The delete button appears only when this permission check passes and the screen is in
        // edit mode.
        hasDeletePermission = ManagerPermissionUtil.checkModulePermission(Arrays.asList("177", "302"));
        // The current user is shown as principal by default; in edit mode refreshUI then replaces
        // this with the stored principal's name.
        mBinding.tvPrimary.setText(UserDataUtil.getPersonaInfoBean().getName());
        handleIntent();
    }

    //判断是否为编辑模式
    private void handleIntent() {
        final Intent intent = getIntent();
        // A missing extra means add mode, in which the principal cannot be changed and delete
        // stays hidden.
        isEdit = intent.getBooleanExtra("isEdit", false);
        //如果是编辑外部联系人过来
        if (isEdit) {
            mBinding.tvTitle.setText("编辑外部联系人");
            if (hasDeletePermission) {
                mBinding.tvDelete.setVisibility(View.VISIBLE);
            }
            // Edit mode relies on this bean being present: refreshUI, updateContact and
            // deleteFriends all read from it.
            detailBean = (ExternalMemberDetailBean) intent.getSerializableExtra("detailBean");
            refreshUI(detailBean);

            mBinding.ivPrimarySelect.setVisibility(View.VISIBLE);
            // Opens the department member picker in single-select mode with status 100, rooted at
            // the current company, passing a serialized ChooseMemberBean as "tagMemberMessage";
            // the result returns under request code 1001.
            mBinding.llContactsPrimary.setOnClickListener(v -> {
                String principalId = detailBean.getPrincipalId();
                String principalName = detailBean.getPrincipalName();
                ChooseMemberBean chooseMemberBean = new ChooseMemberBean();
                List<ChooseMemberBean.MembersListDTO> membersListDTOS = new ArrayList<>();
                final ChooseMemberBean.MembersListDTO membersListDTO = new ChooseMemberBean.MembersListDTO();
                membersListDTO.setId(principalId);
                membersListDTO.setName(principalName);
                chooseMemberBean.setMembersList(membersListDTOS);
                String memberMessage = new Gson().toJson(chooseMemberBean);

                Intent intent1 = new Intent();
                intent1.setClass(AddExternalContactsActivity.this, DepartmentMemberActivity.class);
                intent1.putExtra("multiSelect", false);
                intent1.putExtra("chooseMemberStatus", 100);
                intent1.putExtra("tagMemberMessage", memberMessage);
                intent1.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
                startActivityForResult(intent1, 1001);
            });
        }
    }

    /**
     * Copies the stored contact into the form and the tag flow layout, rebuilds the tag list from
     * the stored tag ids, records the principal fields, and finally turns the share-scope count
     * string into a summary label.
     */
    private void refreshUI(ExternalMemberDetailBean memberDetailBean) {
        mBinding.etContactsName.setText(memberDetailBean.getName());
        mBinding.etContactsPhone.setText(memberDetailBean.getMobile());
        mBinding.etContactsCompany.setText(memberDetailBean.getCompanyName());
        mBinding.etContactsPosition.setText(memberDetailBean.getPositionName());
        mBinding.etContactsMail.setText(memberDetailBean.getEmail());
        mBinding.etContactsAddress.setText(memberDetailBean.getAddress());
        final List<ExternalMemberDetailBean.OfTagListBean> ofTagLists = memberDetailBean.getOfTagList();
        // The adapter takes each label's text from the captured ofTagLists at the given position,
        // which is the same element as the bean argument.
        mBinding.flowlayout.setAdapter(new TagAdapter<ExternalMemberDetailBean.OfTagListBean>(ofTagLists) {
            @Override
            public View getView(FlowLayout parent, int position, ExternalMemberDetailBean.OfTagListBean bean) {
                TextView tv = (TextView) LayoutInflater.from(AddExternalContactsActivity.this).inflate(R.layout.item_text_view_click_false, mBinding.flowlayout, false);
                tv.setText(ofTagLists.get(position).getName());
                return tv;
            }
        });

        // Only ids are copied because the save paths only need ids to build the "tag" parameter;
        // names are shown from ofTagLists instead.
        outFriendsSubTagListBeans = new ArrayList<>();
        for (ExternalMemberDetailBean.OfTagListBean ofTagListBean : ofTagLists) {
            LabelsTagBean.OutFriendsSubTagListBean p = new LabelsTagBean.OutFriendsSubTagListBean();
            p.setId(ofTagListBean.getId());
            outFriendsSubTagListBeans.add(p);
        }

        mBinding.tvPrimary.setText(memberDetailBean.getPrincipalName());
        final String shareScopeCount = memberDetailBean.getShareScopeCount();
        principalId = memberDetailBean.getPrincipalId();
        principalUserPosition = memberDetailBean.getPrincipalUserPosition();
        principalUserOffice = memberDetailBean.getPrincipalUserOffice();
        // With no count string the share-area text keeps whatever the layout sets.
        if (TextUtils.isEmpty(shareScopeCount)) {
            return;
        }
        // Expects two parts such as "userIdCount:3_orgIdCount:2", which yields "共享给3个同事,2个部门"; a
        // string that splits into any other number of parts is ignored.
        String[] strings = shareScopeCount.split("_");
        if (strings.length == 2) {
            int userIdCount = 0;
            int orgIdCount = 0;
            String userId = strings[0];
            String orgId = strings[1];
            // A label with nothing after the colon counts as zero; otherwise the text after the
            // last colon is trimmed and parsed, so a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (!userId.trim().equals("userIdCount:")) {
                userIdCount = Integer.parseInt(userId.substring(userId.lastIndexOf(':') + 1).trim());
            }
            if (!orgId.trim().equals("orgIdCount:")) {
                orgIdCount = Integer.parseInt(orgId.substring(orgId.lastIndexOf(':') + 1).trim());
            }
            String scopeStr;
            if (userIdCount != 0) {
                scopeStr = "共享给" + userIdCount + "个同事,";
            } else {
                scopeStr = "共享给";
            }
            if (orgIdCount != 0) {
                scopeStr += orgIdCount + "个部门";
            }
            // When both counts are zero the text is still the bare prefix, so the label is left
            // unchanged; with "userIdCount:0_orgIdCount:4" it becomes "共享给4个部门".
            if (!scopeStr.equals("共享给")) {
                mBinding.tvShareArea.setText(scopeStr);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2000 && requestCode == 1008) {
            // Replaces the whole tag list with the picker's beans, which carry names used by the
            // new adapter below.
            outFriendsSubTagListBeans = (ArrayList<LabelsTagBean.OutFriendsSubTagListBean>) data.getSerializableExtra("outFriendsSubTagListBeans");
            mBinding.flowlayout.setAdapter(new TagAdapter<LabelsTagBean.OutFriendsSubTagListBean>(outFriendsSubTagListBeans) {
                @Override
                public View getView(FlowLayout parent, int position, LabelsTagBean.OutFriendsSubTagListBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(AddExternalContactsActivity.this).inflate(R.layout.item_text_view_click_false, mBinding.flowlayout, false);
                    tv.setText(outFriendsSubTagListBeans.get(position).getName());
                    return tv;
                }
            });
        }
        //共享范围
        if (requestCode == 1004 && data != null) {
            // The picker returns "departments&members", each side comma-separated "id_name"
            // entries; "d1_Sales,d2_Ops&u1_Ann" sets both messages, "d1_Sales&" splits to one
            // element (trailing empties are dropped) and clears the members, and "&u1_Ann" splits
            // to an empty first element plus the members, leaving departments empty.
            usersAndDepartments = data.getStringExtra("usersAndDepartments");
            if (!TextUtils.isEmpty(usersAndDepartments)) {
                String[] s = usersAndDepartments.split("&");
                // A value made only of "&" splits to an empty array, so nothing is updated.
                if (s.length > 0) {
                    if (s.length == 1 && usersAndDepartments.endsWith("&")) {
                        departmentMessage = s[0];
                        memberMessage = "";
                    } else if (s.length == 1 && usersAndDepartments.startsWith("&")) {
                        memberMessage = s[0];
                    } else if (s.length >= 2) {
                        departmentMessage = s[0];
                        memberMessage = s[1];
                    }
                    // memberStrToJson prepares the bean for the next picker launch; setSelectScope
                    // rebuilds the id strings sent on save and the share-area label.
                    memberStrToJson();
                    setSelectScope();
                }
            }
        }

        //选择主要负责人回调
        if (requestCode == 1001 && data != null) {
            // Only the first entry is used because the picker was started in single-select mode.
            List<SwitchMessageBean> choosePrimaryBean = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
            if (choosePrimaryBean != null && choosePrimaryBean.size() > 0) {
                SwitchMessageBean switchMessageBean = choosePrimaryBean.get(0);
                principalId = switchMessageBean.getId();
                final String name = switchMessageBean.getName();
                mBinding.tvPrimary.setText(name);
            }
        }
    }

    //将选择的成员字符串转成对象 传递给选择共享范围界面显示用
    private void memberStrToJson() {
        // A fresh bean is created on every result, so an empty member message leaves a bean
        // without a members list rather than the previous selection.
        selectMemberBean = new ChooseMemberBean();
        List<ChooseMemberBean.MembersListDTO> membersListDTOS = new ArrayList<>();
        if (TextUtils.isEmpty(memberMessage) || TextUtils.isEmpty(memberMessage)) {
            return;
        }
        String[] split = memberMessage.split(",");
        for (int i = 0; i < split.length; i++) {
            // Each entry must be "id_name"; an entry without an underscore makes split1[1] throw
            // ArrayIndexOutOfBoundsException. Every member gets the same fixed avatar URL.
            String[] split1 = split[i].split("_");
            ChooseMemberBean.MembersListDTO membersListDTO = new ChooseMemberBean.MembersListDTO();
            membersListDTO.setId(split1[0]);
            membersListDTO.setName(split1[1]);
            membersListDTO.setUrl("https://static.example/avatar/nil9.png");
            membersListDTOS.add(membersListDTO);
        }
        selectMemberBean.setMembersList(membersListDTOS);
    }


    /**
     * 设置共享范围
     */
    private void setSelectScope() {
        // Cleared first so each new selection replaces the previous one instead of being appended
        // to it.
        departmentNameStr = "";
        departmentIdStr = "";
        memberNameStr = "";
        memberIdStr = "";
        if (!TextUtils.isEmpty(departmentMessage)) {
            String[] departments = departmentMessage.split(",");
            for (int i = 0; i < departments.length; i++) {
                String[] deString = departments[i].split("_");
                // Ids and names both keep a trailing comma: "d1_Sales,d2_Ops" gives "d1,d2," and
                // "Sales,Ops,".
                departmentIdStr = departmentIdStr + deString[0] + ",";
                departmentNameStr = departmentNameStr + deString[1] + ",";
            }
        }
        int size = 0;
        if (!TextUtils.isEmpty(memberMessage)) {
            String[] members = memberMessage.split(",");
            size = members.length;
            for (int i = 0; i < members.length; i++) {
                String[] meString = members[i].split("_");
                memberIdStr = memberIdStr + meString[0] + ",";
                memberNameStr = memberNameStr + meString[1] + ",";
            }
        }
        // The label is the department names followed by the member count, e.g.
        // "Sales,Ops,共享给1个同事"; with no members the count is 0.
        mBinding.tvShareArea.setText(departmentNameStr + String.format("共享给%d个同事", size));
    }

    //新增一个外部联系人
    private void saveContact() {
        // Checks run in order (name, phone present, phone format, email, tags); the first failure
        // shows a toast and stops the save.
        if (TextUtils.isEmpty(mBinding.etContactsName.getText().toString().trim())) {
            ToastUtils.show("姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etContactsPhone.getText().toString().trim())) {
            ToastUtils.show("电话号码不能为空!");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(mBinding.etContactsPhone.getText().toString().trim())) {
            ToastUtils.show("电话号码格式不正确!");
            return;
        }
        // Email is optional and is only format-checked when something was typed.
        if (!TextUtils.isEmpty(mBinding.etContactsMail.getText().toString().trim()))
            if (!CommonUtil.isValidEmail(mBinding.etContactsMail.getText().toString().trim())) {
                ToastUtils.show("邮箱的格式不正确!");
                return;
            }

        if (outFriendsSubTagListBeans == null || outFriendsSubTagListBeans.size() == 0) {
            ToastUtils.show("请选择标签");
            return;
        }

        final HashMap<String, Object> params = new HashMap<>();
        // Without a company on the current user nothing is sent and no message is shown.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            final String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            List<OutFriendsContactsBean> outfriendsInfoList = new ArrayList<>();
            OutFriendsContactsBean outFriendsContactsBean = new OutFriendsContactsBean();
            outFriendsContactsBean.setName(mBinding.etContactsName.getText().toString().trim());
            outFriendsContactsBean.setMobile(mBinding.etContactsPhone.getText().toString().trim());
            outFriendsContactsBean.setCompanyName(mBinding.etContactsCompany.getText().toString().trim());
            outFriendsContactsBean.setPositionName(mBinding.etContactsPosition.getText().toString().trim());
            outFriendsContactsBean.setAddress(mBinding.etContactsAddress.getText().toString().trim());
            outFriendsContactsBean.setEmail(mBinding.etContactsMail.getText().toString().trim());
            outfriendsInfoList.add(outFriendsContactsBean);
            // The new contact is sent as a one-element list under "outfriendsInfoList".
            params.put("outfriendsInfoList", outfriendsInfoList);

            //新增时负责人为当前用户
            params.put("principalId", UserDataUtil.getPersonaInfoBean().getId());
            params.put("principalCompanyId", companyId);
            String labelStr = "";
            for (int i = 0; i < outFriendsSubTagListBeans.size(); i++) {
                // Tag ids are joined with a trailing comma, e.g. ids 5 and 9 give "5,9,".
                labelStr = labelStr + outFriendsSubTagListBeans.get(i).getId() + ",";
            }
            params.put("tag", labelStr);
            // Sent as "memberIds_departmentIds", e.g. "u1,_d1,d2,"; before any share-scope pick
            // both sides are null and the value is just "_".
            params.put("shareScope", (memberIdStr == null ? "" : memberIdStr) + "_" + (departmentIdStr == null ? "" : departmentIdStr));
            HashMap<String, Object> map = TokenManager.addObjectTokens(params);
            // The presenter reports back through addOutFriendListsSuccess on success.
            addExternalContactsPresenter.addOutFriendLists(map);
        }
    }

    //编辑外部联系人
    private void updateContact() {
        // Uses the same validation as saveContact, but sends flat fields keyed to the contact id
        // from detailBean instead of a list.
        if (TextUtils.isEmpty(mBinding.etContactsName.getText().toString().trim())) {
            ToastUtils.show("姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(mBinding.etContactsPhone.getText().toString().trim())) {
            ToastUtils.show("电话号码不能为空!");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(mBinding.etContactsPhone.getText().toString().trim())) {
            ToastUtils.show("电话号码格式不正确!");
            return;
        }
        if (!TextUtils.isEmpty(mBinding.etContactsMail.getText().toString().trim()))
            if (!CommonUtil.isValidEmail(mBinding.etContactsMail.getText().toString().trim())) {
                ToastUtils.show("邮箱的格式不正确!");
                return;
            }
        if (outFriendsSubTagListBeans == null || outFriendsSubTagListBeans.size() == 0) {
            ToastUtils.show("请选择标签");
            return;
        }

        final HashMap<String, Object> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            final String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();

            map.put("id", detailBean.getId());
            map.put("principalCompanyId", companyId);
            map.put("name", mBinding.etContactsName.getText().toString().trim());
            map.put("mobile", mBinding.etContactsPhone.getText().toString().trim());
            map.put("companyName", mBinding.etContactsCompany.getText().toString().trim());
            map.put("positionName", mBinding.etContactsPosition.getText().toString().trim());
            String labelStr = "";
            for (int i = 0; i < outFriendsSubTagListBeans.size(); i++) {
                labelStr = labelStr + outFriendsSubTagListBeans.get(i).getId() + ",";
            }
            map.put("tag", labelStr);
            // handlerId is the current user, while principalId is either the stored principal or
            // the one chosen under request code 1001.
            map.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
            map.put("principalId", principalId);
            map.put("principalUserPosition", principalUserPosition);
            map.put("principalUserOffice", principalUserOffice);
            // Both id strings become non-null only after setSelectScope runs, so "shareScope" is
            // sent only once the user has picked a share scope on this screen; otherwise the key
            // is left out.
            if (memberIdStr != null || departmentIdStr != null) {
                map.put("shareScope", memberIdStr + "_" + departmentIdStr);
            }
            map.put("address",mBinding.etContactsAddress.getText().toString().trim());
            map.put("email",mBinding.etContactsMail.getText().toString().trim());
            HashMap<String, Object> objectHashMap = TokenManager.addObjectTokens(map);
            addExternalContactsPresenter.updateOutFriends(objectHashMap);
        }
    }

    @Override
    public void failure() {

    }

    @Override
    public void addOutFriendListsSuccess() {
        // Posts an AddExternalContactsEvent for EventBus subscribers before closing the screen.
        EventBus.getDefault().post(new AddExternalContactsEvent());
        finish();
    }

    @Override
    public void updateOutFriendsSuccess() {
        EventBus.getDefault().post(new AddExternalContactsEvent());
        finish();
    }

    private void showDeleteDialog() {
        // Only the positive button triggers deletion; the neutral button just closes the dialog.
        final AlertDialog builder = new AlertDialog.Builder(this)
                .setMessage("是否确认删除该外部联系人")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    deleteFriends();
                }).setNeutralButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        builder.show();
    }

    private void deleteFriends() {
        // Deletion needs both the stored contact id and the current company; with no company
        // nothing is sent. This request uses a String map and TokenManager.addTokens rather than
        // addObjectTokens.
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            final String companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            HashMap<String, String> map = new HashMap<>();
            map.put("ofId", detailBean.getId());
            map.put("companyId", companyId);
            HashMap<String, String> tokenMaps = TokenManager.addTokens(map);
            addExternalContactsPresenter.deleteOutFriends(tokenMaps);
        }
    }

    @Override
    public void deleteOutFriendsSuccess() {
        // Deletion posts the same event as create and update, so subscribers handle all three
        // outcomes alike.
        EventBus.getDefault().post(new AddExternalContactsEvent());
        finish();
    }
}
