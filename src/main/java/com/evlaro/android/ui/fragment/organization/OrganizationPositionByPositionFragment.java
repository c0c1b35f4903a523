/*
 * Lets the user pick company positions from a list fetched through
 * OrganizationPositionByPositionPresenter, either one at a time or many at once depending on the
 * multiSelect argument. The picks live in hasChooseList, which is handed to the list adapter, the
 * bottom popup adapter and the next screen. Each change to it is followed by setCount, which
 * updates the count label and the next button, and by refreshes of the list and the select-all
 * checkbox. lazyInit must run handleArgument and initList before the fetch, because
 * getPositionListSuccess uses the adapter. A 2000 result from the next screen is passed up to the
 * host activity, which then finishes.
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
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.databinding.FragmentOrganizationPositionByPositionBinding;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.enums.PositionFilterTypeEnum;
import com.evlaro.android.mvp.contract.OrganizationPositionByPositionContract;
import com.evlaro.android.mvp.presenter.OrganizationPositionByPositionPresenter;
import com.evlaro.android.ui.activity.organization.position.OrganizationChoosePositionBaseActivity;
import com.evlaro.android.ui.activity.organization.position.OrganizationChoosePositionNextActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationPositionAdapter;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 根据职位选择
 */
public class OrganizationPositionByPositionFragment extends BaseFragment<FragmentOrganizationPositionByPositionBinding> implements OrganizationPositionByPositionContract.View, OrganizationPositionAdapter.OnMemberClickListener {


    /**
     * Created in initPresenter; network results come back through getPositionListSuccess or
     * failure.
     */
    private OrganizationPositionByPositionPresenter organizationPositionByPositionPresenter;

    /**
     * Cleared and refilled in place on each successful fetch instead of being replaced, so the
     * same list object given to the adapter in initList stays current.
     */
    private List<PositionBean> positionList = new ArrayList<>();
    /**
     * Built in initList; every handler that changes positionList or hasChooseList calls
     * notifyDataSetChanged on it so row check marks match the picks.
     */
    private OrganizationPositionAdapter organizationPositionAdapter;
    /**
     * -- 处理业务数据 --
     * 已选择的数据
     * 必须是可序列化的所有成员或为null成员
     */
    private ArrayList<SwitchMessageBean> hasChooseList = new ArrayList<>();

    /**
     * 传进参数
     */
    /**
     * 多选
     */
    private boolean multiSelect;

    /**
     * The "multiSelect" key must match the one read in handleArgument, which falls back to false
     * if it is missing.
     */
    public static OrganizationPositionByPositionFragment newInstance(boolean multiSelect) {
        OrganizationPositionByPositionFragment fragment = new OrganizationPositionByPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("multiSelect", multiSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentOrganizationPositionByPositionBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_organization_position_by_position, container, false);
    }

    @Override
    public void initPresenter() {
        organizationPositionByPositionPresenter = new OrganizationPositionByPositionPresenter(this);
    }

