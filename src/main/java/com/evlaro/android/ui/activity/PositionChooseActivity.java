package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityPositionChooseBinding;
import com.evlaro.android.mvp.contract.PositionChooseContract;
import com.evlaro.android.mvp.presenter.PositionChoosePresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentPositionAdapter;
import com.evlaro.android.ui.adapter.RewritePositionChooseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks positions from a department tree; the shared selection list travels between nested
 * instances of this screen as the "hasChooseMemberList" extra.
 */
public class PositionChooseActivity extends BaseBindingActivity<ActivityPositionChooseBinding> implements PositionChooseContract.View, RewriteDepartmentAdapter.OnDepartmentClickListener, RewriteDepartmentPositionAdapter.OnPositionClickListener {

    /**
     * Changed only in place (add, remove, clear, addAll), never reassigned after handleIntent,
     * because both list adapters were built with this instance.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private boolean multiSelect;
    private String departmentId;
    private RewritePositionChooseAdapter rewritePositionChooseAdapter;
    private PositionChoosePresenter positionChoosePresenter;
    private List<DepartmentMessageBean.OfficeListDTO> officeList;
    private RewriteDepartmentAdapter rewriteDepartmentAdapter;
    private List<DepartmentMessageBean.PositionListDTO> positionList;
    private RewriteDepartmentPositionAdapter rewriteDepartmentPositionAdapter;
    private String tagMemberMessage;

    @Override
    public String returnTitle() {
        return "组织架构";
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public ActivityPositionChooseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_position_choose);
    }

    @Override
    public void initPresenter() {
        positionChoosePresenter = new PositionChoosePresenter(this);
    }

    @Override
    public void initView() {
        mBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mBinding.checkbox.setOnClickListener(view -> {
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });
        mBinding.llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, PositionSearchActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("hasChooseMemberList", hasChooseMemberList);
            intent.putExtra("multiSelect", multiSelect);
            intent.putExtra("searchType", "position");
            intent.putExtras(bundle1);
            startActivityForResult(intent, 1002);
        });
        mBinding.tvSure.setOnClickListener(view -> {
            confirmResult();
        });


    }

    @Override
    public void initData() {
        handleIntent();
        getDepartmentMessage();
    }

    /**
     * A list passed in the bundle always wins; tagMemberMessage is parsed only when no list was
     * passed.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        multiSelect = intent.getBooleanExtra("multiSelect", false);
        departmentId = intent.getStringExtra("parentDepartmentId");
        tagMemberMessage = intent.getStringExtra("tagMemberMessage");
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        if (hasChooseMemberList == null) {
            hasChooseMemberList = new ArrayList<>();
            // Expected form is "a_x,b_y", which gives two beans built from ("a","x") and
            // ("b","y"); a value with no comma is one such pair.
            if (!TextUtils.isEmpty(tagMemberMessage)) {
                if (tagMemberMessage.contains(",")) {
                    String[] member_list = tagMemberMessage.split(",");
                    for (int i = 0; i < member_list.length; i++) {
                        String[] str = member_list[i].split("_");
                        SwitchMessageBean switchMessageBean = new SwitchMessageBean(str[0], str[1], null);
                        hasChooseMemberList.add(switchMessageBean);
                    }
                } else {
                    String[] str = tagMemberMessage.split("_");
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(str[0], str[1], null);
                    hasChooseMemberList.add(switchMessageBean);
                }
            }
        }
        if (multiSelect) {
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        // Runs before the department request returns, so the chosen strip and the count show at
        // once.
        setChooseMember();
    }

    /**
     * 获取部门信息
     */
    private void getDepartmentMessage() {
        // With no parent department id, the company id is used as the root department; if there is
        // no company either, a toast is shown and nothing is requested.
        if (TextUtils.isEmpty(departmentId)) {
            if (UserDataUtil.getCompanyMessageBean() == null || UserDataUtil.getCompanyMessageBean().getCompany() == null) {
                ToastUtils.show("部门id获取失败!");
                return;
            } else {
                departmentId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", departmentId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> map1 = TokenManager.addTokens(map);
        positionChoosePresenter.getDepartmentMessage(map1);
    }

    public void setChooseMember() {
        if (hasChooseMemberList == null)
            return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rewritePositionChooseAdapter = new RewritePositionChooseAdapter(this, hasChooseMemberList);
        mBinding.recyclerviewChoose.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewChoose.setAdapter(rewritePositionChooseAdapter);
        setCount();
    }

    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // "A-B-C" is shown as "A>B>C".
        String deptNameStr = departmentMessageBean.getDeptNameStr().replace("-", ">");
        mBinding.tvDepartmentLevel.setText(deptNameStr);
        setDepartmentPosition(departmentMessageBean);
        setDepartment(departmentMessageBean);
        // Must run after setDepartmentPosition, which sets positionList.
        handleInitDataAllChoose();
    }

    /**
     * 岗位/成员
     *
     * @param departmentMessageBean
     */
    private void setDepartmentPosition(DepartmentMessageBean departmentMessageBean) {
        positionList = departmentMessageBean.getPositionList();
        // With no positions, the select-all row is hidden even in multi-select mode.
        if (positionList == null) {
            mBinding.tvMemberTitle.setVisibility(View.GONE);
            mBinding.llCheckbox.setVisibility(View.GONE);
            return;
        }
        rewriteDepartmentPositionAdapter = new RewriteDepartmentPositionAdapter(this, positionList, hasChooseMemberList);
        rewriteDepartmentPositionAdapter.setOnPositionClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewMember.setAdapter(rewriteDepartmentPositionAdapter);
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
    }

    /**
     * 部门
     *
     * @param departmentMessageBean
     */
    private void setDepartment(DepartmentMessageBean departmentMessageBean) {
        officeList = departmentMessageBean.getOfficeList();
        if (officeList == null) {
            mBinding.tvDepartmentTitle.setVisibility(View.GONE);
            return;
        }
        rewriteDepartmentAdapter = new RewriteDepartmentAdapter(this, officeList);
        rewriteDepartmentAdapter.setOnDepartmentClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerviewDepartment.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewDepartment.setAdapter(rewriteDepartmentAdapter);
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {

    }

    @Override
    public void failure() {

    }

    /**
     * Ticks select-all only when every position of this department is in the selection; an empty
     * positionList gives 0 == 0 and ticks it.
     */
    public void handleInitDataAllChoose() {
        if (positionList == null) {
            return;
        }
        List<DepartmentMessageBean.PositionListDTO> hasChoose = new ArrayList<>();
        for (DepartmentMessageBean.PositionListDTO positionListDTO : positionList) {
            String userId = positionListDTO.getId();
            for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
                if (switchMessageBean.getPositionId().equals(userId)) {
                    hasChoose.add(positionListDTO);
                    break;
                }
            }
        }
        if (hasChoose.size() == positionList.size()) {
            mBinding.checkbox.setChecked(true);
        } else {
            mBinding.checkbox.setChecked(false);
        }
    }

    /**
     * Adds only positions not yet chosen, so no duplicates; selections from other departments
     * stay.
     */
    public void handleAllChoose() {
        if (positionList == null) {
            return;
        }
        for (DepartmentMessageBean.PositionListDTO positionListDTO : positionList) {
            String id = positionListDTO.getId();
            boolean has = false;
            for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
                if (id.equals(switchMessageBean.getPositionId())) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                // Both id and positionId carry the position id; all matching here goes through
                // positionId.
                SwitchMessageBean bean = new SwitchMessageBean();
                bean.setId(positionListDTO.getId());
                bean.setPositionId(positionListDTO.getId());
                bean.setPositionName(positionListDTO.getName());
                hasChooseMemberList.add(bean);
            }
        }
        setCount();
        rewritePositionChooseAdapter.notifyDataSetChanged();
        rewriteDepartmentPositionAdapter.notifyDataSetChanged();
    }

