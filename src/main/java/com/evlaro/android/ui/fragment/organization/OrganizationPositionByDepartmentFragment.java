/*
 * Lets the user pick departments while drilling down an organization tree level by level, and
 * hands the picks to a follow-up screen for choosing positions. lazyInit reads the arguments,
 * builds a horizontal breadcrumb of visited levels and asks the presenter for one department's
 * data. getDepartmentMessageSuccess then rebuilds the child list and adds a breadcrumb entry. Row
 * checks, the select-all box and the chosen-items popup all edit one shared hasChooseList, and
 * each edit is followed by setCount and handleInitDataAllChoose to keep the counter, next button
 * and select-all box in sync. A result of 2000 from the next screen is passed on to the host
 * activity, which then finishes.
 */
package com.evlaro.android.ui.fragment.organization;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.databinding.FragmentOrganizationPositionByDepartmentBinding;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.enums.PositionFilterTypeEnum;
import com.evlaro.android.mvp.contract.OrganizationPositionByDepartmentContract;
import com.evlaro.android.mvp.presenter.OrganizationPositionByDepartmentPresenter;
import com.evlaro.android.ui.activity.organization.position.OrganizationChoosePositionBaseActivity;
import com.evlaro.android.ui.activity.organization.position.OrganizationChoosePositionNextActivity;
import com.evlaro.android.ui.adapter.organization.OfficeLevelAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, so getDepartmentMessageSuccess receives loaded data. It also
 * receives row callbacks from the department adapter and breadcrumb clicks from the level adapter.
 */