    /**
     * Listeners read multiSelect and hasChooseList only when clicked, so it does not matter that
     * initView may run before lazyInit fills them.
     */
    @Override
    public void initView() {
        /**
         * 全选
         */
        mBinding.checkbox.setOnClickListener(view -> {
            // A CheckBox has already flipped its own state when its click listener runs, so
            // isChecked here gives the new state.
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        //选中
        mBinding.llCheckbox.setOnClickListener(view -> {
            // The surrounding row does not toggle the box by itself, so it flips the state first
            // and then runs the same branch as a direct tap.
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        /**
         * 展开已选职位
         */
        mBinding.llChooseExpand.setOnClickListener(view -> {
            // showBottomPopup returns at once when nothing is picked, so tapping with an empty
            // selection does nothing.
            showBottomPopup(hasChooseList);
        });

        /**
         * 下一步
         */
        mBinding.tvSure.setOnClickListener(view -> {
            // Sends the current picks, the POSITION filter type and the selection mode; the answer
            // arrives in onActivityResult under REQUEST_CODE_BY_POSITION.
            Intent intent = new Intent(getLifecycleActivity(), OrganizationChoosePositionNextActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseList", hasChooseList);
            bundle.putSerializable("PositionFilterTypeEnum", PositionFilterTypeEnum.POSITION);
            intent.putExtra("multiSelect", multiSelect);
            intent.putExtras(bundle);
            startActivityForResult(intent, OrganizationChoosePositionBaseActivity.REQUEST_CODE_BY_POSITION);
        });
    }

    @Override
    public void lazyInit() {
        // Order matters: multiSelect has to be read before any click handling, and the adapter has
        // to exist before the fetch result calls notifyDataSetChanged.
        handleArgument();
        initList();
        getPositionList();
    }

    /**
     * 根据传进参数处理业务逻辑
     */
    private void handleArgument() {
        multiSelect = getArguments().getBoolean("multiSelect", false);
    }

    /**
     * 获取职位
     */
    public void getPositionList() {
        HashMap<String, String> map = new HashMap<>();
        // The company id comes from the stored user profile, and postName is sent empty;
        // TokenManager.addTokens adds the token entries before the presenter's request.
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("postName", "");
        HashMap<String, String> params = TokenManager.addTokens(map);

        organizationPositionByPositionPresenter.getPositionList(params);
    }

    @Override
    public void getPositionListSuccess(List<PositionBean> positionBeans) {
        // A null result leaves positionList and the title unchanged. An empty list still clears
        // the rows and sets the title to "共0职位".
        if (positionBeans != null) {
            positionList.clear();
            positionList.addAll(positionBeans);
            organizationPositionAdapter.notifyDataSetChanged();
            mBinding.tvPositionTitle.setText("共" + positionList.size() + "职位");
        }
        // Null and empty results both show the empty state and hide the header and list; for
        // example, 3 positions show the list with title "共3职位".
        if (positionBeans != null && positionBeans.size() != 0) {
            mBinding.llPosition.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
            mBinding.recyclerview.setVisibility(View.VISIBLE);
        } else {
            mBinding.llPosition.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
            mBinding.recyclerview.setVisibility(View.GONE);
        }
    }


    @Override
    public void failure() {

    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // The final true is passed to the adapter as given; the adapter reports row taps back
        // through onPositionCheckClick and onPositionItemClick.
        organizationPositionAdapter = new OrganizationPositionAdapter(getLifecycleActivity(), positionList, hasChooseList, true);
        organizationPositionAdapter.setOnMemberClickListener(this);
        mBinding.recyclerview.setAdapter(organizationPositionAdapter);
    }

    /**
     * ------------------------------ 处理业务数据 - 职位 ------------------------------
     */

    @Override
    public void onPositionCheckClick(PositionBean officeListBean, boolean hasCheck) {
        // In multi-select mode only the tapped position changes: it is added if newly checked and
        // missing, or removed if unchecked and present, matched by id.
        if (multiSelect) {//多选
            /**
             * 判断列表是否有这条数据
             */
            String id = officeListBean.getId();
            boolean isHasChoose = false;
            SwitchMessageBean switchMessageBean = null;
            for (SwitchMessageBean switchMessageBean1 : hasChooseList) {
                if (switchMessageBean1.getId().equals(id)) {
                    isHasChoose = true;
                    switchMessageBean = switchMessageBean1;
                    break;
                }
            }

            // An unchecked row with no entry, or a checked row that already has one, changes
            // nothing, so duplicates never enter the list this way.
            if (isHasChoose) {
                if (!hasCheck) {
                    hasChooseList.remove(switchMessageBean);
                }
            } else {
                if (hasCheck) {
                    SwitchMessageBean switchMessageBean1 = new SwitchMessageBean(officeListBean.getId(), officeListBean.getPostName(), null);
                    switchMessageBean1.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    switchMessageBean1.setPositionName(officeListBean.getPostName());
                    hasChooseList.add(switchMessageBean1);
                }
            }

            setCount();

            // Re-checks whether every listed position is now picked, so selecting the last
            // remaining row ticks select-all and unselecting any row clears it.
            handleInitDataAllChoose();
        } else {//单选，清空选择，再添加
            // In single-select mode the list is emptied before the tapped position is added, so it
            // never holds more than one entry; unchecking leaves it empty.
            hasChooseList.clear();

            if (hasCheck) {
                SwitchMessageBean bean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getPostName(), null);
                bean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                bean.setPositionName(officeListBean.getPostName());
                hasChooseList.add(bean);
            }

            //刷新职位列表
            organizationPositionAdapter.notifyDataSetChanged();

            // This branch does not call handleInitDataAllChoose, so the select-all box is left as
            // it is.
            setCount();
        }
    }

    @Override //无此功能
    public void onPositionItemClick(PositionBean officeListBean, boolean hasCheck) {

    }

    /**
     * ~~~~~~~~~~~~全选~~~~~~~~~~~~
     */
    public void handleAllChoose() {
        /**
         * 判断列表是否有这条数据
         */
        List<PositionBean> addList = positionList;
        // For each listed position, adds an entry only if its id is not already picked; for 4
        // positions with 1 already picked, 3 entries are added. Entries added here carry no
        // positionName, unlike those from onPositionCheckClick.
        for (PositionBean officeListBean : addList) {
            boolean isHasChoose = false;
            String id = officeListBean.getId();
            for (SwitchMessageBean gbean : hasChooseList) {
                if (id.equals(gbean.getId())) {
                    isHasChoose = true;
                    break;
                }
            }

            if (!isHasChoose) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getPostName(), null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                hasChooseList.add(switchMessageBean);
            }
        }

        setCount();

        //刷新职位列表
        organizationPositionAdapter.notifyDataSetChanged();
    }

    /**
     * ~~~~~~~~~~~~不选~~~~~~~~~~~~
     */
    public void handleNoChoose() {
        /**
         * 判断列表是否有这条数据
         */
        List<PositionBean> removeList = positionList;
        // Removes only entries whose ids match a listed position; picks whose ids are not in
        // positionList stay in hasChooseList.
        for (PositionBean officeListBean : removeList) {
            boolean isHasChoose = false;
            SwitchMessageBean switchMessageBean = null;
            String id = officeListBean.getId();
            for (SwitchMessageBean bean : hasChooseList) {
                if (id.equals(bean.getId())) {
                    isHasChoose = true;
                    switchMessageBean = bean;
                    break;
                }
            }

            if (isHasChoose) {
                // Removing while looping over positionList and not over hasChooseList avoids
                // changing the list being iterated in the inner loop.
                hasChooseList.remove(switchMessageBean);
            }
        }

        setCount();

        //刷新职位列表
        organizationPositionAdapter.notifyDataSetChanged();
    }

    /**
     * 设置已选职位数量
     */
    private void setCount() {
        // Example: with 2 picks the label reads "已选 2 职位".
        mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 职位");
        if (hasChooseList.size() == 0) {
            // INVISIBLE keeps the row's space in the layout, so nothing shifts when the first pick
            // appears.
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }

        // Each path that updates the count also updates whether the next button is enabled.
        checkNextStep();
    }

    /**
     * ~~~~~~~~~~~~初始化数据之后，设置 选择全部~~~~~~~~~~~~
     *
     * @return 是否已全选
     */
    public boolean handleInitDataAllChoose() {
        int listSize = 0;
        if (positionList == null) {
            return false;
        }
        // Counts the listed positions that have a matching pick. For 3 positions with 2 of them
        // picked, plus a pick from elsewhere, cyList holds 2, not 3, so the box is unchecked.
        listSize = positionList.size();

        List<PositionBean> cyList = new ArrayList<>();
        for (PositionBean bean : positionList) {
            String id = bean.getId();
            for (SwitchMessageBean gbean : hasChooseList) {
                if (gbean.getId().equals(id)) {
                    cyList.add(bean);
                    break;
                }
            }
        }
        // With an empty positionList both counts are 0, so the box is set checked and true is
        // returned.
        if (cyList.size() == listSize) {
            mBinding.checkbox.setChecked(true);
            return true;
        }

        mBinding.checkbox.setChecked(false);
        return false;
    }


    /**
     * ------------------------------ 展开已选职位对话框 - start ------------------------------
     */
    private void showBottomPopup(final ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // Guards against opening an empty sheet when nothing has been picked.
        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
            return;
        }

        final Dialog bottomDialog = new Dialog(getLifecycleActivity(), R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.popup_department_member_position_choose, null);

        RecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);

        bottomDialog.setContentView(inflate);
        Window window = bottomDialog.getWindow();
        // Puts the dialog at the bottom of the screen, at full width and content height, so it
        // reads as a bottom sheet.
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  // 宽度持平
        bottomDialog.show();

        //取消
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
            bottomDialog.dismiss();
        });

