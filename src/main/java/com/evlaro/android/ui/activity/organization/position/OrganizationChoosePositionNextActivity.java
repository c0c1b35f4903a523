/*
 * Second step of a picker: it reads the items chosen on an earlier screen, asks the presenter for
 * their grouped children, and lets the user collect those children into hasChooseList. The
 * PositionFilterTypeEnum from the intent decides every branch: POSITION lists office entries under
 * each group, and DEPARTMENT lists post entries under each group. hasChooseList is the one
 * selection state, shared by reference with the list adapter and the bottom popup adapter. Every
 * change is followed by setCount, which updates the label, the expand row and the confirm button,
 * and usually by a recheck of the select-all box. Selections go to the search screen, come back
 * from it, and return to the caller through DataSavePool rather than intent extras.
 */
package com.evlaro.android.ui.activity.organization.position;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.evlaro.android.bean.organization.PositionNextBean;
import com.evlaro.android.constant.DataSavePool;
import com.evlaro.android.databinding.ActivityOrganizationChoosePositionNextBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.enums.PositionFilterTypeEnum;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionNextContract;
import com.evlaro.android.mvp.presenter.OrganizationChoosePositionNextPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.PositionFilterOneAdapter;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the row-click listener of PositionFilterOneAdapter, so both
 * server results and checkbox taps land in this class.
 */
public class OrganizationChoosePositionNextActivity extends BaseBindingActivity<ActivityOrganizationChoosePositionNextBinding> implements OrganizationChoosePositionNextContract.View, PositionFilterOneAdapter.OnMemberClickListener {


    /**
     * Created in initPresenter. getPosition relies on it being set before initData runs.
     */
    private OrganizationChoosePositionNextPresenter organizationChoosePositionNextPresenter;
    private PositionFilterOneAdapter positionFilterOneAdapter;
    /**
     * Stays null until a success callback stores the server list. The select-all helpers return
     * false while it is null.
     */
    private List<PositionNextBean> positionBeans;
    /**
     * IDs of the incoming items under the POSITION filter, sent as the postIds request parameter
     * and handed to the search screen.
     */
    private ArrayList<String> postIds = new ArrayList();
    /**
     * IDs of the incoming items under the DEPARTMENT filter, sent as officeIds and handed to the
     * search screen.
     */
    private ArrayList<String> officeIds = new ArrayList();
    /**
     * Current selection. Adapters and the popup hold this same object, so code changes it in place
     * (add, remove, clear, addAll) and never reassigns it, which keeps every view in step.
     */
    private ArrayList<SwitchMessageBean> hasChooseList = new ArrayList<>();
    /**
     * Read from the intent extras. If it is neither POSITION nor DEPARTMENT, no request is sent,
     * no adapter is built, and the search and confirm branches do nothing.
     */
    private PositionFilterTypeEnum positionFilterTypeEnum;

    /**
     * false (the intent default) means single selection, where each tick replaces the whole list.
     */
    private boolean multiSelect;