public class OrganizationPositionByDepartmentFragment extends BaseFragment<FragmentOrganizationPositionByDepartmentBinding>
        implements OrganizationPositionByDepartmentContract.View, OrganizationDepartmentAdapter.OnMemberClickListener, OfficeLevelAdapter.OnLevelClickListener {
    /**
     * Holds the starting department id from the arguments and is used only for the first request.
     * Later loads pass their ids straight to getDepartmentMessage.
     */
    private String departmentId;
    /**
     * Holds the children of the level currently shown. It is cleared and refilled on each load,
     * and the department adapter is given this same instance.
     */
    private List<DepartmentMessageBean.OfficeListDTO> officeList = new ArrayList<>();
    /**
     * Holds the selection across all visited levels, matched by id. The department adapter and the
     * popup adapter receive this same list, so edits here show after notifyDataSetChanged, and
     * picks made on other levels survive drilling down. It is serialized into the next screen's
     * extras.
     */
    private ArrayList<SwitchMessageBean> hasChooseList = new ArrayList<>();
    private OrganizationPositionByDepartmentPresenter organizationPositionByDepartmentPresenter;
    private OrganizationDepartmentAdapter organizationDepartmentAdapter;
    private OfficeLevelAdapter officeLevelAdapter;
    /**
     * Holds the breadcrumb path, one entry per loaded level; the last entry is the level currently
     * shown.
     */
    private List<OfficeLevelBean> officeLevelList = new ArrayList<>();
    /**
     * Defaults to false when the argument is absent; in that mode hasChooseList holds at most one
     * entry.
     */
    private boolean multiSelect;

    /**
     * These arguments are read back in handleArgument during lazyInit, not in a constructor.
     */
    public static OrganizationPositionByDepartmentFragment newInstance(String departmentId, boolean multiSelect) {
        OrganizationPositionByDepartmentFragment fragment = new OrganizationPositionByDepartmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("departmentId", departmentId);
        bundle.putBoolean("multiSelect", multiSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentOrganizationPositionByDepartmentBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_organization_position_by_department, container, false);
    }

    @Override
    public void failure() {

    }

    @Override
    public void initPresenter() {
        organizationPositionByDepartmentPresenter = new OrganizationPositionByDepartmentPresenter(this);
    }

    @Override
    public void initView() {
        // The click has already toggled the box, so isChecked gives the new state.
        mBinding.checkbox.setOnClickListener(view -> {
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        // Tapping the surrounding row does not toggle the box by itself, so it is flipped by hand
        // before running the same branch.
        mBinding.llCheckbox.setOnClickListener(view -> {
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        //展开下拉框
        mBinding.llChooseExpand.setOnClickListener(view -> showBottomPopup(hasChooseList));

        //进入下一步选择岗位
        mBinding.tvSure.setOnClickListener(view -> {
            // checkNextStep switches this button's state through TextViewAbleUtils depending on
            // whether anything is chosen.
            Intent intent = new Intent(getLifecycleActivity(), OrganizationChoosePositionNextActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseList", hasChooseList);
            bundle.putSerializable("PositionFilterTypeEnum", PositionFilterTypeEnum.DEPARTMENT);
            intent.putExtras(bundle);
            intent.putExtra("multiSelect", multiSelect);
            // The reply is handled in onActivityResult, matched by this request code.
            startActivityForResult(intent, OrganizationChoosePositionBaseActivity.REQUEST_CODE_BY_DEPARTMENT);
        });
    }


    @Override
    public void lazyInit() {
        // Order matters: departmentId must be read before the request. The level adapter must
        // exist before the success callback, which calls notifyDataSetChanged on it.
        handleArgument();
        initLevelList();
        getDepartmentMessage(departmentId);
    }

    private void handleArgument() {
        Bundle argument = getArguments();
        // Assumes the arguments set by newInstance; a fragment created another way would have
        // none.
        departmentId = argument.getString("departmentId");
        multiSelect = argument.getBoolean("multiSelect", false);
    }

    private void initLevelList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter is given officeLevelList itself, so later changes need only a notify call.
        officeLevelAdapter = new OfficeLevelAdapter(getLifecycleActivity(), officeLevelList);
        mBinding.recyclerviewLevel.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewLevel.setAdapter(officeLevelAdapter);
        officeLevelAdapter.setOnLevelClickListener(this);
    }

    private void getDepartmentMessage(String id) {
        // The request carries the department id and the current user's id, then the map returned
        // by TokenManager with tokens added.
        HashMap<String, String> handHashMap = new HashMap<>();
        handHashMap.put("id", id);
        handHashMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        handHashMap = TokenManager.addTokens(handHashMap);
        organizationPositionByDepartmentPresenter.getDepartmentMessage(handHashMap);
    }

    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // Loads from this callback always enable row checking.
        setDepartment(departmentMessageBean, true);
        setOfficeLevel(departmentMessageBean);
    }

    private void setDepartment(DepartmentMessageBean departmentMessageBean, boolean enableCheck) {
        officeList.clear();
        // A null office list is treated as an empty level.
        if (departmentMessageBean.getOfficeList() != null) {
            officeList.addAll(departmentMessageBean.getOfficeList());
        }
        mBinding.llDepartment.setVisibility(View.VISIBLE);
        // An empty level shows the empty placeholder, and the title becomes INVISIBLE rather than
        // GONE, so it keeps its space.
        if (officeList == null || officeList.size() == 0) {
            mBinding.llEmptyDepartment.setVisibility(View.VISIBLE);
            mBinding.tvDepartmentTitle.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llEmptyDepartment.setVisibility(View.GONE);
            mBinding.tvDepartmentTitle.setVisibility(View.VISIBLE);
        }

        // A new adapter is made on each load, but it gets the shared hasChooseList, so rows chosen
        // on other levels or earlier visits show as checked.
        organizationDepartmentAdapter = new OrganizationDepartmentAdapter(getContext(), officeList, hasChooseList, enableCheck);
        organizationDepartmentAdapter.setOnMemberClickListener(this);
        LinearLayoutManager departmentLayoutManager = new LinearLayoutManager(getContext());
        departmentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewDepartment.setLayoutManager(departmentLayoutManager);
        mBinding.recyclerviewDepartment.setAdapter(organizationDepartmentAdapter);
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
        // Resyncs the select-all box for the new level. For an empty level it ends up checked,
        // because 0 matches equal 0 rows.
        handleInitDataAllChoose();
    }

    private void setOfficeLevel(DepartmentMessageBean departmentMessageBean) {
        // Appends the level just loaded. onLevelItemClick trims the path first, so for A > B > C,
        // tapping B leaves [A], reloads B, and this call makes it A > B again.
        OfficeLevelBean officeLevelBean = new OfficeLevelBean();
        officeLevelBean.setOfficeName(departmentMessageBean.getOffice().getName());
        officeLevelBean.setOfficeId(departmentMessageBean.getOffice().getId());
        officeLevelList.add(officeLevelBean);
        officeLevelAdapter.notifyDataSetChanged();
        // Scrolls the breadcrumb to its newest entry.
        mBinding.recyclerviewLevel.scrollToPosition(officeLevelAdapter.getItemCount() - 1);
    }

    //========================================================adapter方法========================================================

    @Override
    public void onDepartmentCheckClick(DepartmentMessageBean.OfficeListDTO departmentListBean, boolean checked) {
        // In multi-select mode the row id is looked up in hasChooseList. It is added when checked
        // and absent, removed when unchecked and present, and the other two cases change nothing.
        if (multiSelect) {
            String id = departmentListBean.getId();
            boolean isContain = false;
            SwitchMessageBean switchMessageBean = null;
            for (SwitchMessageBean bean : hasChooseList) {
                String tempId = bean.getId();
                // Assumes every chosen entry has a non-null id.
                if (tempId.equals(id)) {
                    isContain = true;
                    switchMessageBean = bean;
                    break;
                }
            }
            if (!isContain) {
                if (checked) {
                    //没有包含并且选中
                    SwitchMessageBean newSwitchMessageBean = new SwitchMessageBean(departmentListBean.getId(), departmentListBean.getName(), null);
                    newSwitchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                    newSwitchMessageBean.setFullName(departmentListBean.getFullName());
                    hasChooseList.add(newSwitchMessageBean);
                }
            } else {
                if (!checked) {
                    //移除
                    hasChooseList.remove(switchMessageBean);
                }
            }
            setCount();
            //如果队列包含所有部门，那么全选按钮为true。如果不包含，则为false
            handleInitDataAllChoose();
        } else {
            // In single-select mode the list is cleared first, so at most one entry remains. The
            // full notify is needed to uncheck the previously chosen row.
            hasChooseList.clear();
            if (checked) {
                //没有包含并且选中
                SwitchMessageBean newSwitchMessageBean = new SwitchMessageBean(departmentListBean.getId(), departmentListBean.getName(), null);
                newSwitchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                newSwitchMessageBean.setFullName(departmentListBean.getFullName());
                hasChooseList.add(newSwitchMessageBean);
            }
            organizationDepartmentAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    @Override
    public void onDepartmentItemClick(DepartmentMessageBean.OfficeListDTO departmentListBean, boolean checked) {
        // A checked row is not opened. An unchecked row loads its children, and the success
        // callback adds it to the breadcrumb.
        if (checked) {
            //如果选中了该部门，点击则进行toast提示
            ToastUtils.show("您已选择该部门下的所有子部门");
        } else {
            //refresh children organization
            getDepartmentMessage(departmentListBean.getId());
        }
    }

    private void setCount() {
        // With 3 entries the label reads "已选 3 部门". At zero the expand control becomes INVISIBLE,
        // which matches showBottomPopup doing nothing on an empty list.
        mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 部门");
        if (hasChooseList.size() == 0) {
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
        checkNextStep();
    }

    @Override
    public void onLevelItemClick(OfficeLevelBean officeLevelBean, int position) {
        // Tapping the current (last) level does nothing.
        if (position == officeLevelList.size() - 1) {
            return;
        }
        //移除点击的层级及其之后的层级，再通过点击了的officeLevelBean里面的id请求列表数据
        int i = officeLevelList.indexOf(officeLevelBean);
        // indexOf relies on OfficeLevelBean equality; an entry that is not found is ignored.
        if (i < 0) {
            return;
        }
        List<OfficeLevelBean> tempList = new ArrayList<>();
        // The prefix is copied before clear because subList is a view on officeList and clearing
        // the list would invalidate it. For i == 0 the copy is empty and the path starts over.
        tempList.addAll(officeLevelList.subList(0, i));
        officeLevelList.clear();
        if (i != 0) {
            officeLevelList.addAll(tempList);
        }
        officeLevelAdapter.notifyDataSetChanged();
        getDepartmentMessage(officeLevelBean.getOfficeId());
    }

    //========================================================列表关联逻辑========================================================

    public void handleAllChoose() {
        //全选按钮
        if (!multiSelect) {
            // With single select, select-all adds nothing and only resets the box to the real
            // state. With two rows and one chosen, it goes back to unchecked.
            handleInitDataAllChoose();
            return;
        }

        // Adds only the current level's ids that are missing, so no duplicates appear and picks
        // from other levels are kept.
        for (DepartmentMessageBean.OfficeListDTO officeListBean : officeList) {
            String id = officeListBean.getId();
            //如果不包含当前的id则插入
            boolean isContain = false;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                if (id.equals(switchMessageBean.getId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                SwitchMessageBean insertSwitchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                insertSwitchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                insertSwitchMessageBean.setFullName(officeListBean.getFullName());
                hasChooseList.add(insertSwitchMessageBean);
            }
        }
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
    }

    public void handleNoChoose() {
        //在hasChooseList中移除
        for (DepartmentMessageBean.OfficeListDTO officeListBean : officeList) {
            String id = officeListBean.getId();
            boolean isContain = false;
            SwitchMessageBean removeSwitchMessageBean = null;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                if (id.equals(switchMessageBean.getId())) {
                    isContain = true;
                    removeSwitchMessageBean = switchMessageBean;
                    break;
                }
            }
            //如果包含当前的id则移除
            if (isContain) {
                hasChooseList.remove(removeSwitchMessageBean);
            }
        }
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * Returns whether every row on the current level is in hasChooseList, and sets the select-all
     * box to match. Each row is checked against the whole list, so the cost is rows times
     * selections.
     */
    public boolean handleInitDataAllChoose() {
        if (officeList == null) return false;

        List<DepartmentMessageBean.OfficeListDTO> tempList = new ArrayList<>();
        for (DepartmentMessageBean.OfficeListDTO beanDTO : officeList) {
            String id = beanDTO.getId();
            for (SwitchMessageBean bean : hasChooseList) {
                if (bean.getId().equals(id)) {
                    tempList.add(beanDTO);
                    break;
                }
            }
        }
        if (tempList.size() == officeList.size()) {
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            mBinding.checkbox.setChecked(false);
            return false;
        }
    }

    //========================================================弹窗相关========================================================

    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // An empty or null selection opens nothing.
        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0)
            return;
        // Uses a transparent-styled dialog pinned to the bottom edge at full width with content
        // height.
        Dialog screenDialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout chooseLayout = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerView = chooseLayout.findViewById(R.id.recyclerview);

        screenDialog.setContentView(chooseLayout);
        Window window = screenDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        screenDialog.show();

        chooseLayout.findViewById(R.id.iv_cancel).setOnClickListener(v -> screenDialog.dismiss());
        chooseLayout.findViewById(R.id.ll_clear_all).setOnClickListener(v -> {
            screenDialog.dismiss();
            showClearAllDialog();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // The popup adapter shares hasChooseList. Each removal refreshes both adapters, the
        // counter and the select-all box, and it closes the popup once the last entry is gone.
        OrganizationDepartmentOrMemberPopupAdapter organizationPositionPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(getLifecycleActivity(), hasChooseList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(organizationPositionPopupAdapter);
        organizationPositionPopupAdapter.setOnRemoveItemClickListener(switchMessageBean -> {
            hasChooseList.remove(switchMessageBean);
            organizationPositionPopupAdapter.notifyDataSetChanged();
            setCount();
            organizationDepartmentAdapter.notifyDataSetChanged();
            handleInitDataAllChoose();
            if (hasChooseList.size() == 0) {
                screenDialog.dismiss();
            }
            ToastUtils.show("移除成功");
        });
    }

    private void showClearAllDialog() {
        // A confirmation step. The right button clears the whole selection, including picks from
        // other levels; the left button only closes the dialog.
        ExitDialogUtil.newInstance().showDeleteDataDialog(getLifecycleActivity(), "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                hasChooseList.clear();
                setCount();
                organizationDepartmentAdapter.notifyDataSetChanged();
                handleInitDataAllChoose();
                dialog.dismiss();
            }
        });
    }

    public ArrayList<SwitchMessageBean> getHasChooseList() {
        // Returns the live list, so changes by a caller affect this fragment's state.
        return hasChooseList;
    }

    public void checkNextStep() {
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure, true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure, false);
        }
    }

    public void refreshListData(ArrayList<SwitchMessageBean> hasChooseList) {
        // Replaces the contents in place so the adapters keep pointing at the same list. It needs
        // organizationDepartmentAdapter, which exists only after the first load succeeds.
        this.hasChooseList.clear();
        this.hasChooseList.addAll(hasChooseList);
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
        handleInitDataAllChoose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2000 for this request is forwarded. The host activity gets the same
        // data and finishes; any other result leaves this screen open.
        if (requestCode == OrganizationChoosePositionBaseActivity.REQUEST_CODE_BY_DEPARTMENT && resultCode == 2000) {
            getLifecycleActivity().setResult(2000, data);
            getLifecycleActivity().finish();
        }
    }
}
