/*
 * Shows one department's members as a checkable list and edits a shared selection that is passed
 * in by the caller and handed back as this activity's result. initData reads the intent, builds
 * the horizontal chosen-members strip and asks the presenter for the department.
 * getDepartmentMessageSuccess then builds the vertical member list and syncs the select-all
 * checkbox. Row clicks, the checkbox, the search page and nested department pages all change
 * hasChooseMemberList in place. Both adapters are built with that same reference, so every change
 * is followed by notifyDataSetChanged and a new count on the confirm button. Result code 2000
 * means the user confirmed; 3000 means the user went back.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityDepartmentChooseNextBinding;
import com.evlaro.android.mvp.contract.DepartmentChooseNextContract;
import com.evlaro.android.mvp.presenter.DepartmentChooseNextPresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentChooseAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentChooseNextAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 部门成员二级页面，用户选择部门里的成员，点击条目可进入下一级部门
public class DepartmentChooseNextActivity extends BaseBindingActivity<ActivityDepartmentChooseNextBinding> implements
        DepartmentChooseNextContract.View, RewriteDepartmentChooseNextAdapter.OnMemberClickListener {

    /**
     * Created in initPresenter; its reply comes back through getDepartmentMessageSuccess.
     */
    private DepartmentChooseNextPresenter departmentChooseNextPresenter;

    /**
     * Read from the launching intent and sent as the "id" request parameter; each nested page gets
     * the id of the row that was clicked.
     */
    private String departmentId;
    // 当前页面选择多个成员，点击确认之前，成员会放在这个集合里
    private ArrayList<SwitchMessageBean> hasChooseMemberList;

    /**
     * Horizontal strip of chosen members, built by setChooseMember during handleIntent, so it
     * exists before any click or result callback can touch it.
     */
    private RewriteDepartmentChooseAdapter rewriteDepartmentChooseAdapter;
    /**
     * Stays null until a department reply arrives with a non-null office list, which is why
     * onActivityResult checks it before notifying.
     */
    private RewriteDepartmentChooseNextAdapter rewriteDepartmentChooseNextAdapter;

    // 取出所有的部门，方便全选
    private List<DepartmentMessageBean.OfficeListDTO> officeList;
    /**
     * Defaults to true when the extra is absent; when false, a click replaces the whole selection
     * with at most one member and the select-all row is hidden.
     */
    private boolean multiSelect;

    @Override
    public ActivityDepartmentChooseNextBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView( DepartmentChooseNextActivity.this,
                R.layout.activity_department_choose_next);
    }

    @Override
    public void initPresenter() {
        departmentChooseNextPresenter =  new DepartmentChooseNextPresenter(this);
    }

    @Override
    public void initView() {
        // Back goes through onBackPressed, so the current selection is still returned with code
        // 3000.
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // 进入搜索页面
        mBinding.llSearch.setOnClickListener(v -> {
            // The search page gets the current selection, the mode and searchType "office";
            // request code 1003 routes its reply to onActivityResult, which adopts the returned
            // list.
            Intent intent = new Intent(DepartmentChooseNextActivity.this, DepartmentChooseSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseMemberList",hasChooseMemberList);
            intent.putExtra("multiSelect",multiSelect);
            intent.putExtra("searchType","office");
            intent.putExtras(bundle);
            startActivityForResult(intent, 1003);
        });

        // On a CheckBox click listener, isChecked already holds the new state. Before a reply with
        // members arrives, officeList is null and the click changes no selection.
        mBinding.checkbox.setOnClickListener(v -> {
            if(officeList == null){
                return;
            }
            if(mBinding.checkbox.isChecked()){
                // 当前为全选，选择全部
                handleAllChoose();
            }else{
                // 当前为不选中，取消全部选中
                handleNoChoose();
            }
        });

        mBinding.tvSure.setOnClickListener(v -> confirmResult());
    }

    @Override
    public void initData() {
        // handleIntent must run first, because the request needs departmentId and later callbacks
        // need hasChooseMemberList to be non-null.
        handleIntent();
        getDepartmentMessage();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        multiSelect = intent.getBooleanExtra("multiSelect", true);
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        departmentId = intent.getStringExtra("departmentId");

        // A missing list is replaced by an empty one, so size() and the loops below always have a
        // list to work on.
        if(hasChooseMemberList == null){
            hasChooseMemberList = new ArrayList<>();
        }

        if(multiSelect){
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        }else{
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        setChooseMember();
    }

    private void getDepartmentMessage() {
        // The request sends the department id and the current user's id, then
        // TokenManager.addTokens adds the token fields before the map goes to the presenter.
        HashMap<String,String> taskMap = new HashMap<>();
        taskMap.put("id",departmentId);
        taskMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> resultMap = TokenManager.addTokens(taskMap);
        departmentChooseNextPresenter.getDepartmentMessage(resultMap);
    }

    public void setChooseMember() {
        // 为null则不进行下边的操作
        if (this.hasChooseMemberList == null) {
            return;
        }

        // 设置页面下边滑动选择成员列表，手动添加的会显示
        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 水平滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewriteDepartmentChooseAdapter = new RewriteDepartmentChooseAdapter(this, hasChooseMemberList);
        mBinding.recyclerviewChoose.setLayoutManager(layoutManager);
        mBinding.recyclerviewChoose.setAdapter(rewriteDepartmentChooseAdapter);
        setCount();
    }

    /**
     * Called after every change to the selection; with 3 chosen members the button reads "确定(3)".
     */
    private void setCount() {
        // 把用户点击的集合大小设置到该页面的tv_sure上
        mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    // 获取成员信息，设置显示
    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // setDepartmentMember must come first, because the checkbox sync reads the officeList that
        // it assigns.
        setDepartmentMember(departmentMessageBean);
        // 初始化后判断是否全部被选中
        handleInitDataAllChoose();
    }

    private void setDepartmentMember(DepartmentMessageBean departmentMessageBean) {
        officeList = departmentMessageBean.getOfficeList();
        // With no office list there is nothing to select all, so the row is hidden and the member
        // adapter is never created.
        if(officeList == null){
            mBinding.llCheckbox.setVisibility(View.GONE);
            return;
        }
        String deptNameStr = departmentMessageBean.getDeptNameStr();
        // A path such as "A-B-C" is shown as "A>B>C".
        String tempText = deptNameStr.replace("-", ">");
        mBinding.tvDepartmentLevel.setText(tempText);

        // The member list gets the same selection reference, so it can show which rows are already
        // chosen.
        rewriteDepartmentChooseNextAdapter  = new RewriteDepartmentChooseNextAdapter(this,officeList, hasChooseMemberList);
        rewriteDepartmentChooseNextAdapter.setOnMemberClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewDepartment.setLayoutManager(layoutManager);
        mBinding.recyclerviewDepartment.setAdapter(rewriteDepartmentChooseNextAdapter);
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
    }

    /**
     * hasCheck is the row's new state. In multi-select mode the id is looked up in the selection:
     * it is removed only if present and now unchecked, and added only if absent and now checked,
     * so a repeated event never duplicates or wrongly drops an entry. In single mode the selection
     * is cleared and refilled with at most this member, and both lists are refreshed so earlier
     * checks disappear.
     */
    @Override
    public void onMemberClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean hasCheck) {
        // 选择框点击，集合中有元素被点击了，但是不确定是取消还是选择
        // 选择多个元素执行该方法中的代码，选择一个只执行最后的清空集合添加数据
        if(multiSelect){
            // 当前可以多选
            String id = officeListBean.getId();
            boolean isContain = false;
            SwitchMessageBean chooseMemberBeans = null;
            for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
                // Matching is by id, not by object identity, because entries can come from other
                // pages or be rebuilt from rows.
                if (switchMessageBean.getId().equals(id)) {
                    // 如果选中了这个用户，元素存在
                    isContain = true;
                    chooseMemberBeans = switchMessageBean;
                    break;
                }
            }

            if (isContain) {
                // 如果一开始是选中的，取消选择
                if (!hasCheck) {
                    hasChooseMemberList.remove(chooseMemberBeans);
                }
            } else {
                // 如果集合中没有被选中的用户，只有是选中的操作才起作用
                if (hasCheck) {
                    // A new entry carries only id and name; its third field is null.
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(),
                            officeListBean.getName(), null);
                    hasChooseMemberList.add(switchMessageBean);
                }
            }

            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
            setCount();
            // 判断全选按钮是否被选中
            handleInitDataAllChoose();
        }else{
            hasChooseMemberList.clear();
            if(hasCheck){
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(),
                        officeListBean.getName(), null);
                hasChooseMemberList.add(switchMessageBean);
            }
           rewriteDepartmentChooseNextAdapter.notifyDataSetChanged();
            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
        setCount();
        }



    }

    @Override
    public void onItemClick(DepartmentMessageBean.OfficeListDTO officeListBean) {
        // Opens another instance of this page for the sub-department, carrying the same selection
        // and mode; its reply comes back under request code 1003.
        Intent intent = new Intent(this,DepartmentChooseNextActivity.class);
        intent.putExtra("departmentId",officeListBean.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        intent.putExtra("multiSelect",multiSelect);
        startActivityForResult(intent,1003);
    }

    /**
     * Counts the members whose id appears in the selection and checks the box only when all are
     * found. With 4 members and 3 of them chosen, the count is 3 ≠ 4, so it stays unchecked. An
     * empty member list gives 0 == 0, so it is checked.
     */
    public void handleInitDataAllChoose(){
        // 判断当前部门成员是否已全部选中，据此设置全选按钮
        if(officeList == null){
            return;
        }
        // 当前部门的所有成员，通过迭代的成员id和被选中id判断该用户是否被全选
        List<DepartmentMessageBean.OfficeListDTO> hasCheckOfficeList = new ArrayList<>();
        for(DepartmentMessageBean.OfficeListDTO noCheckOfficeListBean : officeList){
            String id = noCheckOfficeListBean.getId();
            for(SwitchMessageBean switchMessageBean : hasChooseMemberList){
                if(switchMessageBean.getId().equals(id)){
                    hasCheckOfficeList.add(noCheckOfficeListBean);
                    break;
                }
            }
        }

        if(hasCheckOfficeList.size() == officeList.size()){
            mBinding.checkbox.setChecked(true);
        }else{
            mBinding.checkbox.setChecked(false);
        }
    }

    // 如果全选了，在集合中添加当前部门所有成员
    public void handleAllChoose(){
        for(DepartmentMessageBean.OfficeListDTO noCheckOfficeListBean : officeList){
            String id = noCheckOfficeListBean.getId();
            boolean isContain = false;
            for(SwitchMessageBean switchMessageBean : hasChooseMemberList){
                if(id.equals(switchMessageBean.getId())){
                    isContain = true;
                    break;
                }
            }
            if(!isContain){
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(noCheckOfficeListBean.getId(),
                        noCheckOfficeListBean.getName(), null);
                hasChooseMemberList.add(switchMessageBean);
            }
        }
        setCount();
        rewriteDepartmentChooseNextAdapter.notifyDataSetChanged();
        rewriteDepartmentChooseAdapter.notifyDataSetChanged();
    }

    // 如果不选中了，从集合中移除当前部门的成员
    public void handleNoChoose(){
        for(DepartmentMessageBean.OfficeListDTO noCheckOfficeListBean : officeList){
            String id = noCheckOfficeListBean.getId();
            boolean isContain = false;
            SwitchMessageBean chooseMemberBeans = null;
            for(SwitchMessageBean switchMessageBean : hasChooseMemberList){
                if(id.equals(switchMessageBean.getId())){
                    isContain = true;
                    chooseMemberBeans = switchMessageBean;
                    break;
                }
            }
            if(isContain){
                hasChooseMemberList.remove(chooseMemberBeans);
            }
        }
        setCount();
        rewriteDepartmentChooseNextAdapter.notifyDataSetChanged();
        rewriteDepartmentChooseAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the search page and nested department pages reply under 1003 with the list stored
        // under "hasChooseMemberList".
        if (requestCode == 1003) {
            Bundle bundle = data.getExtras();
            ArrayList<SwitchMessageBean> rewriteChooseMemberBeans =
                    (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
            // 用返回的选择结果替换当前集合
            hasChooseMemberList.clear();
            // clear plus addAll keeps the same list object that both adapters were built with;
            // reassigning the field would leave them showing the old list.
            hasChooseMemberList.addAll(rewriteChooseMemberBeans);
            setCount();
            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
            if(rewriteDepartmentChooseNextAdapter != null){
                rewriteDepartmentChooseNextAdapter.notifyDataSetChanged();
            }

            // A confirm deeper down is passed up: this page confirms too, finishing with 2000.
            // Confirming in search from page A → B therefore closes search, B and A in turn.
            if(2000 == resultCode){
                // 直接点击确定
                confirmResult();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 返回的结果
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // 向上一个页面传递数据，可以通过上一个页面的 onActivityResult(int requestCode, int resultCode, Intent data) 接收数据
        setResult(3000, intent);
        finish();
    }

    private void confirmResult(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // 2000 表示主动点了确定按钮
        setResult(2000, intent);
        finish();
    }

    @Override
    public String returnTitle() {
        return "组织架构";
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public void failure() {

    }
}
