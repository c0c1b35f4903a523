/*
 * Lets the user browse an organization one department at a time and pick departments, members or
 * both, keeping one selection list across every level visited. Intent extras set the mode, the
 * confirm action and any earlier selection; each department load goes through the presenter and
 * comes back in getDepartmentMessageSuccess, which rebuilds both lists, appends a breadcrumb entry
 * and re-syncs the select-all box. Ticks, select-all, the bottom popup and search results all
 * change hasChooseList in place and then refresh counts and adapters. The confirm button either
 * returns the selection to the caller or starts a chat or event, depending on chooseMemberStatus.
 */
package com.evlaro.android.ui.activity.organization;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean.OfficeListDTO;
import com.evlaro.android.bean.DepartmentMessageBean.UserListDTO;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.databinding.ActivityOrganizationChooseNextBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.mvp.contract.OrganizationChooseNextContract;
import com.evlaro.android.mvp.presenter.OrganizationChooseNextPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.GroupChatCompleteActivity;
import com.evlaro.android.ui.adapter.organization.OfficeLevelAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationMemberAdapter;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 部门和人员选择页面
 */
public class OrganizationChooseNextActivity extends BaseBindingActivity<ActivityOrganizationChooseNextBinding> implements OrganizationChooseNextContract.View, OrganizationMemberAdapter.OnMemberClickListener, OrganizationDepartmentAdapter.OnMemberClickListener, OfficeLevelAdapter.OnLevelClickListener {

    /**
     * Created in initPresenter. Every department request goes through it, and the answer arrives
     * in getDepartmentMessageSuccess or failure.
     */
    private OrganizationChooseNextPresenter organizationChooseNextPresenter;
    //记录页面显示成员列表
    private List<DepartmentMessageBean.OfficeListDTO> officeList = new ArrayList<>();
    /**
     * The slice of fullMemberList handed to the member adapter: the first MAX_DISPLAY_MEMBERS
     * entries while collapsed, or all of them while expanded. It is cleared and refilled in place
     * and never reassigned, because the adapter is given this same list object.
     */
    private List<DepartmentMessageBean.UserListDTO> memberList = new ArrayList<>();
    /**
     * Every member returned for the current department. The count title, select-all and clear-all
     * all work on this list, so members hidden behind the collapse are included.
     */
    private List<DepartmentMessageBean.UserListDTO> fullMemberList = new ArrayList<>();
    /**
     * Not reset when another department loads, so the expanded or collapsed state carries over
     * from one level to the next.
     */
    private boolean isMemberExpanded = false;
    /**
     * For example, five members shown collapsed give three rows and a toggle reading 展开更多(2).
     */
    private static final int MAX_DISPLAY_MEMBERS = 3;
    //记录页面显示成员适配器
    private OrganizationDepartmentAdapter organizationDepartmentAdapter;
    private OrganizationMemberAdapter organizationMemberAdapter;

    //传递过来的数据
    private TextView tvTitle;
    /**
     * Defaults to true when the extra is missing. In single-select every tick first clears the
     * whole selection, and the select-all row stays hidden.
     */
    private boolean multiSelect;
    private String tagMemberMessage;
    private boolean enableCheckDepartment;//是否可以选择部门
    private boolean enableCheckMember;//是否可以选择成员
    private String departmentId;
    private String type;
    /**
     * When true, select-all and clear-all skip offices whose isChecked is false. They also skip
     * every member when the page-level checked flag is false. Both adapters receive this flag.
     */
    private boolean usingDisabled;
    /**
     * The mode decides the title, which sections are shown and selectable, the count text, the
     * search request code and which select-all helpers run. Only the three values tested in
     * handleIntent change anything.
     */
    private CheckTypeEnum checkTypeEnum;

    /**
     * The single selection shared by both adapters, the popup and every result Intent. Entries are
     * matched by getId only. It is kept as one object and changed in place, and the adapters are
     * notified after each change.
     */
    private ArrayList<SwitchMessageBean> hasChooseList;
    private ArrayList<SwitchMessageBean> hasChooseDepartmentList;
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private String groupType;// 群聊类型
    /**
     * Chooses what the confirm button does. It defaults to 100 when absent and is forwarded
     * unchanged to the search screen.
     */
    private int chooseMemberStatus;
    /**
     * The breadcrumb of departments visited so far. The caller must supply it in extras, because
     * setOfficeLevel appends to it after every load. onLevelItemClick trims it.
     */
    private List<OfficeLevelBean> officeLevelList;
    private OfficeLevelAdapter officeLevelAdapter;
    /**
     * Page-level flag copied from the last department response. With usingDisabled it decides
     * whether this page's members count for select-all and clear-all.
     */
    private boolean checked;
    /**
     * Sent with department requests only when non-empty.
     */
    private String functionId;
    /**
     * Sent with department requests only when non-empty, and also forwarded to every search
     * launch.
     */
    private String businessFunctionId;

