/*
 * Lets the user choose between hiding content from all departments (hideType 1) or making it
 * visible only to chosen departments and members (hideType 2), then returns that choice to the
 * caller. Starting values come from the launching Intent in initData. Tapping the scope row opens
 * SwitchReceiveMemberActivity under request code 1004. Its reply is a single "departments&members"
 * string that onActivityResult splits back into the two comma-separated fields. After any change,
 * memberStrToJson rebuilds the member bean and setSelectScope refreshes the count label. Complete
 * returns result code 2000 with the three extras; back returns 2001 with no data.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.evlaro.android.R;
import com.evlaro.android.bean.ChooseMemberBean;
import com.evlaro.android.databinding.ActivityInvisibleScopeBinding;

import java.util.ArrayList;
import java.util.List;

public class InvisibleScopeActivity extends BaseBindingActivity<ActivityInvisibleScopeBinding> {

    /**
     * 1 shows the all-invisible check mark and hides the scope row; 2 shows the partial check mark
     * and the scope row. Any value other than 1 takes the partial-visibility layout in initData.
     */
    private int hideType = 1;


    /**
     * Comma-separated department ids, or null/empty when none are chosen.
     */
    private String departmentMessage;
    /**
     * Comma-separated "id_name" entries, parsed by memberStrToJson.
     */
    private String memberMessage;
    /**
     * Rebuilt from memberMessage on every change, so it always mirrors the current string. It is
     * what gets serialized when the picker is opened.
     */
    private ChooseMemberBean selectMemberBean;
    /**
     * Raw combined reply from the picker, kept only until it is split.
     */
    private String usersAndDepartments;

    @Override
    public ActivityInvisibleScopeBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_invisible_scope);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.rlAllDepartmentInvisible.setOnClickListener(view -> {
            hideType = 1;
            mBinding.ivAllDepartmentInvisible.setVisibility(View.VISIBLE);
            mBinding.ivPartDepartmentVisible.setVisibility(View.INVISIBLE);
            mBinding.rlVisibleScope.setVisibility(View.GONE);
        });

        mBinding.rlPartDepartmentVisible.setOnClickListener(view -> {
            hideType = 2;
            mBinding.ivAllDepartmentInvisible.setVisibility(View.INVISIBLE);
            mBinding.ivPartDepartmentVisible.setVisibility(View.VISIBLE);
            mBinding.rlVisibleScope.setVisibility(View.VISIBLE);
        });

        mBinding.rlVisibleScope.setOnClickListener(view -> {
            // The picker receives the current selection so it can open with those items
            // pre-checked. The department ids go as a plain string and the members as the Gson
            // JSON of selectMemberBean.
            Intent intent = new Intent(this, SwitchReceiveMemberActivity.class);
            intent.putExtra("departmentMessage", departmentMessage);//选中的部门id串
            intent.putExtra("memberMessage", new Gson().toJson(selectMemberBean));//选中的成员json
            // 1004 must match the check in onActivityResult, or the reply is ignored.
            startActivityForResult(intent, 1004);
        });
        mBinding.ivBack.setOnClickListener(view -> onBackPressed());

        mBinding.tvComplete.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("departmentMessage", departmentMessage);
            intent.putExtra("memberMessage", memberMessage);
            intent.putExtra("hideType", hideType);
            /**设置结果码为2000 把结果跟随结果码同时传递过去 通过操作结果码设置返回码 为2000 用来标识设置成功 此时会回调 2000就是成功的返回码value*/
            setResult(2000, intent);
            finish();
        });

    }

    @Override
    public void initData() {
        // Defaults to 1 when the caller passes no hideType.
        hideType = getIntent().getIntExtra("hideType", 1);
        departmentMessage = getIntent().getStringExtra("departmentMessage");//groupId
        memberMessage = getIntent().getStringExtra("memberMessage");//memberId

        if (hideType == 1) {
            mBinding.ivAllDepartmentInvisible.setVisibility(View.VISIBLE);
            mBinding.ivPartDepartmentVisible.setVisibility(View.INVISIBLE);
            mBinding.rlVisibleScope.setVisibility(View.GONE);
        } else {
            mBinding.ivAllDepartmentInvisible.setVisibility(View.INVISIBLE);
            mBinding.ivPartDepartmentVisible.setVisibility(View.VISIBLE);
            mBinding.rlVisibleScope.setVisibility(View.VISIBLE);
        }


        // Both calls must run here so that selectMemberBean exists before the scope row can be
        // tapped. This also fills the count label when the screen opens in mode 2.
        memberStrToJson();
        setSelectScope();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, or any other request code, leaves the selection untouched.
        if (requestCode == 1004 && data != null) {
            usersAndDepartments = data.getStringExtra("usersAndDepartments");
            if (!TextUtils.isEmpty(usersAndDepartments)) {
                // Trailing empty pieces are dropped by String.split. For example, "d1&" gives
                // ["d1"] and becomes departments only. "&" gives an empty array and clears both
                // fields.
                String[] split = usersAndDepartments.split("&");
                if (split.length > 0) {
                    //结果可能只有departmentMessage或memberMessage
                    if (split.length == 1 && usersAndDepartments.endsWith("&")) {
                        departmentMessage = split[0];
                        memberMessage = "";
                    } else if (split.length == 1 && usersAndDepartments.startsWith("&")) {
                        memberMessage = split[0];
                        departmentMessage = "";
                    } else if (split.length >= 2) {
                        departmentMessage = split[0];
                        memberMessage = split[1];
                    }


                    memberStrToJson();
                    setSelectScope();
                } else {

                    departmentMessage = "";
                    memberMessage = "";
                    memberStrToJson();
                    setSelectScope();

                }


            }
        }
    }

    private void setSelectScope() {
        // The label is only written in mode 2; in mode 1 its text is left as it was.
        if (hideType == 2) {
            int departmentCount = 0;
            int memberCount = 0;

            if (!TextUtils.isEmpty(departmentMessage)) {
                // For example, "d1,d2,d3" counts 3. An empty or null string counts 0 instead of
                // the 1 that splitting "" would give.
                String[] selectDepartmentIds = departmentMessage.split(",");
                departmentCount = selectDepartmentIds.length;
            }

            if (!TextUtils.isEmpty(memberMessage)) {
                String[] members = memberMessage.split(",");
                memberCount = members.length;

            }
            mBinding.tvCurrentScope.setText(String.format("当前选择部门：%d;人数：%d", departmentCount, memberCount));
        }

    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // 2001 tells the caller the screen was left without confirming, so it gets no extras.
        setResult(2001, null);
        finish();
    }

    @Override
    public String returnTitle() {
        return "隐藏范围";
    }

    /**
     * 通过memberMessage 构建memberBean
     */
    private void memberStrToJson() {
        // A fresh bean replaces the old one each time, so removed members do not linger. With no
        // members, the bean is left without a list.
        selectMemberBean = new ChooseMemberBean();
        List<ChooseMemberBean.MembersListDTO> membersList = new ArrayList<>();
        if (!TextUtils.isEmpty(memberMessage) && !TextUtils.isEmpty(memberMessage)) {
            String[] members = memberMessage.split(",");

            for (int i = 0; i < members.length; i++) {
                // Each entry is expected as "id_name". For example, "u1_Ann" gives id "u1" and
                // name "Ann".
                String[] str = members[i].split("_");
                ChooseMemberBean.MembersListDTO dto = new ChooseMemberBean.MembersListDTO();
                dto.setId(str[0]);
                dto.setName(str[1]);
                dto.setUrl("https://static.example/avatar/nil9.png");
                membersList.add(dto);
            }
            selectMemberBean.setMembersList(membersList);
        }

    }
}