        //一键清除
        inflate.findViewById(R.id.ll_clear_all).setOnClickListener(view -> {
            // The sheet is closed before the confirm dialog opens, so only one dialog is shown at
            // a time.
            bottomDialog.dismiss();
            showClearAllDialog();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The popup adapter gets the hasChooseList field itself; the parameter checked above is
        // that same list when called from initView.
        OrganizationDepartmentOrMemberPopupAdapter organizationDepartmentOrMemberPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(getLifecycleActivity(), hasChooseList);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(organizationDepartmentOrMemberPopupAdapter);
        organizationDepartmentOrMemberPopupAdapter.setOnRemoveItemClickListener(new OrganizationDepartmentOrMemberPopupAdapter.OnRemoveItemClickListener() {
            @Override
            public void RemoveClick(SwitchMessageBean switchMessageBean) {
                // After a removal the popup, count, position rows and select-all box are all
                // refreshed so each view agrees with the list.
                hasChooseList.remove(switchMessageBean);
                organizationDepartmentOrMemberPopupAdapter.notifyDataSetChanged();

                setCount();
                organizationPositionAdapter.notifyDataSetChanged();
                handleInitDataAllChoose();

                // The sheet closes once the last entry is removed, so it is never left showing an
                // empty list.
                if (hasChooseList.size() == 0) {
                    bottomDialog.dismiss();
                }

                ToastUtils.show("移除成功");
            }
        });
    }

    private void showClearAllDialog() {
        // Only the right-hand "确定" button clears the picks; the left one just closes the dialog.
        ExitDialogUtil.newInstance().showDeleteDataDialog(getLifecycleActivity(),
                "确定要删除吗?", "", "取消",
                "确定", new ExitDialogUtil.OnButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(Dialog d) {
                        d.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(Dialog d) {
                        // Clears every pick, including any whose ids are not in the current
                        // positionList.
                        hasChooseList.clear();

                        setCount();

                        //刷新职位列表
                        organizationPositionAdapter.notifyDataSetChanged();
                        handleInitDataAllChoose();

                        d.dismiss();
                    }
                });
    }

    /**
     * ------------------------------ 展开已选职位对话框 - end ------------------------------
     */


    /**
     * 获取可序列化对象成员
     *
     * @return 已选择的数据
     */
    public ArrayList<SwitchMessageBean> getHasChooseList() {
        // Returns the live list, not a copy, so a caller that changes it changes this fragment's
        // selection without any views being refreshed.
        return hasChooseList;
    }

    /**
     * 判断可否下一步
     */
    public void checkNextStep() {
        // The next step needs at least one pick.
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure, true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure, false);
        }
    }

    /**
     * 刷新已选数据
     *
     * @param list 新的已选数据
     */
    public void refreshListData(ArrayList<SwitchMessageBean> list) {
        // The contents are copied into the existing list rather than replacing the field, so
        // objects that were given hasChooseList earlier still see the update.
        hasChooseList.clear();
        hasChooseList.addAll(list);

        setCount();

        organizationPositionAdapter.notifyDataSetChanged();
        handleInitDataAllChoose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the next screen's 2000 result is acted on: its data is forwarded as the host
        // activity's result and the host finishes. Any other result leaves the user on this screen
        // with the picks unchanged.
        if (requestCode == OrganizationChoosePositionBaseActivity.REQUEST_CODE_BY_POSITION && resultCode == 2000) {
            getLifecycleActivity().setResult(2000, data);
            getLifecycleActivity().finish();
        }
    }
}
