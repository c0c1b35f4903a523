/*
 * Shows one level of an organization tree, with the members and sub-departments of a department
 * (or of the company when no department id is given), and lets the user build a selection of
 * members. initData reads the intent, asks DepartmentMemberPresenter for the department, and
 * getDepartmentMessageSuccess then builds the member and department lists. The shared
 * hasChooseMemberList is handed to child instances of this screen and to the search screen under
 * request 1001, and copied back in onActivityResult. Back returns it with code 706 and confirm
 * returns it with code 2000, which makes each parent confirm in turn. The tvSure button acts on
 * the selection according to chooseMemberStatus.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.ChooseMemberBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.databinding.ActivityDepartmentMemberBinding;
import com.evlaro.android.mvp.contract.DepartmentMemberContract;
import com.evlaro.android.mvp.presenter.DepartmentMemberPresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentMemberAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentMemberChooseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 部门成员列表
 */
public class DepartmentMemberActivity extends BaseBindingActivity<ActivityDepartmentMemberBinding>
        implements DepartmentMemberContract.View, RewriteDepartmentAdapter.OnDepartmentClickListener, RewriteDepartmentMemberAdapter.OnMemberClickListener {

    //部门成员列表页面，未传部门id时取公司的id获取具体详情(最顶层)
    private DepartmentMemberPresenter departmentMemberPresenter;
    /**
     * Built in setDepartment. Stays null when the response has no office list.
     */
    private RewriteDepartmentAdapter rewriteDepartmentAdapter;
    /**
     * Built in setDepartmentMember. Stays null until a response with a user list arrives, so
     * callers that may run earlier check it for null.
     */
    private RewriteDepartmentMemberAdapter rewriteDepartmentMemberAdapter;
    /**
     * Horizontal strip of chosen members, built in setChooseMember from handleIntent. It is bound
     * to the hasChooseMemberList object itself, so in-place changes plus a notify are enough to
     * refresh it.
     */
    private RewriteDepartmentMemberChooseAdapter rewriteDepartmentMemberChooseAdapter;
    /**
     * Department to load. An empty value is replaced by the company id in getDepartmentMessage.
     */
    private String departmentId;
    /**
     * The running selection, shared by reference with the strip and member adapters. Code replaces
     * its contents in place and never reassigns it after handleIntent, so the adapters stay in
     * sync.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private boolean multiSelect;
    /**
     * Members of the current department from the last response. Null means nothing is loaded yet
     * or the response had no user list.
     */
    private List<DepartmentMessageBean.UserListDTO> memberList;
    private List<DepartmentMessageBean.OfficeListDTO> officeList;
    /**
     * JSON for a ChooseMemberBean, parsed only when no selection list came in the bundle.
     */
    private String tagMemberMessage;
    private int chooseMemberStatus;//用于判断是哪来的此页面
    private String groupType; // 用于判断是添加群成员或者是群转让


    @Override
    public ActivityDepartmentMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_department_member);
    }

    @Override
    public void initPresenter() {
        departmentMemberPresenter = new DepartmentMemberPresenter(this);
    }

    @Override
    public void initView() {
        // Goes through onBackPressed so the caller still gets the current selection with code 706.
        mBinding.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        //点击全选
        mBinding.checkbox.setOnClickListener(view -> {
            // By the time the click listener runs, the checkbox has already toggled, so isChecked
            // gives the state the user just chose.
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });
        //1.搜索不能只搜索当前列表里的人员(因为存在子部门，这样搜索又是新的页面)
        mBinding.llSearch.setOnClickListener(view -> {//搜索功能
            // Search gets the same selection and mode extras as a sub-department page. Its result
            // comes back through onActivityResult under request 1001.
            Intent intent = new Intent(DepartmentMemberActivity.this, OrganizationMemberSearchRewriteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
            intent.putExtra("multiSelect", multiSelect);
            intent.putExtra("searchType", "user");
            intent.putExtra("groupType", groupType);
            intent.putExtra("chooseMemberStatus", chooseMemberStatus);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        });
        mBinding.llUnassignedMember.setOnClickListener(view -> {//未分配成员
            Intent intent = new Intent(DepartmentMemberActivity.this, UnassignedMemberActivity.class);
            startActivity(intent);
        });
        //底部确认按钮
        mBinding.tvSure.setOnClickListener(view -> {
            // The codes come from the chooseMemberStatus extra. A code with no case falls through
            // the switch, and the button then does nothing.
            switch (chooseMemberStatus) {
                case 100://来自于群主变更
                case 600://群主设置添加管理员
                case 800://群管理  添  加群成员
                    // Hands the selection back to the caller with result 2000.
                    confirmResult();
                    break;
                case 200://直接发起单聊
                    if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
                        ToastUtils.show("似乎没有选择任何成员");
                        return;
                    }
                    // Opens a private chat with the first selected member only, even in
                    // multi-select mode.
                    RongIM.getInstance().startPrivateChat(this, hasChooseMemberList.get(0).getId(), hasChooseMemberList.get(0).getName());
                    finish();
                    break;
                case 300://发起群聊
                    createGroupChat();
                    break;
                case 400://来自人员选择(选择人员)
                    Intent intent = new Intent();
                    intent.putExtra("hasChooseMemberList", hasChooseMemberList);
                    // Puts the list straight into the intent rather than into a separate Bundle. A
                    // parent that reads it through getExtras still finds it under the same key.
                    setResult(2000, intent);
                    finish();
                    break;
                case 500://群设置里的添加人员跳转过来的
                    if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) {
                        ToastUtils.show("似乎没有选择任何人员");
                        return;
                    }
                    GroupSettingAddMemberEvent groupSettingAddMemberEvent = new GroupSettingAddMemberEvent();
                    groupSettingAddMemberEvent.setHasChooseMemberList(hasChooseMemberList);
                    // Every registered instance of this screen receives the event in
                    // onResponseEvent and finishes, so the whole stack of department pages closes,
                    // not just this one.
                    EventBus.getDefault().post(groupSettingAddMemberEvent);
                    finish();
                    break;
                case 900://群二维码分享
                    // Unlike the 500 case, this posts even when the selection is empty.
                    GroupQRCodeShareEvent groupQRCodeShareEvent = new GroupQRCodeShareEvent();
                    groupQRCodeShareEvent.setHasChooseMemberList(hasChooseMemberList);
                    EventBus.getDefault().post(groupQRCodeShareEvent);
                    finish();
                    break;

            }
        });
    }


    @Override
    public void initData() {
        // Registration comes first so that events posted from deeper pages can close this
        // instance.
        EventBus.getDefault().register(this);
        // handleIntent must run before getDepartmentMessage, because it sets departmentId and the
        // selection list that the later steps read.
        handleIntent();
        getDepartmentMessage();
        setNotDepartmentMembers();
    }


    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        multiSelect = intent.getBooleanExtra("multiSelect", false);
        departmentId = intent.getStringExtra("parentDepartmentId");
        tagMemberMessage = intent.getStringExtra("tagMemberMessage");
        // The list arrives as the same Serializable key that onDepartmentClick, the search
        // launcher and the result paths all use.
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        // Defaults to 100, which makes the confirm button just return the selection.
        chooseMemberStatus = intent.getIntExtra("chooseMemberStatus", 100);//用于判断是哪来的此页面
        groupType = intent.getStringExtra("groupType");//用于判断是添加群成员或者是群转让
        //未传已选成员时从tagMemberMessage解析
        if (hasChooseMemberList == null) {
            hasChooseMemberList = new ArrayList<>();
            ChooseMemberBean chooseMemberBean = new Gson().fromJson(tagMemberMessage, ChooseMemberBean.class);
            if (chooseMemberBean != null && chooseMemberBean.getMembersList() != null) {
                for (ChooseMemberBean.MembersListDTO item : chooseMemberBean.getMembersList()) {
                    // Copies id, name and url so the entries match those built from member clicks.
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(item.getId(), item.getName(), item.getUrl());
                    hasChooseMemberList.add(switchMessageBean);
                }
            }
        }
        // Select-all is only offered in multi-select mode. setDepartmentMember may hide it again
        // when the department has no members.
        if (multiSelect) {//是否多选
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        // Must run here, because onMemberClick and the select-all handlers notify the strip
        // adapter without a null check.
        setChooseMember();
    }

    private void getDepartmentMessage() {
        // A null or empty id means the top level, so the company id stands in for a department id.
        if (TextUtils.isEmpty(departmentId)) {
            if (UserDataUtil.getCompanyMessageBean() == null || UserDataUtil.getCompanyMessageBean().getCompany() == null) {
                ToastUtils.show("部门id获取失败!");
                return;
            }
            departmentId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", departmentId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // The id/userId map goes through TokenManager.addTokens before it reaches the presenter.
        HashMap<String, String> requestBody = TokenManager.addTokens(map);
        // The reply comes back asynchronously through getDepartmentMessageSuccess.
        departmentMemberPresenter.getDepartmentMessage(requestBody);
    }

    private void setNotDepartmentMembers() {
        // Shows the company-wide count of members without a department on the unassigned row, and
        // hides the count when it is unknown.
        if (UserDataUtil.getCompanyMessageBean() == null || UserDataUtil.getCompanyMessageBean().getNoOfficeUserCount() == null) {
            mBinding.tvNotDepartmentMemberCount.setVisibility(View.GONE);
        } else {
            mBinding.tvNotDepartmentMemberCount.setVisibility(View.VISIBLE);
            mBinding.tvNotDepartmentMemberCount.setText("" + UserDataUtil.getCompanyMessageBean().getNoOfficeUserCount());
        }

    }

    //发起群聊
    private void createGroupChat() {

        // Works on a copy, so removing the current user does not change the shared selection.
        ArrayList<SwitchMessageBean> list = new ArrayList<>();
        list.addAll(hasChooseMemberList);
        String id = UserDataUtil.getPersonaInfoBean().getId();
        Iterator<SwitchMessageBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Drops only the first entry whose id matches the current user.
            if (iterator.next().getId().equals(id)) {
                iterator.remove();
                break;
            }
        }
        // For example, selecting only yourself leaves an empty copy and shows the toast, while
        // selecting yourself plus one other leaves one entry and goes on.
        if (list.size() == 0) {
            ToastUtils.show("创建群聊至少需要选择2人");
            return;
        }

        Intent intent = new Intent(DepartmentMemberActivity.this, GroupChatCompleteActivity.class);
        intent.putExtra("groupType", groupType);
        intent.putExtra("hasChooseMemberList", list);

        startActivity(intent);
    }


    @Override
    public void failure() {

    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {

    }


    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // A path such as "Head-Sales-East" is shown as "Head > Sales > East".
        String s = departmentMessageBean.getDeptNameStr().replace("-", " > ");
        mBinding.tvDepartmentLevel.setText(s);
        setDepartmentMember(departmentMessageBean);
        setDepartment(departmentMessageBean);
        // Runs after the member list is set, so the select-all box reflects the members that were
        // already chosen.
        handleInitDataAllChoose();
    }

    public void setChooseMember() {
        if (hasChooseMemberList == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DepartmentMemberActivity.this);
        // The chosen members scroll sideways above the lists.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);//设置横向展示
        // Rebuilt only here, so later changes to the selection use notifyDataSetChanged on this
        // instance.
        rewriteDepartmentMemberChooseAdapter = new RewriteDepartmentMemberChooseAdapter(DepartmentMemberActivity.this, hasChooseMemberList);
        mBinding.recyclerviewChoose.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewChoose.setAdapter(rewriteDepartmentMemberChooseAdapter);
        setCount();
    }

    private void setDepartmentMember(DepartmentMessageBean departmentMessageBean) {
        memberList = departmentMessageBean.getUserList();
        // A null user list shows the empty image and hides select-all. memberList stays null, so
        // the checkbox sync and select-all return early.
        if (memberList == null) {
            mBinding.ivEmptyMember.setVisibility(View.VISIBLE);
            mBinding.llCheckbox.setVisibility(View.GONE);
            return;
        }
        mBinding.ivEmptyMember.setVisibility(View.GONE);
        // Gets the shared selection so it can mark rows that are already chosen.
        rewriteDepartmentMemberAdapter = new RewriteDepartmentMemberAdapter(DepartmentMemberActivity.this, memberList, hasChooseMemberList);
        rewriteDepartmentMemberAdapter.setOnMemberClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DepartmentMemberActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置纵向展示
        mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewMember.setAdapter(rewriteDepartmentMemberAdapter);
        // Nested scrolling is off, so this list does not take scroll gestures on its own but
        // scrolls with its surroundings.
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
    }

    private void setDepartment(DepartmentMessageBean departmentMessageBean) {
        officeList = departmentMessageBean.getOfficeList();
        // A null office list only shows the empty image, and rewriteDepartmentAdapter stays unset.
        if (officeList == null) {
            mBinding.ivEmptyDepartment.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.ivEmptyDepartment.setVisibility(View.GONE);
        rewriteDepartmentAdapter = new RewriteDepartmentAdapter(DepartmentMemberActivity.this, officeList);
        rewriteDepartmentAdapter.setOnDepartmentClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DepartmentMemberActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//设置纵向展示
        mBinding.recyclerviewDepartment.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewDepartment.setAdapter(rewriteDepartmentAdapter);
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDepartmentClick(int position) {//点击里面的模块
        // Opens another copy of this screen for the sub-department, carrying the selection, mode
        // and status. Its result returns here under 1001.
        DepartmentMessageBean.OfficeListDTO officeListBean = officeList.get(position);
        Intent intent = new Intent(DepartmentMemberActivity.this, DepartmentMemberActivity.class);
        intent.putExtra("parentDepartmentId", officeListBean.getId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtra("chooseMemberStatus", chooseMemberStatus);
        intent.putExtras(bundle);
        intent.putExtra("multiSelect", multiSelect);
        intent.putExtra("groupType", groupType);
        startActivityForResult(intent, 1001);
    }


    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean hasCheck) {
        if (multiSelect) {
            String id = userListBean.getId();
            SwitchMessageBean messageBean = null;
            // Searches the selection by id. When the loop breaks, messageBean holds the matching
            // entry.
            Iterator<SwitchMessageBean> iterator = hasChooseMemberList.iterator();
            boolean hasExist = false;
            while (iterator.hasNext()) {
                messageBean = iterator.next();
                if (messageBean.getId().equals(id)) {
                    hasExist = true;
                    break;
                }
            }
            // An entry is removed only on uncheck and added only on check when absent, so repeated
            // clicks never add duplicate ids.
            if (hasExist) {
                //移除
                if (!hasCheck) {
                    hasChooseMemberList.remove(messageBean);
                }
            } else {
                if (hasCheck) {
                    messageBean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                    hasChooseMemberList.add(messageBean);
                }
            }
            rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
            setCount();
            // Re-checks select-all, since this click may have completed or broken the full set.
            handleInitDataAllChoose();
        } else {
            // Single-select keeps at most one entry: the list is cleared, and the clicked member
            // is added back only if checked.
            hasChooseMemberList.clear();
            if (hasCheck) {
                SwitchMessageBean messageBean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                hasChooseMemberList.add(messageBean);
            }
            // The member list is refreshed too, so the previously chosen row loses its mark.
            rewriteDepartmentMemberAdapter.notifyDataSetChanged();
            rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    //初始化false 或者 数据发生变化的时候调用
    public void handleInitDataAllChoose() {
        // Collects the members of this department whose ids are in the selection and ticks
        // select-all only if all of them are. For example, 3 members with 2 chosen leaves it
        // unticked. An empty member list gives 0 == 0 and ticks it.
        if (memberList == null) {
            return;
        }
        List<DepartmentMessageBean.UserListDTO> list = new ArrayList();
        for (DepartmentMessageBean.UserListDTO item : memberList) {
            String id = item.getId();
            for (SwitchMessageBean childItem : hasChooseMemberList) {
                if (childItem.getId().equals(id)) {
                    list.add(item);
                    break;
                }
            }
        }
        //比较当前列表所有成员是否都包含在选择成员即可
        if (list.size() == memberList.size()) {
            mBinding.checkbox.setChecked(true);
        } else {
            mBinding.checkbox.setChecked(false);
        }


    }


    /**
     * Does nothing until memberList is set, and leaves the select-all box unticked in that case.
     */
    public void handleAllChoose() {//全选
        // Adds only the members that are missing, and leaves chosen members from other departments
        // in place.
        if (memberList == null) {
            mBinding.checkbox.setChecked(false);
            return;
        }
        for (DepartmentMessageBean.UserListDTO item : memberList) {
            String id = item.getId();
            boolean hasExist = false;
            //判断是否包含 包含了 包含的哪一个
            for (SwitchMessageBean childItem : hasChooseMemberList) {
                if (id.equals(childItem.getId())) {
                    hasExist = true;
                    break;
                }
            }
            if (!hasExist) {
                //则添加
                SwitchMessageBean messageBean = new SwitchMessageBean(item.getId(), item.getName(), item.getPhoto());
                hasChooseMemberList.add(messageBean);
            }

        }
        setCount();
        rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
        rewriteDepartmentMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Removes only this department's members from the selection. Members chosen elsewhere stay.
     */
    public void handleNoChoose() {//全部取消
        for (DepartmentMessageBean.UserListDTO item : memberList) {
            String id = item.getId();
            boolean hasExist = false;
            SwitchMessageBean messageBean = null;
            //判断是否包含 包含了 包含的哪一个
            Iterator<SwitchMessageBean> iterator = hasChooseMemberList.iterator();
            while (iterator.hasNext()) {
                messageBean = iterator.next();
                if (id.equals(messageBean.getId())) {
                    hasExist = true;
                    break;
                }
            }
            if (hasExist) {
                // Removes the exact entry found by id rather than an equal object.
                hasChooseMemberList.remove(messageBean);
            }
        }
        setCount();
        rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
        rewriteDepartmentMemberAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts any result code under 1001 that carries data. Both back (706) and confirm (2000)
        // send the list, so the child's selection always replaces this one.
        if (requestCode == 1001 && data != null) {
            ArrayList<SwitchMessageBean> list = (ArrayList<SwitchMessageBean>) data.getExtras().getSerializable("hasChooseMemberList");
            // Clears and refills the list in place, so the adapters keep pointing at the same list
            // object.
            hasChooseMemberList.clear();
            hasChooseMemberList.addAll(list);
            setCount();
            // The adapters may not exist yet if the department response has not arrived or had no
            // lists.
            if (rewriteDepartmentMemberChooseAdapter != null) {
                rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
            }
            if (rewriteDepartmentMemberAdapter != null) {
                rewriteDepartmentMemberAdapter.notifyDataSetChanged();
            }
            //如果处于搜索选择器进入 只需要确认之后即可
            if (2000 == resultCode) {
                confirmResult();
            }
        }
    }

    private void setCount() {
        // For example, three chosen members show as "确定(3)".
        mBinding.tvSure.setText("确定" + "(" + hasChooseMemberList.size() + ")");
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
    public void onBackPressed() {
        //返回更新
        //传递
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        //设置返回码和返回携带的数据
        setResult(706, intent);
        finish();
    }

    private void confirmResult() {
        //返回更新
        //传递
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        //设置返回码和返回携带的数据
        setResult(2000, intent);
        finish();
    }

    /**
     * Receives every posted object on the main thread. Only the two group events close the page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(Object object) {
        if (object instanceof GroupSettingAddMemberEvent) {
            finish();
        }
        if (object instanceof GroupQRCodeShareEvent) {
            finish();
        }

    }
}
