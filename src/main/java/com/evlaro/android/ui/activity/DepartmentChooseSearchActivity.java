/*
 * Searches for members by keyword while the user types, and lets the user check results into the
 * same selection that the department pages pass in. The intent supplies the selection, searchType
 * and mode. Each text change sends a request to the presenter, and getSearchResultSuccess refills
 * officeListBeans in place, so the adapter built in initList shows the new results. Row clicks
 * edit hasChooseMemberList in place, following the same rules as on the department page. The list
 * is returned with 2000 on confirm or 3000 on cancel or back.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityDepartmentChooseSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.DepartmentSearchContract;
import com.evlaro.android.mvp.presenter.DepartmentSearchPresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentChooseAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentChooseNextAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 部门成员搜索页面，用户选择部门成员里的成员
public class DepartmentChooseSearchActivity extends BaseBindingActivity<ActivityDepartmentChooseSearchBinding> implements
        RewriteDepartmentChooseNextAdapter.OnMemberClickListener, DepartmentSearchContract.View {

    /**
     * Created in initPresenter; its results come back through getSearchResultSuccess.
     */
    private DepartmentSearchPresenter departmentSearchPresenter;


    // 当前页面选择多个成员，点击确认之前，成员会放在这个集合里
    private ArrayList<SwitchMessageBean> hasChooseMemberList;

    /**
     * Strip of chosen members; built only when the caller passed a selection.
     */
    private RewriteDepartmentChooseAdapter rewriteDepartmentChooseAdapter;
    /**
     * Built once in initList around officeListBeans; each new result changes that list's contents,
     * not the reference.
     */
    private RewriteDepartmentChooseNextAdapter rewriteDepartmentChooseNextAdapter;

    // 当前搜索方式，是搜索成员，还是搜索部门
    private String searchType;

    // 搜索结果中的成员列表
    List<DepartmentMessageBean.OfficeListDTO> officeListBeans = new ArrayList<>();
    /**
     * Trimmed text of the box; an empty value blocks the request.
     */
    private String searchContent;
    /**
     * Holds the last non-null search reply.
     */
    private DepartmentMessageBean departmentMessageBean;
    /**
     * Defaults to true; in single mode a click leaves at most one member selected.
     */
    private boolean multiSelect;

    @Override
    public ActivityDepartmentChooseSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView( DepartmentChooseSearchActivity.this,
                R.layout.activity_department_choose_search);
    }

    @Override
    public void initPresenter() {
        departmentSearchPresenter =  new DepartmentSearchPresenter(this);
    }

    @Override
    public void initView() {

        // 监听输入框的内容变化，实时检索
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new request; deleting the last character leaves the
                // content empty, so a toast is shown instead.
                if(s != null){
                    searchContent = s.toString().trim();
                    // 检索成员接口
                    searchMember();
                }
            }
        });

        mBinding.tvCancel.setOnClickListener(v -> onBackPressed());
        mBinding.tvSure.setOnClickListener(v -> confirmResult());
    }

    @Override
    public void initData() {
        // handleIntent must run first, because initList hands the selection to the member adapter.
        handleIntent();
        // 初始化列表
        initList();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The selection comes from the caller's bundle under the same key the department page
        // uses.
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        searchType = intent.getStringExtra("searchType");
        multiSelect = intent.getBooleanExtra("multiSelect", true);
        setChooseMember();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets both lists by reference; getSearchResultSuccess and onMemberClick only
        // mutate them in place.
        rewriteDepartmentChooseNextAdapter = new RewriteDepartmentChooseNextAdapter(this,officeListBeans, hasChooseMemberList);
        rewriteDepartmentChooseNextAdapter.setOnMemberClickListener(this);
        mBinding.recyclerviewMember.setLayoutManager(layoutManager);
        mBinding.recyclerviewMember.setAdapter(rewriteDepartmentChooseNextAdapter);
    }

    private void searchMember() {
        // Whitespace-only input trims to empty, so it also shows the toast and sends nothing.
        if(TextUtils.isEmpty(searchContent)){
            ToastUtils.show("请先输入搜索词");
            return;
        }

        // If company or user info is missing, an empty string is sent rather than skipping the
        // field.
        String companyId = "";
        if(UserDataUtil.getCompanyMessageBean() != null
                && UserDataUtil.getCompanyMessageBean().getCompany() != null){
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }

        String userId = "";
        if(UserDataUtil.getPersonaInfoBean() != null){
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }

        // 请求检索成员接口
        HashMap<String,String> taskMap = new HashMap<>();
        taskMap.put("companyId", companyId);
        taskMap.put("searchType", searchType);
        taskMap.put("keyWords", searchContent);
        taskMap.put("userInfoId", userId);
        // Token fields are added by TokenManager.addTokens before the map goes to the presenter.
        HashMap<String, String> resultMap = TokenManager.addTokens(taskMap);
        departmentSearchPresenter.getSearchResult(resultMap);
    }

    public void setChooseMember() {
        // 为null则不进行下边的操作
        if (hasChooseMemberList == null) {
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
     * With 2 chosen members the button reads "确定(2)".
     */
    private void setCount() {
        // 把用户点击的集合大小设置到该页面的tv_sure上
        mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    /**
     * hasCheck is the row's new state. In multi mode, an entry is removed only if its id is
     * present and the row is now unchecked, and added only if absent and now checked, so repeated
     * events cause no duplicates. In single mode the selection is cleared and refilled with at
     * most this member, and both lists are refreshed. There is no select-all box to update here.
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
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(),
                            officeListBean.getName(), null);
                    hasChooseMemberList.add(switchMessageBean);
                }
            }

            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
            setCount();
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

    /*
        下边是部门的搜索列表，直接展示成员，判断集合等还是和成员一致
     */

    @Override
    public void getSearchResultSuccess(DepartmentMessageBean searchResultBeans) {
        // A null reply leaves the old results; a reply with no office list clears them.
        if(searchResultBeans != null){
            departmentMessageBean = searchResultBeans;
            List<DepartmentMessageBean.OfficeListDTO> officeListBeanList = searchResultBeans.getOfficeList();
            officeListBeans.clear();
            if(officeListBeanList != null){
                officeListBeans.addAll(officeListBeanList);
            }

            rewriteDepartmentChooseNextAdapter.notifyDataSetChanged();
        }
    }

    // 暂时用不到
    @Override
    public void onItemClick(DepartmentMessageBean.OfficeListDTO officeListBean) {

    }

    /**
     * 3000 makes the department page adopt the returned selection and stay open.
     */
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

    /**
     * 2000 makes the department page adopt the selection and then confirm too, passing the result
     * further up.
     */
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
        // This page supplies no title.
        return null;
    }

    @Override
    public void failure() {

    }
}