    @Override
    public ActivityOrganizationChooseNextBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_choose_next);
    }

    @Override
    public String returnTitle() {
        // Returns null. The visible title is written straight to tvTitle in handleIntent according
        // to the mode.
        return null;
    }

    @Override
    public void initPresenter() {
        organizationChooseNextPresenter = new OrganizationChooseNextPresenter(this);
    }

    @Override
    public void initView() {
        ImageView ivSearch = findViewById(R.id.iv_search);
        // Assigned here and written by handleIntent, so initView has to run before initData.
        tvTitle = findViewById(R.id.tv_title);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> onBackPressed());
        //点击搜索
        ivSearch.setVisibility(View.VISIBLE);
        // Opens the search screen with the current selection. The request code and searchType
        // follow the mode: DEPARTMENT uses 1003 and "office", MEMBER uses 1001 and "user", and
        // MEMBER_DEPARTMENT uses 1007 and "all". onActivityResult branches on the same codes.
        ivSearch.setOnClickListener(v -> {
            if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                Intent intent = new Intent(OrganizationChooseNextActivity.this, OrganizationChooseSearchActivity.class);
                Bundle bundle = new Bundle();
                // The department search is the only branch that does not forward groupType.
                bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
                bundle.putSerializable("hasChooseMemberList", hasChooseList);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtra("chooseMemberStatus", chooseMemberStatus);
                intent.putExtra("searchType", "office");
                intent.putExtra("businessFunctionId", businessFunctionId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1003);
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                Intent intent = new Intent(OrganizationChooseNextActivity.this, OrganizationChooseSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hasChooseMemberList", hasChooseList);
                bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtra("groupType", groupType);
                intent.putExtra("chooseMemberStatus", chooseMemberStatus);
                intent.putExtra("searchType", "user");
                intent.putExtra("businessFunctionId", businessFunctionId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                Intent intent = new Intent(OrganizationChooseNextActivity.this, OrganizationChooseSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hasChooseMemberList", hasChooseList);
                bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtra("groupType", groupType);
                intent.putExtra("chooseMemberStatus", chooseMemberStatus);
                intent.putExtra("searchType", "all");//office user all
                intent.putExtra("businessFunctionId", businessFunctionId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1007);
            }
        });

        //全选
        mBinding.checkbox.setOnClickListener(v -> {
            // A CheckBox has already toggled itself when its click listener runs, so isChecked is
            // the new state. Checked selects everything on this page, and unchecked removes this
            // page's entries.
            if (mBinding.checkbox.isChecked())
                handleAllChoose();
            else
                handleNoChoose();
        });

        //全选
        mBinding.llCheckbox.setOnClickListener(v -> {
            // The surrounding row is not the CheckBox itself, so it flips the box by hand first
            // and then applies the same rule.
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
            if (mBinding.checkbox.isChecked())
                handleAllChoose();
            else
                handleNoChoose();
        });

        //确定按钮点击
        mBinding.tvSure.setOnClickListener(v -> {

            // These statuses hand the selection back to the caller with result code 2000 through
            // confirmResult.
            switch (chooseMemberStatus) {
                case 100:
                case 600:
                case 800:
                case 1000:
                case 1100:
                case 1200:
                    confirmResult();
                    break;
                case 200://跳转聊天
                    // Needs at least one entry. Only the first entry's id and name open the
                    // private chat through RongIM, and any further entries are ignored. The caller
                    // then receives 4000.
                    if (hasChooseList == null || hasChooseList.size() == 0) {
                        ToastUtils.show("似乎没有选择任何成员");
                        return;
                    }
                    RongIM.getInstance().startPrivateChat(OrganizationChooseNextActivity.this, hasChooseList.get(0).getId(), hasChooseList.get(0).getName());
                    setResult(4000, new Intent());
                    finish();
                    break;


                case 300://创建群聊
                    createGroupChat();
                    break;

                case 400:
                    // Carries the same payload and code 2000 as confirmResult, but puts the list
                    // directly on the Intent instead of going through a Bundle.
                    Intent intent = new Intent();
                    intent.putExtra("hasChooseMemberList", hasChooseList);
                    setResult(2000, intent);
                    finish();
                    break;

                case 500://群聊设置
                    // The selection travels by EventBus to subscribers of
                    // GroupSettingAddMemberEvent rather than in the result Intent, which carries
                    // only code 4000.
                    if (hasChooseList == null || hasChooseList.size() == 0) {
                        ToastUtils.show("似乎没有选择任何人员");
                        return;
                    }
                    GroupSettingAddMemberEvent groupSettingAddMemberEvent = new GroupSettingAddMemberEvent();
                    groupSettingAddMemberEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupSettingAddMemberEvent);
                    setResult(4000, new Intent());
                    finish();
                    break;

                case 900://群二维码

                    // Posts whatever the selection holds, an empty list included, then returns
                    // 4000 with an empty Intent.
                    GroupQRCodeShareEvent groupQRCodeShareEvent = new GroupQRCodeShareEvent();
                    groupQRCodeShareEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupQRCodeShareEvent);
                    setResult(4000, new Intent());
                    finish();
                    break;

                // Any other status leaves the screen open and changes nothing.
                default:
                    break;
            }
        });


        //底部已选item
        mBinding.llChooseExpand.setOnClickListener(v -> showBottomPopup(hasChooseList));
        //成员展开/收起
        mBinding.llMemberExpandToggle.setOnClickListener(v -> {
            // Flips the state, rebuilds the visible slice, then refreshes the adapter and the
            // toggle label. The null check covers a tap that comes before the first department
            // load.
            isMemberExpanded = !isMemberExpanded;
            updateMemberDisplayList();
            if (organizationMemberAdapter != null) {
                organizationMemberAdapter.notifyDataSetChanged();
            }
            updateExpandToggleButton();
        });
    }

    @Override
    public void initData() {
        // Order matters: handleIntent fills officeLevelList and departmentId, initLevelList wraps
        // that list in the level adapter, and only then is the first request sent.
        handleIntent();

        initLevelList();

        //根据部门id获取部门信息
        getDepartmentMessage(departmentId);

        // uiConfig has an empty body, so this call changes nothing.
        uiConfig();
    }

    //获取跳转时传递的数据
    private void handleIntent() {
        Intent intent = getIntent();
        // getSerializable is called on extras directly, so the starting Intent must carry extras.
        Bundle extras = intent.getExtras();
        multiSelect = intent.getBooleanExtra("multiSelect", true);
        tagMemberMessage = intent.getStringExtra("tagDepartmentMessage");
        departmentId = intent.getStringExtra("parentDepartmentId");
        type = intent.getStringExtra("type");
        checkTypeEnum = (CheckTypeEnum) extras.getSerializable("CheckTypeEnum");
        groupType = intent.getStringExtra("groupType");
        // 100 is the default, and it routes the confirm button to confirmResult.
        chooseMemberStatus = intent.getIntExtra("chooseMemberStatus", 100);
        officeLevelList = (List<OfficeLevelBean>) extras.getSerializable("officeLevelList");
        usingDisabled = intent.getBooleanExtra("usingDisabled", false);
        functionId = intent.getStringExtra("functionId");
        businessFunctionId = intent.getStringExtra("businessFunctionId");

        // Only DEPARTMENT hides the member section up front. The other two modes show it until
        // setDepartmentMember decides from the loaded data.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            tvTitle.setText("选择部门");
            enableCheckDepartment = true;
            mBinding.llMember.setVisibility(View.GONE);
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            tvTitle.setText("选择成员");
            enableCheckMember = true;
            mBinding.llMember.setVisibility(View.VISIBLE);
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            tvTitle.setText("选择部门和成员");
            enableCheckDepartment = true;
            enableCheckMember = true;
            mBinding.llMember.setVisibility(View.VISIBLE);
        }

        // The earlier selection from the launching screen. A missing entry becomes an empty list,
        // so later code can rely on a non-null list.
        hasChooseList = (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseMemberList");
        if (hasChooseList == null)
            hasChooseList = new ArrayList<>();

        // Select-all is offered only in multi-select. setCheckboxVisible applies the same rule
        // again after each load, taking the loaded data into account.
        if (multiSelect) {
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        // Fills the count label and the confirm-button state from the incoming selection before
        // any department data arrives.
        setChooseMember();
    }

    //初始化层级List
    private void initLevelList() {
        // A horizontal breadcrumb bar. Taps on it come back to this activity through
        // onLevelItemClick.
        LinearLayoutManager departmentLevelLinearLayoutManager = new LinearLayoutManager(this);
        departmentLevelLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        officeLevelAdapter = new OfficeLevelAdapter(this, officeLevelList);
        mBinding.recyclerviewLevel.setLayoutManager(departmentLevelLinearLayoutManager);
        mBinding.recyclerviewLevel.setAdapter(officeLevelAdapter);
        officeLevelAdapter.setOnLevelClickListener(this);
    }

    /**
     * 根据部门id获取部门信息
     */
    private void getDepartmentMessage(String departmentId) {
        // id is the department to open and userId is the signed-in user. The two optional ids are
        // added only when non-empty, so empty strings are never sent. The presenter receives the
        // map returned by TokenManager.addTokens.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", departmentId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        if (!TextUtils.isEmpty(functionId)) map.put("functionId", functionId);
        if (!TextUtils.isEmpty(businessFunctionId)) map.put("businessFunctionId", businessFunctionId);
        HashMap<String, String> hashMap = TokenManager.addTokens(map);
        organizationChooseNextPresenter.getDepartmentMessage(hashMap);
    }

    /**
     * 处理已选人员
     */
    public void setChooseMember() {
        // After handleIntent this check cannot trip, because handleIntent replaces null with an
        // empty list.
        if (hasChooseList == null) return;
        setCount();
    }

    /**
     * 设置数量
     */
    private void setCount() {
        // DEPARTMENT and MEMBER count every entry. MEMBER_DEPARTMENT splits entries by type: two
        // departments and three members give "已选 2 个部门 3 人".
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            mBinding.tvChooseCount.setText("已选" + " " + hasChooseList.size() + " " + "个部门");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            mBinding.tvChooseCount.setText("已选" + " " + hasChooseList.size() + " " + "人");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            ArrayList<SwitchMessageBean> chooseMemberList = getChooseMemberList(hasChooseList);
            ArrayList<SwitchMessageBean> chooseDepartmentList = getChooseDepartmentList(hasChooseList);
            mBinding.tvChooseCount.setText("已选" + " " + chooseDepartmentList.size() + " " + "个部门" + " " + chooseMemberList.size() + " " + "人");
        }
        // When the selection is empty the expand bar becomes INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        if (hasChooseList.size() == 0) {
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
        // Every count refresh also recomputes whether the confirm button is enabled.
        checkSureBT();
    }

    /**
     * 创建群聊
     */
    private void createGroupChat() {
        // Works on a copy, so removing the current user does not change hasChooseList. The
        // selection stays intact if the user returns to this screen.
        ArrayList<SwitchMessageBean> list = new ArrayList<>();
        list.addAll(hasChooseList);

        //从已选列表中移除自己
        String currentUserId = UserDataUtil.getPersonaInfoBean().getId();
        // Removes only the first entry whose id equals the signed-in user's id. For example,
        // [self, A] becomes [A] and proceeds, while [self] becomes empty and shows the toast.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            String id = ((SwitchMessageBean) iterator.next()).getId();
            if (id.equals(currentUserId)) {
                iterator.remove();
                break;
            }
        }

        if (list.size() == 0) {
            ToastUtils.show("创建群聊至少需要选择2人");
            return;
        }
        Intent intent = new Intent(this, GroupChatCompleteActivity.class);
        intent.putExtra("groupType", groupType);
        intent.putExtra("hasChooseMemberList", list);
        // This screen stays open, and GroupChatCompleteActivity receives the trimmed list.
        startActivity(intent);
    }


    /**
     * 获取部门信息
     *
     * @param departmentMessageBean
     */
    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        //部门名称
        departmentMessageBean.getOffice().getName();
        // Stored for member select-all and clear-all, which consult it when usingDisabled is set.
        this.checked = departmentMessageBean.isChecked();

        List<DepartmentMessageBean.OfficeListDTO> departmentOfficeList = departmentMessageBean.getOfficeList();
        List<DepartmentMessageBean.UserListDTO> departmentUserList = departmentMessageBean.getUserList();

        //判断显示内容为空的布局
        // 选择部门时，没有部门，显示空页面
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            if (departmentOfficeList == null || departmentOfficeList.size() == 0) {
                mBinding.llContent.setVisibility(View.GONE);
                mBinding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.llContent.setVisibility(View.VISIBLE);
                mBinding.llEmpty.setVisibility(View.GONE);
            }
            // In DEPARTMENT mode departments are selectable and no member list is built, so
            // fullMemberList stays empty.
            setDepartment(departmentMessageBean, true);
        }
        //选择人员时，当部门和人员都没有时，显示空页面
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            if ((departmentOfficeList == null || departmentOfficeList.size() == 0) && (departmentUserList == null || departmentUserList.size() == 0)) {
                mBinding.llContent.setVisibility(View.GONE);
                mBinding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.llContent.setVisibility(View.VISIBLE);
                mBinding.llEmpty.setVisibility(View.GONE);
            }
            // In MEMBER mode sub-departments are shown for navigation only (canCheck false), and
            // only members can be ticked.
            setDepartment(departmentMessageBean, false);
            setDepartmentMember(departmentMessageBean);
        }
        //选择人员和部门时，当部门和人员都没有时，显示空页面
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            if ((departmentOfficeList == null || departmentOfficeList.size() == 0) && (departmentUserList == null || departmentUserList.size() == 0)) {
                mBinding.llContent.setVisibility(View.GONE);
                mBinding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.llContent.setVisibility(View.VISIBLE);
                mBinding.llEmpty.setVisibility(View.GONE);
            }
            // Both sections are selectable here, and both adapters are rebuilt on every load.
            setDepartment(departmentMessageBean, true);
            setDepartmentMember(departmentMessageBean);
        }
        // These run after the lists and adapters have been rebuilt. Visibility of the select-all
        // row is decided first, then this department is appended to the breadcrumb, then the
        // select-all box is synced against the officeList and fullMemberList just refilled.
        setCheckboxVisible(checkTypeEnum, departmentMessageBean);
        setOfficeLevel(departmentMessageBean);
        //是否显示全选
        handleInitDataAllChoose();
    }

    //设置部门信息
    private void setDepartment(DepartmentMessageBean departmentMessageBean, boolean canCheck) {
        //恢复干净状态
        officeList.clear();
        //部门集合
        if (departmentMessageBean.getOfficeList() != null) {
            // Cleared and refilled in place so the same list object persists. A null office list
            // leaves it empty.
            officeList.addAll(departmentMessageBean.getOfficeList());
        }
        //隐藏部门
        if (officeList == null || officeList.size() == 0) {
            mBinding.llDepartment.setVisibility(View.GONE);
        } else {
            mBinding.llDepartment.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every load. It is given the same officeList object and the
        // shared hasChooseList, so it always works against the current selection.
        organizationDepartmentAdapter = new OrganizationDepartmentAdapter(this, officeList, hasChooseList, canCheck, usingDisabled);
        organizationDepartmentAdapter.setOnMemberClickListener(this);
        LinearLayoutManager departmentLinearLayoutManager = new LinearLayoutManager(this);
        departmentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewDepartment.setLayoutManager(departmentLinearLayoutManager);
        mBinding.recyclerviewDepartment.setAdapter(organizationDepartmentAdapter);
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
    }

    //设置部门成员信息
    private void setDepartmentMember(DepartmentMessageBean departmentMessageBean) {
        // Fills the full list first and then the visible slice. The title uses the full size, so
        // five members read "人员 5" even while only three rows show.
        fullMemberList.clear();
        if (departmentMessageBean.getUserList() != null) {
            fullMemberList.addAll(departmentMessageBean.getUserList());
        }

        updateMemberDisplayList();

        //隐藏人员
        if (fullMemberList == null || fullMemberList.size() == 0) {
            // In the two modes that call this method, the whole member section is hidden when the
            // department has no members.
            mBinding.llMember.setVisibility(View.GONE);
        } else {
            mBinding.llMember.setVisibility(View.VISIBLE);
        }

        mBinding.tvMemberTitle.setText("人员" + " " + fullMemberList.size());
        // The adapter receives memberList (the slice), not fullMemberList, together with the
        // response's checked flag.
        organizationMemberAdapter = new OrganizationMemberAdapter(this, memberList, hasChooseList, usingDisabled, departmentMessageBean.isChecked());
        organizationMemberAdapter.setOnMemberClickListener(this);
        LinearLayoutManager memberLinearLayoutManager = new LinearLayoutManager(this);
        memberLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewMember.setLayoutManager(memberLinearLayoutManager);
        mBinding.recyclerviewMember.setAdapter(organizationMemberAdapter);
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);

        updateExpandToggleButton();
    }

    /**
     * Rebuilds the slice in place. With five members collapsed it copies subList(0, 3); otherwise
     * it copies everything. Three or fewer members always show in full.
     */
    private void updateMemberDisplayList() {
        memberList.clear();
        if (fullMemberList.size() > MAX_DISPLAY_MEMBERS && !isMemberExpanded) {
            memberList.addAll(fullMemberList.subList(0, MAX_DISPLAY_MEMBERS));
        } else {
            memberList.addAll(fullMemberList);
        }
    }

    /**
     * The toggle appears only when there are more than MAX_DISPLAY_MEMBERS members. Collapsed, it
     * shows the hidden count: seven members give 展开更多(4). Expanded, it reads 收起.
     */
    private void updateExpandToggleButton() {
        if (fullMemberList.size() > MAX_DISPLAY_MEMBERS) {
            mBinding.llMemberExpandToggle.setVisibility(View.VISIBLE);
            if (isMemberExpanded) {
                mBinding.tvMemberExpandToggle.setText("收起");
            } else {
                int remainingCount = fullMemberList.size() - MAX_DISPLAY_MEMBERS;
                mBinding.tvMemberExpandToggle.setText("展开更多(" + remainingCount + ")");
            }
        } else {
            mBinding.llMemberExpandToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDepartmentCheckClick(OfficeListDTO officeListBean, boolean isCheck) {
        // Multi-select looks the office up by id. Unticking removes the existing entry, and a new
        // tick adds a DEPARTMENT entry. A tick that matches the current state changes nothing, so
        // no duplicates arise.
        if (multiSelect) {
            String officeId = officeListBean.getId();
            boolean contains = false;
            SwitchMessageBean containsBean = null;
            //找出当前部门是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (id.equals(officeId)) {
                    contains = true;
                    containsBean = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                if (!isCheck)
                    hasChooseList.remove(containsBean);
            } else {
                if (isCheck) {
                    // Departments carry no photo. Label level, label name, full name and short
                    // name are copied so the caller gets them with the entry.
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                    switchMessageBean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                    switchMessageBean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                    switchMessageBean.setFullName(officeListBean.getFullName());
                    switchMessageBean.setShortName(officeListBean.getShortName());
                    hasChooseList.add(switchMessageBean);
                }
            }
            // After the count, the select-all box is re-synced, so ticking the last remaining
            // office on the page checks it.
            setCount();
            handleInitDataAllChoose();
        } else {
            // Single-select clears first, which drops every earlier pick, including members and
            // entries chosen in other departments, so at most one entry remains. The whole adapter
            // is refreshed because another row may have lost its selection.
            hasChooseList.clear();
            if (isCheck) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                switchMessageBean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                switchMessageBean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                switchMessageBean.setFullName(officeListBean.getFullName());
                switchMessageBean.setShortName(officeListBean.getShortName());
                hasChooseList.add(switchMessageBean);
            }
            organizationDepartmentAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    @Override
    public void onDepartmentItemClick(OfficeListDTO officeListBean, boolean canSameOffice) {
        // When canSameOffice is true, drilling down is blocked with a toast. Otherwise the
        // sub-department loads in place, and the success callback appends it to the breadcrumb.
        if (canSameOffice) {
            ToastUtils.show("您已选择该部门下的所有子部门");
            return;
        }
        getDepartmentMessage(officeListBean.getId());
    }

    @Override
    public void onLevelItemClick(OfficeLevelBean officeLevelBean, int position) {
        // A tap on the last crumb, the department already shown, does nothing.
        if (position == officeLevelList.size() - 1) return;
        // With [Root, A, B], tapping A gives index 1: the list is trimmed to [Root] and A is
        // requested, and setOfficeLevel then appends A again, leaving [Root, A]. Tapping Root
        // (index 0) leaves the screen instead.
        int index = officeLevelList.indexOf(officeLevelBean);
        ArrayList<OfficeLevelBean> arrayList = new ArrayList<>();
        arrayList.addAll(officeLevelList.subList(0, index));
        officeLevelList.clear();
        if (index != 0) {
            officeLevelList.addAll(arrayList);
            getDepartmentMessage(officeLevelBean.getOfficeId());
        } else {
            // At the root the screen returns the current selection with code 3000 and finishes.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseMemberList", hasChooseList);
            intent.putExtras(bundle);
            setResult(3000, intent);
            finish();
        }
    }

    /**
     * Appends the department just loaded and scrolls the breadcrumb to its end. This is why
     * onLevelItemClick drops the tapped crumb before reloading it.
     */
    private void setOfficeLevel(DepartmentMessageBean departmentMessageBean) {
        OfficeLevelBean officeLevelBean = new OfficeLevelBean();
        officeLevelBean.setOfficeName(departmentMessageBean.getOffice().getName());
        officeLevelBean.setOfficeId(departmentMessageBean.getOffice().getId());
        officeLevelList.add(officeLevelBean);
        officeLevelAdapter.notifyDataSetChanged();
        mBinding.recyclerviewLevel.scrollToPosition(officeLevelAdapter.getItemCount() - 1);
    }

    @Override
    public void onMemberClick(UserListDTO userListBean, boolean isCheck) {
        // Uses the same add-or-remove-by-id logic as onDepartmentCheckClick. Entries are typed
        // MEMBER, carry the photo, and take an empty position name when the user has no position.
        if (multiSelect) {
            String userId = userListBean.getId();
            boolean contains = false;
            SwitchMessageBean containsBean = null;
            //找出当前成员是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (id.equals(userId)) {
                    contains = true;
                    containsBean = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                if (!isCheck)
                    hasChooseList.remove(containsBean);
            } else {
                if (isCheck) {
                    SwitchMessageBean switchMessageBean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                    switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                    switchMessageBean.setPositionName(userListBean.getPosition() != null ? userListBean.getPosition().getName() : "");
                    hasChooseList.add(switchMessageBean);
                }
            }
            // The member adapter is refreshed in both branches of this method.
            organizationMemberAdapter.notifyDataSetChanged();
            setCount();
            handleInitDataAllChoose();
        } else {
            // Single-select keeps at most one entry and discards any earlier department or member
            // choice.
            hasChooseList.clear();
            if (isCheck) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                switchMessageBean.setPositionName(userListBean.getPosition() != null ? userListBean.getPosition().getName() : "");
                hasChooseList.add(switchMessageBean);
            }
            organizationMemberAdapter.notifyDataSetChanged();
            setCount();
        }

    }

    /**
     * 初始化全选数据
     */
    public void handleInitDataAllChoose() {
        // Only sets the select-all box and never changes the selection. It runs after each load,
        // each multi-select tick, each popup removal and each clear-all.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            handleInitDepartmentAllChoose();
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            handleInitMemberAllChoose();
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            handleInitDepartmentAndMemberAllChoose();
        }
    }

    /**
     * 初始化部门全选数据
     */
    public boolean handleInitDepartmentAllChoose() {
        // Collects the offices on this page whose id is in the selection. Entries from other
        // pages, and members, do not count.
        if (officeList == null) {
            return false;
        }
        List<OfficeListDTO> alreadyChooseDepartmentList = new ArrayList<>();
        for (OfficeListDTO officeListBean : officeList) {
            String departmentId = officeListBean.getId();
            boolean contains = false;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (id.equals(departmentId)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                alreadyChooseDepartmentList.add(officeListBean);
            }
        }
        int officeListSize = officeList.size();

        // With usingDisabled, the target is only the offices whose isChecked is true. For example,
        // four offices with three marked isChecked, all three selected, check the box. Without
        // usingDisabled the same state leaves it unchecked, because 3 ≠ 4.
        if (usingDisabled) {//如果不可跳转，那么锁定的就应该不算了
            List<OfficeListDTO> diableCanjumpingList = new ArrayList<>();
            for (OfficeListDTO officeListBean : officeList) {
                if (officeListBean.isChecked()) {
                    diableCanjumpingList.add(officeListBean);
                }
            }
            officeListSize = diableCanjumpingList.size();
        }

        //长度等于已选中总数，即全选
        if (alreadyChooseDepartmentList.size() != 0 && alreadyChooseDepartmentList.size() == officeListSize) {
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            mBinding.checkbox.setChecked(false);
            return false;
        }
    }

    /**
     * 初始化人员全选数据
     * 依据id判断是否已选
     */
    public boolean handleInitMemberAllChoose() {
        if (memberList == null) {
            return false;
        }
        List<DepartmentMessageBean.UserListDTO> alreadyChooseMemberList = new ArrayList<>();
        // Compares against fullMemberList, so members hidden behind the collapse must be selected
        // too.
        for (DepartmentMessageBean.UserListDTO userListBean : fullMemberList) {
            String memberId = userListBean.getId();
            boolean contains = false;
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (id.equals(memberId)) {
                    contains = true;
                    break;
                }
            }
            if (contains) {
                alreadyChooseMemberList.add(userListBean);
            }
        }
        int memberListSize = fullMemberList.size();

        if (usingDisabled) {//如果不可跳转，那么锁定的就应该不算了
            // With usingDisabled and checked false, the target is 0, which the non-zero test can
            // never meet, so the box stays unchecked. With checked true, every member counts.
            memberListSize = checked ? fullMemberList.size() : 0;
        }

        //长度等于已选中总数，即全选
        if (alreadyChooseMemberList.size() != 0 && alreadyChooseMemberList.size() == memberListSize) {
            mBinding.checkbox.setChecked(true);
            return true;
        } else {
            mBinding.checkbox.setChecked(false);
            return false;
        }
    }

    /**
     * 初始化人员和部门全选数据
     */
    public void handleInitDepartmentAndMemberAllChoose() {

        // && short-circuits, so the department check runs only when all members are selected. Each
        // helper writes the box itself, and this final write overrides them. Because the member
        // helper needs at least one selected member, a page with no members never shows as checked
        // in this mode.
        if (handleInitMemberAllChoose() && handleInitDepartmentAllChoose()) {
            mBinding.checkbox.setChecked(true);
        } else {
            mBinding.checkbox.setChecked(false);
        }

    }

    /**
     * 接收其他页面返回的已选信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list returned by the office search replaces the selection wholesale, and the same
        // object is reused so the adapters keep it. Code 2000 from the search is forwarded
        // straight to the caller through confirmResult. data must carry extras.
        if (requestCode == 1003) {
            Bundle extras = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseMemberList = (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseMemberList");
            hasChooseList.clear();
            hasChooseList.addAll(hasChooseMemberList);
            setCount();
            if (organizationDepartmentAdapter != null) {
                organizationDepartmentAdapter.notifyDataSetChanged();
            }
            if (2000 == resultCode) {
                confirmResult();
            }
        }
        if (requestCode == 1001) {
            // A 4000 from the member search is passed up and closes this screen before data is
            // read.
            if (4000 == resultCode) {
                setResult(4000, new Intent());
                finish();
                return;
            }
            Bundle extras = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseMemberList = (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseMemberList");
            hasChooseList.clear();
            hasChooseList.addAll(hasChooseMemberList);
            setCount();
            if (organizationMemberAdapter != null) {
                organizationMemberAdapter.notifyDataSetChanged();
            }
            if (2000 == resultCode) {
                confirmResult();
            }
        }
        // The combined search refreshes both adapters, since entries of either kind may have
        // changed.
        if (requestCode == 1007) {
            Bundle extras = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseMemberList = (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseMemberList");
            hasChooseList.clear();
            hasChooseList.addAll(hasChooseMemberList);
            setCount();
            if (organizationDepartmentAdapter != null) {
                organizationDepartmentAdapter.notifyDataSetChanged();
            }
            if (organizationMemberAdapter != null) {
                organizationMemberAdapter.notifyDataSetChanged();
            }
            if (2000 == resultCode) {
                confirmResult();
            }
        }
    }


    /**
     * Dispatches on the mode. Each variant only adds missing entries for the current page and
     * leaves all other selections in place.
     */
    public void handleAllChoose() {
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            handleDepartmentAllChoose();
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            handleMemberAllChoose();
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            handleDepartmentAndMemberAllChoose();
        }
    }

    /**
     * 部门全选
     */
    public void handleDepartmentAllChoose() {
        for (OfficeListDTO officeListBean : officeList) {
            String officeId = officeListBean.getId();
            // This local checked is the office's own flag and hides the page-level field of the
            // same name. With usingDisabled, offices whose flag is false are skipped.
            boolean checked = officeListBean.isChecked();
            if (usingDisabled && !checked) {
                continue;
            }

            boolean contains = false;
            //找出当前部门是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (officeId.equals(id)) {
                    contains = true;
                    break;
                }
            }
            // Entries already present by id are left alone, so pressing select-all again adds no
            // duplicates.
            if (!contains) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                switchMessageBean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                switchMessageBean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                switchMessageBean.setFullName(officeListBean.getFullName());
                switchMessageBean.setShortName(officeListBean.getShortName());
                hasChooseList.add(switchMessageBean);
            }
        }
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
    }


    /**
     * 人员全选
     */
    public void handleMemberAllChoose() {
        // Walks fullMemberList, so hidden members are selected too. The usingDisabled test uses
        // the page-level checked field, so it skips every member or none.
        for (DepartmentMessageBean.UserListDTO userListBean : fullMemberList) {
            String userId = userListBean.getId();
            if (usingDisabled && !checked) {
                continue;
            }
            boolean contains = false;
            //找出当前成员是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (userId.equals(id)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                switchMessageBean.setPositionName(userListBean.getPosition() == null ? "" : userListBean.getPosition().getName());
                hasChooseList.add(switchMessageBean);
            }
        }
        setCount();
        organizationMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 全选部门和人员
     */
    public void handleDepartmentAndMemberAllChoose() {

        // Offices are added first, then members. Unlike the two single-kind variants, neither loop
        // applies the usingDisabled filter.
        for (OfficeListDTO officeListBean : officeList) {
            String officeId = officeListBean.getId();
            boolean contains = false;
            //找出当前部门是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (officeId.equals(id)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);
                switchMessageBean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                switchMessageBean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                switchMessageBean.setFullName(officeListBean.getFullName());
                switchMessageBean.setShortName(officeListBean.getShortName());
                hasChooseList.add(switchMessageBean);
            }
        }
        for (DepartmentMessageBean.UserListDTO userListBean : fullMemberList) {
            String userId = userListBean.getId();
            boolean contains = false;
            //找出当前成员是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (userId.equals(id)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                SwitchMessageBean switchMessageBean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                switchMessageBean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                switchMessageBean.setPositionName(userListBean.getPosition() == null ? "" : userListBean.getPosition().getName());
                hasChooseList.add(switchMessageBean);
            }
        }
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
        organizationMemberAdapter.notifyDataSetChanged();

    }

    /**
     * Mirrors handleAllChoose but removes entries. Only ids found in this page's lists are
     * removed.
     */
    public void handleNoChoose() {
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            handleDepartmentNoChoose();
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            handleMemberNoChoose();
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            handleDepartmentAndMemberNoChoose();
        }
    }


    public void handleDepartmentNoChoose() {
        for (OfficeListDTO officeListBean : officeList) {
            String officeId = officeListBean.getId();
            // The office's own flag again hides the field. With usingDisabled, offices whose flag
            // is false keep any entry they already had.
            boolean checked = officeListBean.isChecked();
            if (usingDisabled && !checked) {
                continue;
            }

            boolean contains = false;
            SwitchMessageBean containsBean = null;
            //找出当前部门是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (officeId.equals(id)) {
                    contains = true;
                    containsBean = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                // Removes the exact object found, so one entry per matching id goes.
                hasChooseList.remove(containsBean);
            }
        }
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * Removes all members of this department, shown or collapsed. With usingDisabled and the page
     * checked flag false, nothing is removed.
     */
    public void handleMemberNoChoose() {
        for (UserListDTO userListBean : fullMemberList) {
            String userId = userListBean.getId();
            // This is the page-level flag, not a per-member one, so the test either skips every
            // member or none.
            if (usingDisabled && !checked) {
                continue;
            }
            boolean contains = false;
            SwitchMessageBean containsBean = null;
            //找出当前成员是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (userId.equals(id)) {
                    contains = true;
                    containsBean = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                hasChooseList.remove(containsBean);
            }
        }
        setCount();
        organizationMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the offices and all members of this department but keeps selections made in other
     * departments.
     */
    public void handleDepartmentAndMemberNoChoose() {

        for (OfficeListDTO officeListBean : officeList) {
            String officeId = officeListBean.getId();
            boolean contains = false;
            SwitchMessageBean containsBean = null;
            //找出当前部门是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (officeId.equals(id)) {
                    contains = true;
                    containsBean = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                hasChooseList.remove(containsBean);
            }
        }

        // The second pass walks fullMemberList, so members hidden behind the collapse are cleared
        // too. Neither pass applies usingDisabled.
        for (UserListDTO userListBean : fullMemberList) {
            String userId = userListBean.getId();
            boolean contains = false;
            SwitchMessageBean containsBean = null;
            //找出当前成员是否已被选中
            for (SwitchMessageBean switchMessageBean : hasChooseList) {
                String id = switchMessageBean.getId();
                if (userId.equals(id)) {
                    contains = true;
                    containsBean = switchMessageBean;
                    break;
                }
            }
            if (contains) {
                hasChooseList.remove(containsBean);
            }
        }
        setCount();
        organizationDepartmentAdapter.notifyDataSetChanged();
        organizationMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 显示底部弹窗
     */
    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseMemberList) {
        // Nothing opens for an empty selection. The popup gets a new list with departments first
        // and then members. Entries typed as neither kind do not appear in it, though they stay
        // selected.
        if (hasChooseMemberList == null || hasChooseMemberList.size() == 0) return;

        //设置底部数据
        ArrayList<SwitchMessageBean> list = new ArrayList<>();

        ArrayList<SwitchMessageBean> departmentList = getChooseDepartmentList(hasChooseMemberList);
        ArrayList<SwitchMessageBean> memberList = getChooseMemberList(hasChooseMemberList);
        list.addAll(departmentList);
        list.addAll(memberList);

        // A bottom-anchored, full-width dialog. The window gravity and size are set after
        // setContentView and before show.
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        //加载视图
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_department_member_position_choose, null);

        RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerview);

        dialog.setContentView(linearLayout);
        Window window = dialog.getWindow();
        // 设置显示位置为底部
        window.setGravity(Gravity.BOTTOM);
        // 设置宽度为全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        View imageViewCancel = linearLayout.findViewById(R.id.iv_cancel);
        View llClearAll = linearLayout.findViewById(R.id.ll_clear_all);

        imageViewCancel.setOnClickListener(v -> dialog.dismiss());
        // Clear-all closes this popup before asking for confirmation, so the popup is never left
        // showing entries that were cleared.
        llClearAll.setOnClickListener(v -> {
            dialog.dismiss();
            showClearAllDialog();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrganizationChooseNextActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        OrganizationDepartmentOrMemberPopupAdapter organizationDepartmentOrMemberPopupAdapter = new OrganizationDepartmentOrMemberPopupAdapter(this, list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(organizationDepartmentOrMemberPopupAdapter);
        //移除
        organizationDepartmentOrMemberPopupAdapter.setOnRemoveItemClickListener(new OrganizationDepartmentOrMemberPopupAdapter.OnRemoveItemClickListener() {
            @Override
            public void RemoveClick(SwitchMessageBean switchMessageBean) {
                // Removes the same object from the shared selection and from the popup's own list,
                // refreshes the adapters the mode uses, recounts and re-syncs select-all. The
                // popup closes once nothing is left.
                OrganizationChooseNextActivity.this.hasChooseList.remove(switchMessageBean);
                list.remove(switchMessageBean);
                organizationDepartmentOrMemberPopupAdapter.notifyDataSetChanged();
                setCount();
                if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                    OrganizationChooseNextActivity.this.organizationDepartmentAdapter.notifyDataSetChanged();
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                    OrganizationChooseNextActivity.this.organizationMemberAdapter.notifyDataSetChanged();
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                    OrganizationChooseNextActivity.this.organizationDepartmentAdapter.notifyDataSetChanged();
                    OrganizationChooseNextActivity.this.organizationMemberAdapter.notifyDataSetChanged();
                }
                handleInitDataAllChoose();

                if (OrganizationChooseNextActivity.this.hasChooseList.size() == 0) {
                    dialog.dismiss();
                }
                ToastUtils.show("移除成功");
            }
        });

    }

    //弹出提示清空dialog
    private void showClearAllDialog() {
        // Confirming empties the whole selection, including entries from other departments, unlike
        // unticking the select-all box, which clears only this page.
        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                OrganizationChooseNextActivity.this.hasChooseList.clear();
                setCount();
                if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                    organizationDepartmentAdapter.notifyDataSetChanged();
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                    organizationMemberAdapter.notifyDataSetChanged();
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                    organizationDepartmentAdapter.notifyDataSetChanged();
                    organizationMemberAdapter.notifyDataSetChanged();
                }
                handleInitDataAllChoose();
                dialog.dismiss();
            }
        });

    }

    /**
     * 确认选中的成员
     */
    private void confirmResult() {
        // Hands the caller the entire selection under "hasChooseMemberList" with code 2000. It is
        // also used when a search screen reports 2000.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseList);
        intent.putExtras(bundle);
        setResult(2000, intent);
        finish();
    }

    /**
     * 获取已选人员list
     */
    public ArrayList<SwitchMessageBean> getChooseMemberList(ArrayList<SwitchMessageBean> hasChooseList) {
        // Filters by type into a new list, keeping input order and leaving the input unchanged.
        ArrayList<SwitchMessageBean> chooseList = new ArrayList<>();
        for (SwitchMessageBean switchMessageBean : hasChooseList) {
            ChooseTypeEnum chooseTypeEnum = switchMessageBean.getChooseTypeEnum();
            if (ChooseTypeEnum.MEMBER == chooseTypeEnum) {
                chooseList.add(switchMessageBean);
            }
        }
        return chooseList;
    }

    /**
     * 获取已选部门list
     */
    public ArrayList<SwitchMessageBean> getChooseDepartmentList(ArrayList<SwitchMessageBean> hasChooseList) {
        // Same filter for DEPARTMENT entries. setCount and showBottomPopup rely on the two filters
        // to split the selection.
        ArrayList<SwitchMessageBean> chooseList = new ArrayList<>();
        for (SwitchMessageBean switchMessageBean : hasChooseList) {
            ChooseTypeEnum chooseTypeEnum = switchMessageBean.getChooseTypeEnum();
            if (ChooseTypeEnum.DEPARTMENT == chooseTypeEnum) {
                chooseList.add(switchMessageBean);
            }
        }
        return chooseList;
    }

    public void setCheckboxVisible(CheckTypeEnum checkTypeEnum, DepartmentMessageBean departmentMessageBean) {
        // This local officeList hides the field and reads the raw response. The row shows only if
        // the mode has something to select and multiSelect is on; for example, MEMBER with offices
        // but no users hides it.
        List<OfficeListDTO> officeList = departmentMessageBean.getOfficeList();
        List<UserListDTO> userList = departmentMessageBean.getUserList();
        boolean needCheckBox = true;
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            if (officeList == null || officeList.size() == 0) {
                needCheckBox = false;
            } else {
                needCheckBox = true;
            }
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            if (userList == null || userList.size() == 0) {
                needCheckBox = false;
            } else {
                needCheckBox = true;
            }
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            if ((userList == null || userList.size() == 0) && (officeList == null || officeList.size() == 0)) {
                needCheckBox = false;
            } else {
                needCheckBox = true;
            }
        }

        if (needCheckBox) {
            if (multiSelect) {
                mBinding.llCheckbox.setVisibility(View.VISIBLE);
            } else {
                mBinding.llCheckbox.setVisibility(View.GONE);
            }
        } else {
            mBinding.llCheckbox.setVisibility(View.GONE);
        }

    }

    /**
     * 检查是否可以完成
     */
    public void checkSureBT() {
        // The confirm button is usable only with at least one entry. setCount recomputes this on
        // every change.
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure, true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure, false);
        }
    }

    @Override
    public void onBackPressed() {
        // With a selection, the user is asked before leaving. Either way the caller receives 4000
        // with an empty Intent, and the selection is not returned.
        if (hasChooseList != null && hasChooseList.size() != 0) {
            ExitDialogUtil.newInstance().showExitDialog(this, "温馨提示", "当前操作将不会保存，确定要退出吗？", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    setResult(4000, intent);
                    finish();
                }
            });
        } else {
            setResult(4000, new Intent());
            finish();
        }
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    /**
     * Required by the View contract. This screen does nothing with company data.
     */
    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
    }

    /**
     * A failed load leaves the current lists, breadcrumb and selection as they were.
     */
    @Override
    public void failure() {
    }

    private void uiConfig() {
    }

}