    @Override
    public ActivityOrganizationChoosePositionNextBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_position_next);
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }
    @Override
    public boolean getStatusBarBlack() { return true; }
    @Override
    public String returnTitle() { return "选择职位"; }

    @Override
    public void failure() {

    }

    @Override
    public void initPresenter() {
        organizationChoosePositionNextPresenter = new OrganizationChoosePositionNextPresenter(this);
    }

    @Override
    public void initView() {
        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back= findViewById(R.id.iv_back);// 返回

        //搜索
        iv_search.setVisibility(View.VISIBLE);
        // Opens the search screen for the current filter type. The request code (1002 for
        // POSITION, 1003 for DEPARTMENT) is what onActivityResult matches on.
        iv_search.setOnClickListener(v -> {

            if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION){
                // The pool is cleared and then filled with the live selection, so the search
                // screen starts from exactly what is ticked here.
                DataSavePool.clearHasChooseList();
                DataSavePool.saveHasChooseList(hasChooseList);
                Intent intent = new Intent(this, OrganizationChoosePositionSearchNextActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("postIds", postIds);
                bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.POSITION);
                bundle.putSerializable("PositionFilterTypeEnum",PositionFilterTypeEnum.POSITION);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtras(bundle);
                startActivityForResult(intent,1002);

            }
            if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT){
                DataSavePool.clearHasChooseList();
                DataSavePool.saveHasChooseList(hasChooseList);
                Intent intent = new Intent(this, OrganizationChoosePositionSearchNextActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("officeIds", officeIds);
                bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.DEPARTMENT);
                bundle.putSerializable("PositionFilterTypeEnum",PositionFilterTypeEnum.DEPARTMENT);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtras(bundle);
                startActivityForResult(intent,1003);
            }

        });
        // The framework has already toggled the box when this click fires, so isChecked gives the
        // new state: checked selects every loaded child, unchecked removes them.
        mBinding.checkbox.setOnClickListener(v -> {

            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }

        });
        mBinding.llCheckbox.setOnClickListener(v -> {

            // Taps on the surrounding row do not reach the checkbox, so the box is flipped by hand
            // first. The branch then behaves like a direct tap on the box.
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }

        });


        //展开
        mBinding.llChooseExpand.setOnClickListener(v -> {
            // The popup returns at once when nothing is selected.
            showBottomPopup(hasChooseList);
        });
        //上一步
        mBinding.tvPrevious.setOnClickListener(v -> {

            finish();

        });
        //确定
        mBinding.tvSure.setOnClickListener(v -> {

            confirmResult();

        });


    }

    @Override
    public void initData() {


        // Order matters: handleIntent sets the filter type and the ID lists that getPosition reads
        // to build the request.
        handleIntent();

        getPosition();

    }

    private void handleIntent() {

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The caller must put a hasChooseList extra. The loop below iterates it without a null
        // check.
        ArrayList<SwitchMessageBean> list = (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseList");
        positionFilterTypeEnum = (PositionFilterTypeEnum) extras.getSerializable("PositionFilterTypeEnum");

        multiSelect = intent.getBooleanExtra("multiSelect", false);

        // Only the IDs of the incoming entries are kept, as request filters. The field
        // hasChooseList is not seeded from them and starts empty.
        for (SwitchMessageBean messageBean : list) {

            if(positionFilterTypeEnum == PositionFilterTypeEnum.POSITION){
                postIds.add(messageBean.getId());

            }
            if(positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT){

                officeIds.add(messageBean.getId());

            }


        }

    }

    private void getPosition() {

        if(positionFilterTypeEnum == PositionFilterTypeEnum.POSITION){

            getPositionByPosition();

        }
        if(positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT){

            getPositionByDepartment();

        }

    }

    /**
     * Request for the children of the chosen positions: the company ID of the current user plus
     * the postIds list, with token fields added by TokenManager. The reply arrives in
     * getPositionByPositionSuccess.
     */
    private void getPositionByPosition() {

        HashMap<String, Object> getPositionParams = new HashMap<>();
        getPositionParams.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        getPositionParams.put("postIds", postIds);

        // Uses the map returned by addObjectTokens, so the presenter gets whatever that helper
        // builds.
        getPositionParams = TokenManager.addObjectTokens(getPositionParams);
        organizationChoosePositionNextPresenter.getPositionByPositionListNext(getPositionParams);

    }

    /**
     * Same as getPositionByPosition, but it sends officeIds and the reply arrives in
     * getPositionByDepartmentSuccess.
     */
    private void getPositionByDepartment() {

        HashMap<String, Object> getPositionParams = new HashMap<>();
        getPositionParams.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        getPositionParams.put("officeIds", officeIds);

        getPositionParams = TokenManager.addObjectTokens(getPositionParams);
        organizationChoosePositionNextPresenter.getPositionByDepartmentListNext(getPositionParams);

    }

    @Override
    public void getPositionByPositionSuccess(List<PositionNextBean> positionBeans) {
        // A null reply becomes an empty list, so the adapter and the select-all loops always have
        // a list to iterate.
        if (positionBeans == null) {

            positionBeans = new ArrayList<>();
        }

        this.positionBeans = positionBeans;
        // Each reply builds a new adapter over the shared hasChooseList. The adapter's checked
        // rows therefore reflect the current selection without copying it.
        positionFilterOneAdapter = new PositionFilterOneAdapter(this, positionBeans, hasChooseList, PositionFilterOneAdapter.FILTER_TYPE_BY_POSITION);
        positionFilterOneAdapter.initHideStatus(positionBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mBinding.recyclerview.setAdapter(positionFilterOneAdapter);
        positionFilterOneAdapter.setOnMemberClickListener(this);


        mBinding.llDepartment.setVisibility(View.VISIBLE);

        // With no groups the list is hidden and the empty placeholder shown. Otherwise the
        // reverse.
        if (positionBeans == null || positionBeans.size() == 0) {

            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);

        } else {

            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);

        }


    }
    @Override
    public void getPositionByDepartmentSuccess(List<PositionNextBean> positionBeans) {
        if (positionBeans == null) {

            positionBeans = new ArrayList<>();
        }

        this.positionBeans = positionBeans;
        // Same setup as the POSITION callback, differing only in the adapter's filter constant,
        // which makes rows report post entries through onPositionByOfficeCheckClick.
        positionFilterOneAdapter = new PositionFilterOneAdapter(this, positionBeans, hasChooseList, PositionFilterOneAdapter.FILTER_TYPE_BY_DEPARTMENT);
        positionFilterOneAdapter.initHideStatus(positionBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mBinding.recyclerview.setAdapter(positionFilterOneAdapter);
        positionFilterOneAdapter.setOnMemberClickListener(this);


        mBinding.llDepartment.setVisibility(View.VISIBLE);
        if (positionBeans == null || positionBeans.size() == 0) {

            mBinding.recyclerview.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);

        } else {

            mBinding.recyclerview.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);

        }

    }

    /**
     * Requires a success callback to have set positionBeans and positionFilterOneAdapter, since
     * both are used without null checks.
     */
    public void handleAllChoose() {

        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {

            handleAllChooseByPosition();

        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {

            handleAllChooseByDepartment();

        }


    }

    /**
     * Walks every office entry of every loaded group and appends those whose ID is not yet in
     * hasChooseList. For example, with IDs A and B loaded and A already selected, only B is added,
     * so repeated select-all never creates duplicates.
     */
    public void handleAllChooseByPosition() {

        for (PositionNextBean departmentNextBean : positionBeans) {

            for (PositionNextBean.OfficeRespVOListDTO officeRespVOListDTO : departmentNextBean.getOfficeRespVOList()) {
                String departmentId = officeRespVOListDTO.getId();

                boolean hasAdd = false;
                for (SwitchMessageBean switchMessageBean : hasChooseList) {
                    if (departmentId.equals(switchMessageBean.getId())) {
                        hasAdd = true;
                        break;
                    }
                }

                if (!hasAdd) {

                    // The label joins child and group names, e.g. child "Sales" under group "Lead"
                    // gives "Sales(Lead)". Full name is copied for later display.
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeRespVOListDTO.getId(), officeRespVOListDTO.getName() + "(" + departmentNextBean.getName() + ")", null);
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    switchMessageBean.setFullName(officeRespVOListDTO.getFullName());

                    hasChooseList.add(switchMessageBean);

                }

            }


        }

        //设置选中数量
        setCount();


        positionFilterOneAdapter.notifyDataSetChanged();


    }
    /**
     * Mirror of handleAllChooseByPosition over post entries. These beans are tagged POSITION too,
     * and no full name is set on them.
     */
    public void handleAllChooseByDepartment() {

        for (PositionNextBean departmentNextBean : positionBeans) {

            for (PositionNextBean.PostDoRespVOListDTO postDoRespVOListDTO : departmentNextBean.getPostDoRespVOList()) {
                String departmentId = postDoRespVOListDTO.getId();

                boolean hasAdd = false;
                for (SwitchMessageBean switchMessageBean : hasChooseList) {
                    if (departmentId.equals(switchMessageBean.getId())) {
                        hasAdd = true;
                        break;
                    }
                }

                if (!hasAdd) {

                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(postDoRespVOListDTO.getId(), postDoRespVOListDTO.getName() + "(" + departmentNextBean.getName() + ")", null);
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);

                    hasChooseList.add(switchMessageBean);

                }

            }


        }

        //设置选中数量
        setCount();


        positionFilterOneAdapter.notifyDataSetChanged();


    }
    public void handleNoChoose() {

        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION) {
            handleNoChooseByPosition();
        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT) {
            handleNoChooseByDepartment();
        }

    }
    /**
     * Removes only the selected entries whose IDs match a loaded office entry. Selected items with
     * other IDs, for example ones that came back from search and are not in this list, stay
     * selected.
     */
    public void handleNoChooseByPosition() {

        for (PositionNextBean departmentNextBean : positionBeans) {

            for (PositionNextBean.OfficeRespVOListDTO officeRespVOListDTO : departmentNextBean.getOfficeRespVOList()) {
                String departmentId = officeRespVOListDTO.getId();

                boolean hasContains = false;
                SwitchMessageBean switchMessageBean1 = null;
                for (SwitchMessageBean switchMessageBean : hasChooseList) {
                    if (departmentId.equals(switchMessageBean.getId())) {
                        hasContains = true;
                        switchMessageBean1 = switchMessageBean;
                        break;
                    }
                }

                if (hasContains) {

                    // The first match is removed, which is enough because the select paths never
                    // add an ID twice.
                    hasChooseList.remove(switchMessageBean1);

                }

            }


        }

        //设置选中数量
        setCount();


        positionFilterOneAdapter.notifyDataSetChanged();
    }
    /**
     * Mirror of handleNoChooseByPosition over post entries.
     */
    public void handleNoChooseByDepartment() {

        for (PositionNextBean departmentNextBean : positionBeans) {

            for (PositionNextBean.PostDoRespVOListDTO postDoRespVOListDTO : departmentNextBean.getPostDoRespVOList()) {
                String departmentId = postDoRespVOListDTO.getId();

                boolean hasContains = false;
                SwitchMessageBean switchMessageBean1 = null;
                for (SwitchMessageBean switchMessageBean : hasChooseList) {
                    if (departmentId.equals(switchMessageBean.getId())) {
                        hasContains = true;
                        switchMessageBean1 = switchMessageBean;
                        break;
                    }
                }

                if (hasContains) {

                    hasChooseList.remove(switchMessageBean1);

                }

            }


        }

        //设置选中数量
        setCount();


        positionFilterOneAdapter.notifyDataSetChanged();
    }

    /**
     * Single place where the selection count reaches the UI. Every mutation path calls it so that
     * the label, the expand row and the confirm button agree with hasChooseList.
     */
    private void setCount() {

        if(positionFilterTypeEnum == PositionFilterTypeEnum.POSITION){

            mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 个部门");
        }
        if(positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT){

            mBinding.tvChooseCount.setText("已选 " + hasChooseList.size() + " 职位");
        }


        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift as the
        // count crosses zero.
        if (hasChooseList.size() == 0) {

            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);

        } else {

            mBinding.llChooseExpand.setVisibility(View.VISIBLE);

        }

        // Confirm is enabled exactly when the list is non-empty.
        checkSureBT();
    }

    /**
     * Syncs the select-all box with the selection after any change that did not come from the box
     * itself.
     */
    public void handleInitDataAllChoose() {

        if (positionFilterTypeEnum == PositionFilterTypeEnum.POSITION){
            handleInitDataAllChooseByPosition();
        }
        if (positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT){
            handleInitDataAllChooseByDepartment();
        }
    }
    /**
     * Counts all loaded office entries (size) and those whose ID is selected (list1). The box is
     * ticked only when they match: with groups holding 3 and 2 entries and 4 selected, 4 does not
     * equal 5, so it is unticked. Selected IDs absent from the list do not affect the count.
     */
    public boolean handleInitDataAllChooseByPosition() {

        if (positionBeans == null) return false;

        int size = 0;
        List<PositionNextBean.OfficeRespVOListDTO> list1 = new ArrayList<>();

        for (PositionNextBean departmentNextBean : positionBeans) {

            for (PositionNextBean.OfficeRespVOListDTO officeRespVOListDTO : departmentNextBean.getOfficeRespVOList()) {

                String departmentId = officeRespVOListDTO.getId();

                size++;

                //统计已选中的数据
                boolean hasAdd = false;
                for (SwitchMessageBean switchMessageBean : hasChooseList) {
                    if (switchMessageBean.getId().equals(departmentId)) {
                        hasAdd = true;
                        break;
                    }
                }
                if (hasAdd) {
                    list1.add(officeRespVOListDTO);
                }

            }

        }

        // When there are no children, both counts are 0, so the box is ticked.
        if (list1.size() == size) {
            //全选
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            //不是全选
            mBinding.checkbox.setChecked(false);
            return false;
        }

    }
    /**
     * Same count-and-compare as the POSITION version, over post entries.
     */
    public boolean handleInitDataAllChooseByDepartment() {

        if (positionBeans == null) return false;

        int size = 0;
        List<PositionNextBean.PostDoRespVOListDTO> list1 = new ArrayList<>();

        for (PositionNextBean departmentNextBean : positionBeans) {

            for (PositionNextBean.PostDoRespVOListDTO postDoRespVOListDTO : departmentNextBean.getPostDoRespVOList()) {

                String departmentId = postDoRespVOListDTO.getId();

                size++;

                //统计已选中的数据
                boolean hasAdd = false;
                for (SwitchMessageBean switchMessageBean : hasChooseList) {
                    if (switchMessageBean.getId().equals(departmentId)) {
                        hasAdd = true;
                        break;
                    }
                }
                if (hasAdd) {
                    list1.add(postDoRespVOListDTO);
                }

            }

        }

        if (list1.size() == size) {
            //全选
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            //不是全选
            mBinding.checkbox.setChecked(false);
            return false;
        }

    }

    /**
     * Called by the adapter when an office row is tapped. hasCheck is the state the row now wants.
     */
    @Override
    public void onPositionByPositionCheckClick(PositionNextBean dataDTO, PositionNextBean.OfficeRespVOListDTO officeRespVOListDTO, boolean hasCheck) {

        if (multiSelect) {

            String departmentId = officeRespVOListDTO.getId();

            boolean hasAdd = false;
            SwitchMessageBean switchMessageBean1 = null;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                if (switchMessageBean.getId().equals(departmentId)) {
                    hasAdd = true;
                    switchMessageBean1 = switchMessageBean;
                    break;
                }
            }

            // Multi-select reconciles per item: a selected item with hasCheck false is removed, an
            // unselected item with hasCheck true is added, and the other two combinations leave
            // the list unchanged.
            if (hasAdd) {

                if (!hasCheck) {

                    hasChooseList.remove(switchMessageBean1);
                }

            } else {

                if (hasCheck) {

                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeRespVOListDTO.getId(), officeRespVOListDTO.getName() + "(" + dataDTO.getName() + ")", null);
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    switchMessageBean.setFullName(officeRespVOListDTO.getFullName());
                    hasChooseList.add(switchMessageBean);

                }

            }

            //设置选中数量
            setCount();


            // One row change can complete or break select-all, so the box is re-evaluated.
            handleInitDataAllChoose();

        } else {

            // Single-select: the old choice is dropped first, so at most one entry remains. A tap
            // with hasCheck false leaves the list empty.
            hasChooseList.clear();

            if (hasCheck) {

                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeRespVOListDTO.getId(), officeRespVOListDTO.getName() + "(" + dataDTO.getName() + ")", null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                switchMessageBean.setFullName(officeRespVOListDTO.getFullName());

                hasChooseList.add(switchMessageBean);

            }

            // The whole adapter is refreshed because the previously ticked row, possibly elsewhere
            // in the list, must show as unticked. The select-all box is not re-evaluated on this
            // path.
            positionFilterOneAdapter.notifyDataSetChanged();

            setCount();

        }

    }

    /**
     * Same handling as onPositionByPositionCheckClick for post rows, except that no full name is
     * copied.
     */
    @Override
    public void onPositionByOfficeCheckClick(PositionNextBean dataDTO, PositionNextBean.PostDoRespVOListDTO postDoRespVOListDTO, boolean hasCheck) {
        if (multiSelect) {

            String departmentId = postDoRespVOListDTO.getId();

            boolean hasAdd = false;
            SwitchMessageBean switchMessageBean1 = null;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                if (switchMessageBean.getId().equals(departmentId)) {
                    hasAdd = true;
                    switchMessageBean1 = switchMessageBean;
                    break;
                }
            }

            if (hasAdd) {

                if (!hasCheck) {

                    hasChooseList.remove(switchMessageBean1);
                }

            } else {

                if (hasCheck) {

                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(postDoRespVOListDTO.getId(), postDoRespVOListDTO.getName() + "(" + dataDTO.getName() + ")", null);
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);
                    hasChooseList.add(switchMessageBean);

                }

            }

            //设置选中数量
            setCount();


            handleInitDataAllChoose();

        } else {

            hasChooseList.clear();

            if (hasCheck) {

                SwitchMessageBean switchMessageBean = new SwitchMessageBean(postDoRespVOListDTO.getId(), postDoRespVOListDTO.getName() + "(" + dataDTO.getName() + ")", null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.POSITION);

                hasChooseList.add(switchMessageBean);

            }

            positionFilterOneAdapter.notifyDataSetChanged();

            setCount();

        }


    }

    /**
     * Bottom sheet listing the current selection, where single entries can be removed or
     * everything cleared.
     */
    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseMemberList) {

        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
            //当选中的数组为空则不执行相关操作
            return;
        }


        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        // Inflated with a null parent, so the root's size comes from the window layout set below.
        LinearLayout popupView = (LinearLayout) LayoutInflater.from(this).inflate(com.evlaro.android.R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);

        dialog.setContentView(popupView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Full width and content height, anchored to the bottom edge.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置弹出窗口大小

        dialog.show();


        popupView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {

            dialog.dismiss();

        });

        popupView.findViewById(R.id.ll_clear_all).setOnClickListener(v -> {

            // The sheet closes before the confirmation dialog opens, so the two never overlap.
            dialog.dismiss();
            showClearAllDialog();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);


        // Receives the shared field itself, so removing an entry below is immediately visible to
        // this adapter and to the main list.
        OrganizationDepartmentOrMemberPopupAdapter organizationDepartmentOrMemberPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(this, hasChooseList);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(organizationDepartmentOrMemberPopupAdapter);
        organizationDepartmentOrMemberPopupAdapter.setOnRemoveItemClickListener(message -> {
            // Each removal refreshes the popup, the count, the main list and the select-all box,
            // the same sequence the other mutation paths use.
            hasChooseList.remove(message);

            organizationDepartmentOrMemberPopupAdapter.notifyDataSetChanged();

            //设置选中数量
            setCount();

            positionFilterOneAdapter.notifyDataSetChanged();

            handleInitDataAllChoose();

            // The sheet closes once its list is empty, since an empty sheet has nothing to act on.
            if (hasChooseList.size() == 0) {
                dialog.dismiss();
            }
            ToastUtils.show("移除成功");
        });


    }

    /**
     * Confirmation before clearing everything. Only the right button changes state.
     */
    private void showClearAllDialog() {

        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                // Clearing in place keeps every adapter bound to the same, now empty, list.
                hasChooseList.clear();

                //设置选中数量
                setCount();


                positionFilterOneAdapter.notifyDataSetChanged();

                handleInitDataAllChoose();
                dialog.dismiss();
            }
        });


    }
    /**
     * Results from the search screen. resultCode and data are not inspected. The selection is
     * replaced with whatever DataSavePool holds when this runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 is the DEPARTMENT search started in initView. The body is identical to the 1002
        // branch.
        if (requestCode == 1003){
           ArrayList<SwitchMessageBean> hasChooseList = DataSavePool.getHasChooseList();

            // clear plus addAll instead of assignment, so the adapters keep pointing at the
            // updated list. The local variable shadows the field, hence this.
            this.hasChooseList.clear();
            this.hasChooseList.addAll(hasChooseList);

            //设置选中数量
            setCount();


            // Requires the adapter to exist, i.e. the load callback ran before the search screen
            // returned.
            positionFilterOneAdapter.notifyDataSetChanged();

            handleInitDataAllChoose();

        }
        // 1002 is the POSITION search.
        if (requestCode == 1002){

            ArrayList<SwitchMessageBean> hasChooseList = DataSavePool.getHasChooseList();

            this.hasChooseList.clear();
            this.hasChooseList.addAll(hasChooseList);

            //设置选中数量
            setCount();


            positionFilterOneAdapter.notifyDataSetChanged();

            handleInitDataAllChoose();
        }
    }


    /**
     * 校验确定的按钮
     */
    public void checkSureBT() {
        // The enabled state is derived only from the count. setCount calls this after every
        // change.
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure,true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure,false);
        }
    }
    /**
     * 确定
     */
    private void confirmResult() {

        // Acts as a guard even though the button is disabled while the list is empty. The message
        // names the item kind of the current filter.
        if (hasChooseList == null || hasChooseList.size() == 0) {

            if(positionFilterTypeEnum == PositionFilterTypeEnum.POSITION){

                ToastUtils.show("请选择部门");
            }
            if(positionFilterTypeEnum == PositionFilterTypeEnum.DEPARTMENT){

                ToastUtils.show("请选择职位");
            }

        } else {

            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The selection travels back through DataSavePool. The attached bundle is empty, so a
            // caller must read the pool, not the intent.
            DataSavePool.saveHasChooseList(hasChooseList);
            data.putExtras(bundle);
            // 2000 is the result code the caller receives for a confirmed selection.
            setResult(2000, data);
            finish();

        }

    }
}
