/*
 * Lets the user pick one or several departments from the company's office tree and returns the
 * picks to the caller. initData reads the caller's current selection, either a serialized list or
 * an "id_name" string, shows it in a horizontal strip, then asks the presenter for company data
 * with the user, company and token parameters. getCompanyInfoSuccess builds the tree adapter and
 * syncs the select-all checkbox. Tree clicks, select-all and results from the search and
 * next-level screens all edit the shared hasChooseMemberList in place before refreshing the
 * adapters and the count. confirmResult hands that list back with result code 2000.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.tree.Node;
import com.evlaro.android.bean.tree.OfficeTreeBean;
import com.evlaro.android.databinding.ActivityDepartmentChooseBinding;
import com.evlaro.android.mvp.contract.DepartmentChooseContract;
import com.evlaro.android.mvp.presenter.DepartmentChoosePresenter;
import com.evlaro.android.ui.adapter.DepartmentChooseTreeAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentChooseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DepartmentChooseActivity extends BaseBindingActivity<ActivityDepartmentChooseBinding> implements DepartmentChooseContract.View, DepartmentChooseTreeAdapter.OnMemberClickListener{

    /**
     * Assigned in initPresenter and used by getCompanyMessage to request the company data.
     */
    private DepartmentChoosePresenter departmentChoosePresenter;

    /**
     * Stays null until company data first arrives, which is why onActivityResult checks it before
     * notifying.
     */
    private DepartmentChooseTreeAdapter<OfficeTreeBean> departmentChooseTreeAdapter;

    /**
     * Built from hasChooseMemberList; elsewhere that list is only changed in place (add, remove,
     * clear, addAll) and never reassigned, followed by notifyDataSetChanged.
     */
    private RewriteDepartmentChooseAdapter rewriteDepartmentChooseAdapter;

    /**
     * Matched to tree offices by comparing each bean's id with the office id using equals.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList;//当前选择的列表

    private String tagMemberMessage;//原有的部门信息,格式为id_name,多个以逗号分隔

    /**
     * Flat office list from the server; select-all and clear-all only act on ids that appear here.
     */
    private List<CompanyMessageBean.OfficeTreeListDTO> officeTreeList;

    /**
     * Defaults to true when the caller passes no "multiSelect" extra.
     */
    private boolean multiSelect; // true多选,false单选

    /**
     * Optional; when non-empty it is sent to the server as "functionId".
     */
    private String type;

    @Override
    public String returnTitle() {
        return "组织架构";
    }

    @Override
    public ActivityDepartmentChooseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_department_choose);
    }

    @Override
    public void failure() {

    }

    @Override
    public void initPresenter() {
        departmentChoosePresenter = new DepartmentChoosePresenter(this);
    }

    @Override
    public void initView() {
        // The listener runs after the click has toggled the box, so a checked box means select all
        // and an unchecked one means clear all.
        mBinding.checkbox.setOnClickListener(view -> {
            if(mBinding.checkbox.isChecked()){
                handleAllChoose();
            }else{
                handleNoChoose();
            }
        });
        // The search screen gets the current selection and mode, and its answer returns through
        // onActivityResult under request code 1003.
        mBinding.llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(DepartmentChooseActivity.this, DepartmentChooseSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseMemberList",hasChooseMemberList);
            intent.putExtra("multiSelect",multiSelect);
            intent.putExtra("searchType","office");
            intent.putExtras(bundle);
            startActivityForResult(intent,1003);
        });
        mBinding.tvSure.setOnClickListener(view -> confirmResult());
    }

    @Override
    public void initData() {
        handleIntent();
        //请求组织架构接口
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        // Without a company no request is made, so officeTreeList stays null and the tree stays
        // empty.
        if(personaInfoBean == null || personaInfoBean.getCompany() == null){
            return;
        }
        getCompanyMessage(UserDataUtil.getPersonaInfoBean().getCompany().getId());
    }

    private void handleIntent(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        multiSelect = intent.getBooleanExtra("multiSelect",true);
        tagMemberMessage = intent.getStringExtra("tagDepartmentMessage");
        type = intent.getStringExtra("type");
        // A serialized list from the caller takes precedence; the tag string is parsed only when
        // that list is absent.
        hasChooseMemberList = (ArrayList) bundle.getSerializable("hasChooseMemberList");
        if(hasChooseMemberList == null){
            hasChooseMemberList = new ArrayList<>();
            if(!TextUtils.isEmpty(tagMemberMessage)){
                // Example: "12_Sales,34_Ops" gives beans (12, Sales) and (34, Ops). An entry "56"
                // with no underscore is skipped, and "12_A_B" keeps only "A" as the name.
                if(tagMemberMessage.contains(",")){
                    String[] tagMemberMessageArray = tagMemberMessage.split(",");
                    for(int i = 0; i < tagMemberMessageArray.length; i ++){
                        String[] tagMembers = tagMemberMessageArray[i].split("_");
                        if(tagMembers.length < 2){
                            continue;
                        }
                        SwitchMessageBean memberBean = new SwitchMessageBean(tagMembers[0],tagMembers[1],null);
                        hasChooseMemberList.add(memberBean);
                    }
                }else{
                    // Single entry, same rule: it is added only if the split gives at least an id
                    // and a name.
                    String[] tagMembers = tagMemberMessage.split("_");
                    if(tagMembers.length >= 2){
                        SwitchMessageBean memberBean = new SwitchMessageBean(tagMembers[0],tagMembers[1],null);
                        hasChooseMemberList.add(memberBean);
                    }
                }
            }
        }
        // The select-all row only makes sense when several offices can be picked.
        if(multiSelect){
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        }else{
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        // The strip and the count show the preselection before the tree has loaded.
        setChooseMember();
    }

    /**
     * 获取公司消息
     */
    private void getCompanyMessage(String companyId) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("companyId", companyId);
        // The user id is read again from the stored persona; initData has already returned if the
        // persona is null.
        paraMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        if(!TextUtils.isEmpty(type)){
            paraMap.put("functionId", type);
        }
        // The token-augmented map, not paraMap itself, is what goes to the presenter.
        HashMap<String, String> addTokens = TokenManager.addTokens(paraMap);
        departmentChoosePresenter.getCompanyInfo(addTokens);
    }

    /**
     * 根据选择后传递过来的,进行判断
     */
    public void setChooseMember() {
        if(hasChooseMemberList == null){
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewriteDepartmentChooseAdapter = new RewriteDepartmentChooseAdapter(this,hasChooseMemberList);
        mBinding.recyclerviewChoose.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewChoose.setAdapter(rewriteDepartmentChooseAdapter);
        setCount();
    }

    private void setCount(){
        // For example, three selected offices show "确定(3)".
        mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        if(companyMessageBean == null){
            return;
        }
        officeTreeList = companyMessageBean.getOfficeTreeList();
        // A null or empty list returns early, leaving the tree without an adapter.
        if(officeTreeList == null || officeTreeList.size() <= 0){
            return;
        }
        setOfficeList();

        // Checks the select-all box when the preselection already covers every office.
        handleInitDataAllChoose();

    }

    /**
     * 设置树层级列表
     */
    private void setOfficeList(){
        String id;
        String parentId;
        String name;
        int grade;
        List<OfficeTreeBean> officeTreeBeanList = new ArrayList();
        for(CompanyMessageBean.OfficeTreeListDTO officeTreeListDTO : officeTreeList){
            // parseInt throws NumberFormatException on a non-numeric grade. The tree level is
            // grade minus one, so grade 1 becomes level 0.
            grade = Integer.parseInt(officeTreeListDTO.getGrade());
            name = officeTreeListDTO.getName();
            id = officeTreeListDTO.getId();
            parentId = officeTreeListDTO.getParentId();
            String memberCount = officeTreeListDTO.getUserCount() + "";
            int officeNum = officeTreeListDTO.getChildDeptNum();
            boolean checked = officeTreeListDTO.getChecked();
            OfficeTreeBean officeTreeBean = new OfficeTreeBean(grade, grade - 1, name,id,parentId,memberCount, officeNum,checked);
            officeTreeBeanList.add(officeTreeBean);
            // The adapter is rebuilt on each pass with the list built so far. After the last pass,
            // the one left on the ListView holds every office and this activity as its click
            // listener.
            try {
                departmentChooseTreeAdapter = new DepartmentChooseTreeAdapter(mBinding.mListView, this, officeTreeBeanList, 10,hasChooseMemberList);
                mBinding.mListView.setAdapter(departmentChooseTreeAdapter);
                departmentChooseTreeAdapter.setOnMemberClickListener(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 点击选择或取消人员时的逻辑
     * @param node
     * @param checked true选中，false反选
     */
    @Override
    public void onMemberClick(Node node,boolean checked) {
        // Multi-select toggles only the clicked office, found by its id.
        if(multiSelect){
            boolean contain = false;
            String officeId = node.getOfficeId();
            SwitchMessageBean memberBean = null;
            for(SwitchMessageBean switchMemberBean : hasChooseMemberList){
                if(switchMemberBean.getId().equals(officeId)){
                    contain = true;
                    memberBean = switchMemberBean;
                    break;
                }
            }
            //已经选过,则点击时相当于取消选中
            if(contain){
                if(!checked){
                    hasChooseMemberList.remove(memberBean);
                }
            }else{
                //还在选择中
                if(checked){
                    SwitchMessageBean memberBean2 = new SwitchMessageBean(node.getOfficeId(),node.getName(),null);
                    hasChooseMemberList.add(memberBean2);
                }
            }
            // Only the strip, the count and the select-all box are refreshed here; the tree
            // adapter is not notified in this branch.
            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
            setCount();
            handleInitDataAllChoose();
        }else{
            // Single-select keeps at most one entry: the list is cleared, and the clicked office
            // is added back only if checked.
            hasChooseMemberList.clear();
            if(checked){
                SwitchMessageBean memberBean = new SwitchMessageBean(node.getOfficeId(),node.getName(),null);
                hasChooseMemberList.add(memberBean);
            }
            // Notifying the tree lets it redraw the office whose entry the clear just removed.
            departmentChooseTreeAdapter.notifyDataSetChanged();
            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    /**
     * 查看更多组织架构
     * @param node
     */
    @Override
    public void onMoreItemClick(Node node) {
        // The next level screen gets the department id, the current selection and the mode, and
        // answers under the same request code 1003.
        Intent intent = new Intent(this,DepartmentChooseNextActivity.class);
        intent.putExtra("departmentId",node.getOfficeId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList",hasChooseMemberList);
        intent.putExtras(bundle);
        intent.putExtra("multiSelect",multiSelect);
        startActivityForResult(intent,1003);
    }

    /**
     * The box is checked only when every office id in officeTreeList appears in the selection.
     * Example: tree {1,2,3} with selection {1,2,9} matches 2 of 3, so it is unchecked.
     */
    public void handleInitDataAllChoose(){
        if(officeTreeList == null){
            return;
        }
        String officeId;
        boolean existFlag;
        List<CompanyMessageBean.OfficeTreeListDTO> existList = new ArrayList();
        for(CompanyMessageBean.OfficeTreeListDTO officeTreeListDTO : officeTreeList){
            officeId = officeTreeListDTO.getId();
            //已经选过的
            existFlag = false;
            for(SwitchMessageBean memberBean : hasChooseMemberList){
                String memberBeanId = memberBean.getId();
                //已经选过
                if(memberBeanId.equals(officeId)){
                    existFlag = true;
                    break;
                }
            }
            if(existFlag){
                //已经选过
                existList.add(officeTreeListDTO);
            }
        }
        if(existList.size() == officeTreeList.size()){
            mBinding.checkbox.setChecked(true);
        }else{
            mBinding.checkbox.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example when the child closes without setting one, leaves the
        // selection unchanged. Otherwise the contents are replaced in place.
        if(requestCode == 1003 && data != null){
            ArrayList<SwitchMessageBean> hasChooseMemberList1 = (ArrayList<SwitchMessageBean>) data.getExtras().getSerializable("hasChooseMemberList");
            hasChooseMemberList.clear();
            hasChooseMemberList.addAll(hasChooseMemberList1);
            setCount();
            rewriteDepartmentChooseAdapter.notifyDataSetChanged();
            if(departmentChooseTreeAdapter != null){
                departmentChooseTreeAdapter.notifyDataSetChanged();
            }
            //如果是确定,则直接返回选择结果
            if(2000 == resultCode){
                confirmResult();
            }
        }
    }

    /**
     * 全选
     */
    public void handleAllChoose(){
        // Before the data loads there is nothing to select, so the box is reset and a notice is
        // shown.
        if(officeTreeList == null){
            mBinding.checkbox.setChecked(false);
            ToastUtils.show("暂无数据");
            return;
        }

        String officeId;
        boolean existFlag;
        for(CompanyMessageBean.OfficeTreeListDTO officeTreeListDTO : officeTreeList){
            officeId = officeTreeListDTO.getId();
            //已经选过的
            existFlag = false;
            for(SwitchMessageBean memberBean : hasChooseMemberList){
                String memberBeanId = memberBean.getId();
                //已经选过
                if(officeId.equals(memberBeanId)){
                    existFlag = true;
                    break;
                }
            }
            // Only offices not yet selected are added. Entries whose ids are not in the tree are
            // kept.
            if(!existFlag){
                SwitchMessageBean memberBean = new SwitchMessageBean(officeTreeListDTO.getId(),officeTreeListDTO.getName(),null);
                hasChooseMemberList.add(memberBean);
            }
        }
        setCount();
        departmentChooseTreeAdapter.notifyDataSetChanged();
        rewriteDepartmentChooseAdapter.notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void handleNoChoose(){
        String officeId;
        boolean existFlag;
        // Only entries whose ids appear in officeTreeList are removed; others, such as picks whose
        // ids are not in this list, remain.
        for(CompanyMessageBean.OfficeTreeListDTO officeTreeListDTO : officeTreeList){
            officeId = officeTreeListDTO.getId();
            //已经选过的
            existFlag = false;
            SwitchMessageBean chooseMemberBean = null;
            // For each office, only the first entry with a matching id is removed.
            for(SwitchMessageBean memberBean : hasChooseMemberList){
                String memberBeanId = memberBean.getId();
                //已经选过
                if(officeId.equals(memberBeanId)){
                    existFlag = true;
                    chooseMemberBean = memberBean;
                    break;
                }
            }
            if(existFlag){
                hasChooseMemberList.remove(chooseMemberBean);
            }
        }
        setCount();
        departmentChooseTreeAdapter.notifyDataSetChanged();
        rewriteDepartmentChooseAdapter.notifyDataSetChanged();
    }

    /**
     * 此页面选择的人确定后在传递到父页面的逻辑
     */
    private void confirmResult(){
        // The caller reads the list from the "hasChooseMemberList" extra, and this screen closes.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList",hasChooseMemberList);
        intent.putExtras(bundle);
        setResult(2000,intent);
        finish();
    }
}
