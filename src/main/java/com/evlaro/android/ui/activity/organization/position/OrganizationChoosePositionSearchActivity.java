/*
 * Lets the user search the current user's company for positions by name and pick one or several of
 * them, then hands the picked set back to the screen that opened it. The selection arrives in the
 * launching intent under "hasChooseMemberList", and that same list object is shared by the results
 * adapter, the bottom popup adapter and the handlers here. So every change to it is followed by
 * setCount, a notifyDataSetChanged and, where the select-all checkbox may change,
 * handleInitDataAllChoose. A search goes to the presenter, which answers through
 * getPositionListSuccess to refill positionList. Leaving by back returns the selection with result
 * code 3000, and the confirm button returns it with 2000.
 */
package com.evlaro.android.ui.activity.organization.position;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionSearchBinding;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionSearchContract;
import com.evlaro.android.mvp.presenter.OrganizationChoosePositionSearchPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationPositionAdapter;
import com.evlaro.android.utils.DisplayUtils;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索职位
 */
public class OrganizationChoosePositionSearchActivity extends BaseBindingActivity<ActivityOrganizationChoosePositionSearchBinding> implements OrganizationChoosePositionSearchContract.View, OrganizationPositionAdapter.OnMemberClickListener {
    /**
     * Built in initList with positionList and hasChooseList passed by reference, so editing those
     * lists in place only needs a notify to redraw.
     */
    private OrganizationPositionAdapter organizationPositionAdapter;
    /**
     * Holds the current search results. It is cleared and refilled, never reassigned, because the
     * adapter holds this same list object.
     */
    private List<PositionBean> positionList = new ArrayList<>();
    /**
     * Trimmed search text, updated on every keystroke. Null, empty or whitespace-only text blocks
     * the search.
     */
    private String searchContent;
    //是默认选中的数据，传过来跟排除已选状态
    private ArrayList<SwitchMessageBean> hasChooseList;
    //是否多选 默认false
    private boolean multiSelect;
    private OrganizationChoosePositionSearchPresenter organizationChoosePositionSearchPresenter;

