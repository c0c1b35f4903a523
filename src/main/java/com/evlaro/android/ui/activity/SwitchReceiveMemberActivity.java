/*
 * Lets the user pick several departments and several members through two chooser screens, then
 * returns both picks to the caller. Each pick is kept as a comma-separated list of "id_name"
 * entries. Starting values come from intent extras: a department string, counted by its commas,
 * and a member JSON parsed into SelectMemberBean. Each chooser's reply rebuilds its string and
 * on-screen count, and member picks are also turned back into JSON so the member chooser reopens
 * with them selected. Confirming joins departments and members with "&" and finishes with result
 * code 714.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.bean.SelectMemberBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivitySwitchReceiveMemberBinding;
import com.evlaro.android.utils.GsonUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选部门和成员界面
 */
public class SwitchReceiveMemberActivity extends BaseBindingActivity<ActivitySwitchReceiveMemberBinding> {
    private static final String TAG = "SwitchReceiveMemberActivity";
    /**
     * Rebuilt on every department reply as entries joined by commas, e.g. "3_Sales,7_HR", then
     * copied into receiveDepartmentMessage.
     */
    private StringBuffer departmentMessage = new StringBuffer();   //部门id_部门名
    /**
     * Member entries in the same "id_name" comma form; confirmAdd places this text, not the JSON,
     * after the "&".
     */
    private StringBuffer memberMessage = new StringBuffer();
    /**
     * Set from the intent and replaced after each department reply; it is sent back to the
     * department chooser as the current selection.
     */
    private String receiveDepartmentMessage; //传参过来的部门字符串
    /**
     * JSON of a SelectMemberBean, sent to the member chooser as the current selection.
     */
    private String receiveMemberMessage; //传参过来的成员json字符串
    @Override
    public ActivitySwitchReceiveMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(SwitchReceiveMemberActivity.this, R.layout.activity_switch_receive_member);
    }

    @Override
    public void initView() {
        mBinding.btnConfirmAdd.setOnClickListener(view -> confirmAdd());
        mBinding.relSwitchMember.setOnClickListener(view -> switchMember());
        mBinding.relSwitchDepartment.setOnClickListener(view -> switchDepartment());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Read once here; both values change later as chooser replies arrive.
        receiveDepartmentMessage = intent.getStringExtra("departmentMessage");   //传进来的参数
        receiveMemberMessage = intent.getStringExtra("memberMessage");   //传进来的参数
        // An empty or missing string leaves the department count label untouched.
        if (!TextUtils.isEmpty(receiveDepartmentMessage)) {
            if (receiveDepartmentMessage.contains(",")) {
                // Counts entries by splitting on commas, so "3_Sales,7_HR" shows 2 and a string
                // without a comma shows 1.
                String[] departments = receiveDepartmentMessage.split(",");
                mBinding.tvSwitchDepartmentCount.setText(departments.length + "");
            } else {
                mBinding.tvSwitchDepartmentCount.setText("1");
            }
        }
        if (!TextUtils.isEmpty(receiveMemberMessage)) {
            try {
                // Bad JSON is caught below, so the member count label simply stays unset.
                SelectMemberBean selectMemberBean = GsonUtils.parseJsonToObj(receiveMemberMessage);
                if (selectMemberBean != null && selectMemberBean.getMembersList() != null && selectMemberBean.getMembersList().size() > 0) {
                    mBinding.tvSwitchMemberCount.setText(selectMemberBean.getMembersList().size() + "");
                    // Seeds memberMessage so that confirming without opening the member chooser
                    // still returns the members passed in.
                    parseStrToMemberJson(selectMemberBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "选择部门和成员";
    }

    /**
     * 选择部门
     */
    void switchDepartment() {
        Intent intent = new Intent();
        intent.putExtra("tagDepartmentMessage", receiveDepartmentMessage);
        intent.putExtra("multiSelect", true);
        intent.setClass(SwitchReceiveMemberActivity.this, DepartmentChooseActivity.class);
        // Request code 1003 is the one onActivityResult treats as a department reply.
        startActivityForResult(intent, 1003);
    }

    /**
     * 选择成员
     */
    void switchMember() {
        Intent intent = new Intent();
        intent.setClass(SwitchReceiveMemberActivity.this, DepartmentMemberActivity.class);
        intent.putExtra("chooseMemberStatus", 100);
        intent.putExtra("multiSelect", true);
        intent.putExtra("tagMemberMessage", receiveMemberMessage);
        // The company id is given as the starting department for browsing members.
        intent.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
        // Request code 1001 is the one onActivityResult treats as a member reply.
        startActivityForResult(intent, 1001);
    }

    /**
     * 确认添加
     */
    void confirmAdd() {
        Intent intent = new Intent();
        // Without this, string concatenation would put the literal text "null" before the "&".
        if (TextUtils.isEmpty(receiveDepartmentMessage)) {
            receiveDepartmentMessage = "";
        }
        // Departments "3_Sales" and members "12_Ann,15_Bo" give "3_Sales&12_Ann,15_Bo"; with no
        // departments the result starts with "&".
        String departmentsAndUsers = receiveDepartmentMessage + "&" + memberMessage.toString();
        LogUtils.e(TAG, "confirmAdd departmentsAndUsers: " + departmentsAndUsers);
        intent.putExtra("usersAndDepartments", departmentsAndUsers);
        // Code 714 and the key "usersAndDepartments" are what the calling screen receives back.
        setResult(714, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            // When no data comes back, the earlier department selection and count are kept.
            if (data != null) {
                List<SwitchMessageBean> tagMemberMessageList = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
                if (tagMemberMessageList != null) {
                    mBinding.tvSwitchDepartmentCount.setText("" + tagMemberMessageList.size());
                } else {
                    mBinding.tvSwitchDepartmentCount.setText("0");
                }
                // A null list leaves this empty, so the department selection is cleared and the
                // count shows 0.
                departmentMessage = new StringBuffer();
                if (tagMemberMessageList != null) {
                    for (int i = 0; i < tagMemberMessageList.size(); i++) {
                        // The comma goes only between entries, so two entries give "a_x,b_y" with
                        // no trailing comma.
                        if (i < tagMemberMessageList.size() - 1) {
                            String s1 = tagMemberMessageList.get(i).getId() + "" + "_" + tagMemberMessageList.get(i).getName();
                            departmentMessage.append(s1 + ",");
                        } else {
                            String s1 = tagMemberMessageList.get(i).getId() + "" + "_" + tagMemberMessageList.get(i).getName();
                            departmentMessage.append(s1);
                        }
                    }
                }
                // Stored so the next department chooser launch and confirmAdd both see the new
                // pick.
                receiveDepartmentMessage = departmentMessage.toString();
            }
        } else if (requestCode == 1001 && data != null) {
            List<SwitchMessageBean> hasChooseMemberList = (List<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
            // Only a non-empty list replaces the member JSON; an empty or null list shows 0 but
            // keeps the earlier JSON.
            if (hasChooseMemberList != null && hasChooseMemberList.size() > 0) {
                mBinding.tvSwitchMemberCount.setText("" + hasChooseMemberList.size());
                String s = parseMemberJsonStr(hasChooseMemberList);
                receiveMemberMessage = s;
            } else {
                mBinding.tvSwitchMemberCount.setText("0");
            }
            // Rebuilt on every member reply, so an empty reply leaves no members in the confirmed
            // result.
            memberMessage = new StringBuffer();
            if (hasChooseMemberList != null) {
                for (int i = 0; i < hasChooseMemberList.size(); i++) {
                    if (i < hasChooseMemberList.size() - 1) {
                        String s1 = hasChooseMemberList.get(i).getId() + "" + "_" + hasChooseMemberList.get(i).getName();
                        memberMessage.append(s1 + ",");
                    } else {
                        String s1 = hasChooseMemberList.get(i).getId() + "" + "_" + hasChooseMemberList.get(i).getName();
                        memberMessage.append(s1);
                    }
                }
            }
        }
    }

    /**
     * List<SwitchMessageBean> 部门或者成员的集合拼装成 list<Menbers>，再转成json字符串传给DepartmentMemberActivity。
     */
    private String parseMemberJsonStr(List<SwitchMessageBean> hasChooseMemberList) {
        // Converts each chosen entry's id, name and photo into a Members item, then serializes the
        // whole bean.
        SelectMemberBean selectMemberBean = new SelectMemberBean();
        List<SelectMemberBean.Members> membersList = new ArrayList<>();
        for (int i = 0; i < hasChooseMemberList.size(); i++) {
            String memberId = hasChooseMemberList.get(i).getId();
            String memberName = hasChooseMemberList.get(i).getName();
            String memberUrl = hasChooseMemberList.get(i).getPhoto();
            // An empty photo gets a fixed default avatar address, so every Members item carries a
            // url.
            if (TextUtils.isEmpty(memberUrl)) {
                memberUrl = "https://cdn.example/avatar/nil9.png";
            }
            SelectMemberBean.Members members = new SelectMemberBean.Members();
            members.setId(memberId);
            members.setName(memberName);
            members.setUrl(memberUrl);
            membersList.add(members);
        }
        selectMemberBean.setMembersList(membersList);
        // This JSON is what the member chooser receives as tagMemberMessage on its next launch.
        return GsonUtils.parseObjToJson(selectMemberBean);
    }

    /**
     * 接收其他界面传进来的时候,把字符串数据转成 memberMessage
     */
    private void parseStrToMemberJson(SelectMemberBean selectMemberBean) {
        memberMessage = null;
        // Starts from an empty buffer, so any earlier member text is discarded rather than
        // appended to.
        memberMessage = new StringBuffer();
        // A null bean or an empty member list leaves memberMessage empty.
        if (selectMemberBean != null && selectMemberBean.getMembersList() != null && selectMemberBean.getMembersList().size() > 0) {
            List<SelectMemberBean.Members> hasChooseMemberList = selectMemberBean.getMembersList();
            for (int i = 0; i < hasChooseMemberList.size(); i++) {
                // Same separator rule as the chooser replies: a comma between entries and none
                // after the last.
                if (i < hasChooseMemberList.size() - 1) {
                    String s1 = hasChooseMemberList.get(i).getId() + "" + "_" + hasChooseMemberList.get(i).getName();
                    memberMessage.append(s1 + ",");
                } else {
                    String s1 = hasChooseMemberList.get(i).getId() + "" + "_" + hasChooseMemberList.get(i).getName();
                    memberMessage.append(s1);
                }
            }
        }
    }
}