    /**
     * Removes only this department's positions, leaving choices made in other departments.
     */
    public void handleNoChoose() {
        if (positionList == null) {
            return;
        }
        for (DepartmentMessageBean.PositionListDTO positionListDTO : positionList) {
            String userId = positionListDTO.getId();
            boolean has = false;
            SwitchMessageBean switchMessageBean1 = null;
            for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
                if (userId.equals(switchMessageBean.getPositionId())) {
                    switchMessageBean1 = switchMessageBean;
                    has = true;
                    break;
                }
            }
            if (has) {
                hasChooseMemberList.remove(switchMessageBean1);
            }
        }
        setCount();
        rewritePositionChooseAdapter.notifyDataSetChanged();
        rewriteDepartmentPositionAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新选择的个数
     */
    private void setCount() {
        mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    /**
     * Opens another instance of this screen for the child department with the current selection;
     * its result comes back on request code 1002.
     */
    @Override
    public void onDepartmentClick(int position) {
        DepartmentMessageBean.OfficeListDTO bean = officeList.get(position);
        Intent intent = new Intent(this, PositionChooseActivity.class);
        intent.putExtra("parentDepartmentId", bean.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        intent.putExtra("multiSelect", multiSelect);
        startActivityForResult(intent, 1002);
    }


    @Override
    public void onPositionClick(DepartmentMessageBean.PositionListDTO positionListBean, boolean hasCheck) {
        // In multi-select, only the chosen strip is refreshed, and select-all is recomputed
        // because this click may complete or break the full set.
        if (multiSelect) {
            String id = positionListBean.getId();
            boolean alreadyAdd = false;//是否已经被选中
            SwitchMessageBean switchMessageBean1 = null;
            for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
                if (switchMessageBean.getPositionId().equals(id)) {
                    alreadyAdd = true;
                    switchMessageBean1 = switchMessageBean;
                    break;
                }
            }
            if (alreadyAdd) {//已经被选中
                if (!hasCheck) {//是否还被选中
                    hasChooseMemberList.remove(switchMessageBean1);
                }
            } else {
                if (hasCheck) {
                    SwitchMessageBean positionSwitchMessageBean = new SwitchMessageBean();
                    positionSwitchMessageBean.setId(positionListBean.getId());
                    positionSwitchMessageBean.setPositionId(positionListBean.getId());
                    positionSwitchMessageBean.setPositionName(positionListBean.getName());
                    hasChooseMemberList.add(positionSwitchMessageBean);
                }
            }
            rewritePositionChooseAdapter.notifyDataSetChanged();
            setCount();
            handleInitDataAllChoose();
        } else {
            // Single select keeps at most one entry, so unticking the current one leaves the
            // selection empty.
            hasChooseMemberList.clear();
            if (hasCheck) {
                SwitchMessageBean positionSwitchMessageBean = new SwitchMessageBean();
                positionSwitchMessageBean.setId(positionListBean.getId());
                positionSwitchMessageBean.setPositionId(positionListBean.getId());
                positionSwitchMessageBean.setPositionName(positionListBean.getName());
                hasChooseMemberList.add(positionSwitchMessageBean);
            }
            // The department list is refreshed too, since the previously ticked row must now show
            // unticked.
            rewriteDepartmentPositionAdapter.notifyDataSetChanged();
            rewritePositionChooseAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens and the search screen both answer on 1002; any result with data replaces
        // the selection, whether the child confirmed or went back.
        if (requestCode == 1002 && data != null) {
            Bundle bundle = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            // Refilled in place so the adapters keep showing this same list.
            hasChooseMemberList.clear();
            hasChooseMemberList.addAll(hasChooseList);
            setCount();
            rewritePositionChooseAdapter.notifyDataSetChanged();
            // Null when the department has no positions, because setDepartmentPosition then
            // returns before creating it.
            if (rewriteDepartmentPositionAdapter != null)
                rewriteDepartmentPositionAdapter.notifyDataSetChanged();
            // A confirm in a nested screen confirms here too, so 2000 passes up and closes every
            // nested instance.
            if (2000 == resultCode) {
                confirmResult();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // Back still hands the selection to the parent (706), so choices made here are kept, but
        // the parent stays open.
        setResult(706, intent);
        finish();
    }

    private void confirmResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // 2000 is the code onActivityResult treats as confirmed.
        setResult(2000, intent);
        finish();
    }
}