    @Override
    public ActivityOrganizationChoosePositionSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_position_search);
    }

    @Override
    public void initPresenter() {
        organizationChoosePositionSearchPresenter = new OrganizationChoosePositionSearchPresenter(this);
    }

    @Override
    public void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            onBackPressed();
        });

        // A CheckBox toggles itself before its click listener runs, so isChecked already holds the
        // new state. With no results the box is forced back to unchecked, so select-all never acts
        // on an empty list.
        mBinding.checkbox.setOnClickListener(view -> {
            if (positionList.size() == 0) {
                mBinding.checkbox.setChecked(false);
                return;
            }
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });
        // The surrounding row flips the checkbox by hand and then takes the same select-all or
        // clear branch as the box itself.
        mBinding.llCheckbox.setOnClickListener(view -> {
            if (positionList.size() == 0) {
                mBinding.checkbox.setChecked(false);
                return;
            }
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        // The blue border is set directly here because the focus listener is attached after this
        // requestFocus call and would miss this first gain of focus.
        mBinding.etSearch.requestFocus();
        mBinding.llSearch.setBackground(getResources().getDrawable(R.drawable.shape_blue_line_w2));
        mBinding.etSearch.setOnFocusChangeListener((view, b) -> {
            mBinding.llSearch.setBackground(getResources().getDrawable(b ? R.drawable.shape_blue_line_w2 : R.drawable.shape_white_8));
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the trimmed text, so typing "  sales " saves "sales".
                if (s != null) {
                    searchContent = s.toString().trim();
                }
                // The clear icon's visibility follows the untrimmed text, so spaces alone show the
                // icon even though the search would reject them.
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.ivCancel.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.ivCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        // The search runs only when this button is pressed, not while typing.
        mBinding.ibSearch.setOnClickListener(v -> {
            getPositionList();
        });
        mBinding.ivCancel.setOnClickListener(view -> {
            // Setting empty text fires onTextChanged, which empties searchContent and hides this
            // icon.
            mBinding.etSearch.setText("");
            mBinding.etSearch.requestFocus();
        });

        mBinding.llChooseExpand.setOnClickListener(view -> {
            showBottomPopup(hasChooseList);
        });
        mBinding.tvSure.setOnClickListener(view -> {
            //确定
            confirmResult();
        });
    }

    @Override
    public void initData() {
        // handleIntent must run before initList, since the adapter is built with hasChooseList.
        handleIntent();
        initList();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The caller's selection becomes the working list itself. Later additions and removals
        // edit it, and it is what gets sent back.
        hasChooseList = (ArrayList<SwitchMessageBean>) intent.getExtras().getSerializable("hasChooseMemberList");
        // When the flag is missing, the screen uses single selection.
        multiSelect = intent.getBooleanExtra("multiSelect", false);

        setChooseMember();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        organizationPositionAdapter = new OrganizationPositionAdapter(this, positionList, hasChooseList, true);
        organizationPositionAdapter.setOnMemberClickListener(this);
        mBinding.recyclerview.setAdapter(organizationPositionAdapter);
        mBinding.recyclerview.setNestedScrollingEnabled(false);
    }

    public void getPositionList() {
        // Shows a toast asking for a keyword and sends no request.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请输入关键词搜索");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The request carries the logged-in user's company id and the keyword as postName. The map
        // returned by TokenManager.addTokens is what the presenter receives.
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("postName", "" + searchContent);

        HashMap<String, String> lastMap = TokenManager.addTokens(map);
        organizationChoosePositionSearchPresenter.getPositionList(lastMap);
    }

    @Override
    public void getPositionListSuccess(List<PositionBean> list) {
        // A null list leaves the old results in place but still switches to the empty state below.
        // A non-null list replaces the results and recomputes the select-all box.
        if (list != null) {
            positionList.clear();
            positionList.addAll(list);
            organizationPositionAdapter.notifyDataSetChanged();
            handleInitDataAllChoose();
        }
        // The empty state hides the list and divider and shows the empty view over the content
        // background. Results reverse all four.
        if (list == null || list.size() == 0) {
            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);

            mBinding.rlContentBg.setVisibility(View.VISIBLE);
            mBinding.viewLine.setVisibility(View.GONE);
        } else {
            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);

            mBinding.rlContentBg.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPositionItemClick(PositionBean officeListBean, boolean hasCheck) {

    }

    /**
     * 点击条目选择/取消选择
     */
    @Override
    public void onPositionCheckClick(PositionBean officeListBean, boolean hasCheck) {
        // Multi mode looks up the clicked id in the selection, and hasCheck is the row's new
        // state. For example, id 7 already chosen with hasCheck false is removed, while id 7 not
        // chosen with hasCheck true is added. The other two combinations change nothing, so no
        // duplicate entry is added.
        if (multiSelect) {//多选状态
            String id = officeListBean.getId();
            boolean haveId = false;
            SwitchMessageBean removeUserBean = null;
            for (SwitchMessageBean userBean : hasChooseList) {
                if (userBean.getId().equals(id)) {
                    haveId = true;
                    removeUserBean = userBean;
                    break;
                }
            }
            if (haveId) {//有id的情况下
                if (!hasCheck) {//取消
                    hasChooseList.remove(removeUserBean);
                }
            } else {
                if (hasCheck) {//选择状态
                    // The new entry carries the post name both as its name and as positionName,
                    // tagged as POSITION.
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getPostName(), null);
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    switchMessageBean.setPositionName(officeListBean.getPostName());
                    hasChooseList.add(switchMessageBean);
                }
            }
            setCount();
            handleInitDataAllChoose();
        } else {
            // Single mode empties the selection first, so at most one entry remains and unchecking
            // leaves none. The full notify redraws the row that was checked before as unchecked.
            hasChooseList.clear();
            //点了之后，改变选中状态
            if (hasCheck) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getPostName(), null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                switchMessageBean.setPositionName(officeListBean.getPostName());
                hasChooseList.add(switchMessageBean);
            }
            organizationPositionAdapter.notifyDataSetChanged();
            setCount();
        }
    }


    /**
     * Adds each result that is not yet selected and keeps entries from earlier searches. For
     * example, results A, B, C with B selected add A and C. Unlike onPositionCheckClick, this path
     * does not set positionName.
     */
    public void handleAllChoose() {
        for (PositionBean officeListBean : positionList) {
            String id = officeListBean.getId();
            boolean haveId = false;
            for (SwitchMessageBean userBean : hasChooseList) {
                if (id.equals(userBean.getId())) {//已存在
                    haveId = true;
                    break;
                }
            }
            if (!haveId) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getPostName(), null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                hasChooseList.add(switchMessageBean);
            }
        }
        setCount();
        organizationPositionAdapter.notifyDataSetChanged();
    }

    /**
     * Removes only the entries whose id appears in the current results. Picks from other searches
     * stay selected.
     */
    public void handleNoChoose() {
        for (PositionBean officeListBean : positionList) {
            String id = officeListBean.getId();
            boolean haveId = false;
            SwitchMessageBean removeUserBean = null;
            for (SwitchMessageBean userBean : hasChooseList) {
                if (id.equals(userBean.getId())) {//已存在
                    removeUserBean = userBean;
                    haveId = true;
                    break;
                }
            }
            if (haveId) {
                hasChooseList.remove(removeUserBean);
            }
        }
        setCount();
        organizationPositionAdapter.notifyDataSetChanged();
    }

    /**
     * 设置默认选中
     */
    public void setChooseMember() {
        // setCount reads hasChooseList.size(), so it is skipped when no list came in.
        if (hasChooseList == null) {
            return;
        }
        setCount();
    }

    private void setCount() {
        // The label shows the count. At zero the expand row becomes INVISIBLE, so the popup cannot
        // be opened, and checkNextStep disables confirm.
        mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 职位");
        if (hasChooseList.size() == 0) {
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
        checkNextStep();
    }

    /**
     * 处理全选状态下是否选中
     */
    public boolean handleInitDataAllChoose() {
        if (positionList == null) {
            return false;
        }
        // Collects the results that have a matching selected id, stopping at the first match per
        // result. The box is checked only when every result matches and there is at least one. For
        // example, 3 results with 2 selected leave it unchecked. The return value mirrors the box,
        // and callers here ignore it.
        List<PositionBean> chooseAllList = new ArrayList<>();
        for (PositionBean positionBean : positionList) {
            String id = positionBean.getId();
            for (SwitchMessageBean positionDetailBean : hasChooseList) {
                if (positionDetailBean.getId().equals(id)) {//已存在
                    chooseAllList.add(positionBean);
                    break;
                }
            }
        }
        if (chooseAllList.size() == positionList.size() && positionList.size() != 0) {
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            mBinding.checkbox.setChecked(false);
            return false;
        }
    }

    /**
     * 底部选择弹框，已选中项的弹框
     */
    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // A null or empty selection opens no popup.
        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
            return;
        }
        // The dialog sits at the bottom of the window at full width and content height.
        Dialog bottomDialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        // Clear-all closes the popup first, then asks for confirmation in a separate dialog.
        contentView.findViewById(R.id.ll_clear_all).setOnClickListener(view -> {
            bottomDialog.dismiss();
            //清空
            showClearAllDialog();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The popup adapter gets the same hasChooseList object, so a removal here also shows in
        // the result rows once they are notified.
        OrganizationDepartmentOrMemberPopupAdapter organizationDepartmentOrMemberPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(this, hasChooseList);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(organizationDepartmentOrMemberPopupAdapter);
        // Removing an entry refreshes the popup, the counter, the result rows and the select-all
        // box. The popup closes when the last entry goes.
        organizationDepartmentOrMemberPopupAdapter.setOnRemoveItemClickListener(data -> {
            hasChooseList.remove(data);
            organizationDepartmentOrMemberPopupAdapter.notifyDataSetChanged();
            setCount();
            organizationPositionAdapter.notifyDataSetChanged();
            handleInitDataAllChoose();

            if (hasChooseList.size() == 0) {
                bottomDialog.dismiss();
            }
            ToastUtils.show("移除成功");
        });

    }

    private void showClearAllDialog() {
        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                //取消
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                // Clears the whole selection, including picks from earlier searches, and then
                // refreshes the same views as a single removal.
                hasChooseList.clear();
                setCount();
                organizationPositionAdapter.notifyDataSetChanged();
                handleInitDataAllChoose();

                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back also returns the current selection, with code 3000, which the caller can tell apart
        // from confirm's 2000.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseList);
        intent.putExtras(bundle);
        setResult(3000, intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When DisplayUtils reports a touch outside the search field, focus is cleared and the
        // keyboard closed. The event still goes to super, so the touch acts normally.
        if (DisplayUtils.hideInputWhenTouchOtherView(this, event, mBinding.etSearch)) {
            mBinding.etSearch.clearFocus();
            KeyBoardUtils.closeKeybord(mBinding.etSearch, this);
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * 检查下一步是否可点击
     */
    public void checkNextStep() {
        // Confirm is enabled only while at least one position is selected.
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure, true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure, false);
        }
    }

    private void confirmResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseList);
        intent.putExtras(bundle);
        // Result code 2000 marks an explicit confirmation, as opposed to 3000 from back.
        setResult(2000, intent);
        finish();
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public void failure() {

    }
}
