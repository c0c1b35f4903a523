/*
 * Lets the user pick departments, members, or both from the top level of their company, and
 * gathers every pick in one shared list, hasChooseList. initData reads the mode, single or multi
 * select, and any initial picks from the intent, then asks the presenter for the company logo and
 * the department data. When the departments arrive, getDepartmentMessageSuccess builds the
 * department and member adapters on that same list and syncs the select-all box. Row checks,
 * select-all, removals in the popup and results from the next-level and search screens all change
 * hasChooseList, then call setCount and handleInitDataAllChoose. The confirm button then acts on
 * chooseMemberStatus.
 */
package com.evlaro.android.ui.activity.organization;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.event.GroupQRCodeShareEvent;
import com.evlaro.android.bean.event.GroupSettingAddMemberEvent;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.databinding.ActivityOrganizationDepartmentChooseBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.mvp.contract.OrganizationDepartmentChooseContract;
import com.evlaro.android.mvp.presenter.OrganizationDepartmentChoosePresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.GroupChatCompleteActivity;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationDepartmentOrMemberPopupAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationMemberAdapter;
import com.evlaro.android.utils.ExitDialogUtil;
import com.evlaro.android.utils.TextViewAbleUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomScrollView;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <p>Title:OrganizationChooseBaseActivity</p>
 * <p>Description:组织切基base</p>
 */
public class OrganizationChooseBaseActivity extends BaseBindingActivity<ActivityOrganizationDepartmentChooseBinding> implements OrganizationDepartmentChooseContract.View, OrganizationMemberAdapter.OnMemberClickListener, OrganizationDepartmentAdapter.OnMemberClickListener {

    /**
     * Number of member rows shown while the list is collapsed. With 5 members, 3 rows are shown
     * and the toggle reads 展开更多(2).
     */
    private static final int MAX_DISPLAY_MEMBERS = 3;  // 最多显示的人员数量

    /**
     * Stays null until a response with at least one department arrives, so every notify on it is
     * guarded.
     */
    private OrganizationDepartmentAdapter organizationDepartmentAdapter;
    /**
     * Stays null until a response with at least one member arrives, so every notify on it is
     * guarded.
     */
    private OrganizationMemberAdapter organizationMemberAdapter;
    /**
     * Created in initPresenter; its callbacks come back through getCompanyLogoSuccess and
     * getDepartmentMessageSuccess.
     */
    private OrganizationDepartmentChoosePresenter organizationDepartmentChoosePresenter;

    private String functionId;  // functionId 是 唯一标识
    private String businessFunctionId;  // businessFunctionId 是组织切基业务功能标识
    /**
     * Departments of the latest response. setDepartment clears and refills it, and the select-all
     * and unselect-all routines walk it.
     */
    private List<DepartmentMessageBean.OfficeListDTO> officeList = new ArrayList<>(); // 部门
    /**
     * This list object is the one handed to the member adapter, so updateMemberDisplayList changes
     * it in place and a notifyDataSetChanged must follow.
     */
    private List<DepartmentMessageBean.UserListDTO> memberList = new ArrayList<>(); // 人员（显示的，受展开/收起控制）
    /**
     * Every member of the response. Select-all, unselect-all and the all-chosen test walk this
     * list, not the shown subset.
     */
    private List<DepartmentMessageBean.UserListDTO> fullMemberList = new ArrayList<>(); // 人员（完整的，用于展开/收起）
    private boolean usingDisabled;  // 是否不可用
    /**
     * The shared selection. The adapters and child screens receive it, and entries are matched
     * only by id. Results from child screens are copied in with clear and addAll, so the object
     * the adapters hold stays the same.
     */
    private ArrayList<SwitchMessageBean> hasChooseList;
    /**
     * Read from the bundle. It picks the title, hint, count text, search and next-level targets,
     * and the select-all branch. A value outside the three modes makes those steps do nothing.
     */
    private CheckTypeEnum checkTypeEnum;
    /**
     * Defaults to 100 when the extra is absent. The confirm button switches on it.
     */
    private int chooseMemberStatus;   //200单聊，300创建群聊，500群成员管理邀请入群
    /**
     * Read only when no serialized list comes with the intent.
     */
    private String targetMessage;  // 初始已选对象（JSON）
    private boolean enableCheckDepartment;  //部门是否可以点击
    private boolean enableCheckMember;   // 人员是否可以点击
    private String type;
    private boolean multiSelect; // 是否多选
    private String groupType; // group群类型
    private TextView tvTitle;
    /**
     * Response-level flag. When usingDisabled is set and this is false, no member counts as
     * selectable for select-all, unselect-all or the all-chosen test.
     */
    private boolean checked;
    /**
     * Starts collapsed and is not reset when a new response arrives.
     */
    private boolean isMemberExpanded = false;  // 人员列表是否展开
    /**
     * Breadcrumb chain passed to the next-level screen. setOfficeLevel appends the current office
     * on each department response.
     */
    private ArrayList<OfficeLevelBean> officeLevelList = new ArrayList<>();  // 列表链 存储部门层级

    @Override
    public ActivityOrganizationDepartmentChooseBinding createDataBinding(Bundle savedInstanceState) {
        // Inflates the layout and sets it as the content view. The binding returned here is what
        // the rest of the class reads as mBinding.
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_department_choose);
    }

    @Override
    public void initPresenter() {
        // The presenter reports back to this activity through the Contract.View callbacks near the
        // end of the class.
        organizationDepartmentChoosePresenter = new OrganizationDepartmentChoosePresenter(this);
    }

    @Override
    public void initView() {
        // handleIntent writes the title into tvTitle, so it relies on this lookup.
        tvTitle = findViewById(R.id.tv_title);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> onBackPressed());

        // 全选
        mBinding.checkbox.setOnClickListener(v -> {
            // The CheckBox has already toggled itself on click, so isChecked holds the new state.
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        // A click on the surrounding row does not reach the CheckBox, so the state is flipped by
        // hand before running the same branch.
        mBinding.llCheckbox.setOnClickListener(v -> {
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());   //checkBox状态变换
            if (mBinding.checkbox.isChecked()) {
                handleAllChoose();
            } else {
                handleNoChoose();
            }
        });

        // 搜索
        mBinding.llSearch.setOnClickListener(v -> {
            // All three modes open the same search screen with the same extras except searchType
            // and the request code. The code chosen here picks the branch of onActivityResult that
            // handles the reply.
            if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                Intent intent = new Intent(this, OrganizationChooseSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hasChooseMemberList", hasChooseList);
                bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtra("groupType",groupType);
                intent.putExtra("chooseMemberStatus", chooseMemberStatus);
                intent.putExtra("searchType", "office"); // 部门
                intent.putExtra("functionId", functionId); // 唯一标识
                intent.putExtra("businessFunctionId", businessFunctionId); // 业务功能标识
                intent.putExtras(bundle);
                startActivityForResult(intent, 1003);
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                Intent intent = new Intent(this, OrganizationChooseSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hasChooseMemberList", hasChooseList);
                bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
                intent.putExtra("multiSelect", multiSelect);
                intent.putExtra("groupType",groupType);
                intent.putExtra("chooseMemberStatus", chooseMemberStatus);
                intent.putExtra("searchType", "user"); // 人员
                intent.putExtra("functionId", functionId); // 唯一标识
                intent.putExtra("businessFunctionId", businessFunctionId); // 业务功能标识
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
            // Unlike the other two modes, functionId is not passed here.
            if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                Intent intent = new Intent(this, OrganizationChooseSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hasChooseMemberList", hasChooseList);
                bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
                intent.putExtra("multiSelect",multiSelect);
                intent.putExtra("groupType",groupType);
                intent.putExtra("chooseMemberStatus",chooseMemberStatus);
                intent.putExtra("searchType", "all"); // 全部
                intent.putExtra("businessFunctionId", businessFunctionId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1007);
            }
        });

        // 确定
        mBinding.tvSure.setOnClickListener(v -> {
            // Status codes not listed below make the button do nothing.
            switch (chooseMemberStatus) {
                case 100:
                case 600:
                case 800:
                case 1000:
                case 1100:
                case 1200:
                    // These statuses return the selection to the caller through confirmResult,
                    // which refuses an empty selection.
                    confirmResult();
                    break;
                case 200:
                    // 刚进入页面 未选成员
                    if(hasChooseList==null||hasChooseList.size()==0){
                        ToastUtils.show("似乎没有选择任何成员");
                        return;
                    }
                    // 单聊
                    RongIM.getInstance().startPrivateChat(this, hasChooseList.get(0).getId(), hasChooseList.get(0).getName());
                    finish();
                    break;
                case 300:
                    // 创建群聊
                    createGroupChat();
                    break;
                case 400:
                    // Returns the list with result 2000 without an empty check, even when nothing
                    // is picked.
                    Intent intent1 = new Intent();
                    intent1.putExtra("hasChooseMemberList", hasChooseList);
                    setResult(2000, intent1);
                    finish();
                    break;
                case 500:
                    // 群成员管理邀请入群
                    if(hasChooseList==null||hasChooseList.size()==0){
                        ToastUtils.show("似乎没有选择任何人员");
                        return;
                    }
                    // Delivery goes through EventBus, so whoever is subscribed receives the picks
                    // after this screen closes.
                    GroupSettingAddMemberEvent groupSettingAddMemberEvent = new GroupSettingAddMemberEvent();
                    groupSettingAddMemberEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupSettingAddMemberEvent);
                    finish();
                    break;
                case 900:
                    // 群二维码分享
                    GroupQRCodeShareEvent groupQRCodeShareEvent = new GroupQRCodeShareEvent();
                    groupQRCodeShareEvent.setHasChooseMemberList(hasChooseList);
                    EventBus.getDefault().post(groupQRCodeShareEvent);
                    finish();
                    break;

            }
        });

        // 已选择展开
        mBinding.llChooseExpand.setOnClickListener(v -> {
            showBottomPopup(hasChooseList);
        });

        mBinding.nestedScrollView.setOnScrollStateListener(new CustomScrollView.OnScrollStateListener() {
            @Override
            public void onDownScrollEnd(int l) {
            }

            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // t is the vertical scroll offset. Below 300 the title bar is transparent and
                // above 300 it is light grey. At exactly 300 the last color set stays.
                if (t < 300) {
                    mBinding.rlTitle.setBackgroundColor(Color.parseColor("#00000000"));
                }
                if (t > 300) {
                    mBinding.rlTitle.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                }
            }

            @Override
            public void onScrollStart(int l) {
            }

            @Override
            public void onUpScrollEnd(int l) {
            }
        });

        // 人员展开/收起按钮点击事件
        android.widget.LinearLayout llMemberExpandToggle = findViewById(R.id.ll_member_expand_toggle);
        // The toggle row may be missing from the layout, so every use of it checks for null.
        if (llMemberExpandToggle != null) {
            llMemberExpandToggle.setOnClickListener(v -> {
                // Order matters. memberList is rebuilt before the adapter is notified, because the
                // adapter reads that list, and only then is the label updated.
                isMemberExpanded = !isMemberExpanded;
                updateMemberDisplayList();
                if (organizationMemberAdapter != null) {
                    organizationMemberAdapter.notifyDataSetChanged();
                }
                updateExpandToggleButton();
            });
        }
    }

    @Override
    public void initData() {
        // handleIntent must run first, because the department request reads functionId and
        // businessFunctionId from the extras.
        handleIntent();
        uiConfig();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The bundle is dereferenced below without a null check, so callers must always put extras
        // on the intent.
        Bundle bundle = intent.getExtras();
        // When the extra is absent the screen works in multi-select mode.
        multiSelect = intent.getBooleanExtra("multiSelect", true);
        targetMessage = intent.getStringExtra("targetMessage");
        type = intent.getStringExtra("type");
        checkTypeEnum = (CheckTypeEnum) bundle.getSerializable("CheckTypeEnum");
        groupType = intent.getStringExtra("groupType");
        usingDisabled = intent.getBooleanExtra("usingDisabled", false); // 是否不可用
        functionId = intent.getStringExtra("functionId"); //功能定义的唯一标识
        businessFunctionId = intent.getStringExtra("businessFunctionId");
        chooseMemberStatus = intent.getIntExtra("chooseMemberStatus", 100);
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            tvTitle.setText("选择部门");
            enableCheckDepartment = true;
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            tvTitle.setText("选择成员");
            enableCheckMember = true;
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            tvTitle.setText("选择部门和成员");
            enableCheckDepartment = true;
            enableCheckMember = true;
        }
        // A serialized list takes priority. targetMessage is parsed only when no list arrives, and
        // with neither the selection starts empty.
        hasChooseList = (ArrayList<SwitchMessageBean>) bundle.getSerializable("hasChooseMemberList");
        if (hasChooseList == null) {
            hasChooseList = new ArrayList<>();
            // targetMessage不空 解析为初始已选列表
            if (!TextUtils.isEmpty(targetMessage)) {
                List<SwitchMessageBean> targetList;
                Type listType = new TypeToken<ArrayList<SwitchMessageBean>>() {
                }.getType();
                // Gson reads targetMessage as a JSON array of SwitchMessageBean, using the
                // TypeToken to keep the generic element type.
                targetList = new Gson().fromJson(targetMessage, listType);
                hasChooseList.addAll(targetList);
            }
        }
        // The select-all row exists only in multi-select mode. setDepartmentMember can hide it
        // again when the response has no members.
        if (multiSelect) {
            mBinding.llCheckbox.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCheckbox.setVisibility(View.GONE);
        }
        // Sets the count text, the expand row and the confirm button state for the initial picks
        // before any data loads.
        setChooseMember();  // 已选数量
        setHintText(); // 搜索框hint
    }

    private void uiConfig() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        // No request is made when the user has no company, so the lists stay empty.
        if (personaInfoBean != null && personaInfoBean.getCompany() != null) {
            // 获取公司的部门
            getDepartmentMessage(UserDataUtil.getPersonaInfoBean().getCompany().getId());
            // 获取公司logo
            getCompanyLogo();
        }
        // 修改“人员”标题
        UIConfigBean uiConfigBean = UIConfigUtils.getUIConfigBean(this, "10048");
        // The config entry looked up with key 10048 renames the member section title when its
        // isHidden is 0.
        if (uiConfigBean != null) {
            if (uiConfigBean.getIsHidden() == 0) {
                // 显示标题
                mBinding.tvMemberTitle.setText(uiConfigBean.getDisplayName());
            }
        }
        // 修改部门标题
        UIConfigBean uiConfigBean2 = UIConfigUtils.getUIConfigBean(this, "10049");
        // The config entry looked up with key 10049 does the same for the department section
        // title.
        if (uiConfigBean2 != null) {
            if (uiConfigBean2.getIsHidden() == 0) {
                // 显示标题
                mBinding.tvDepartmentTitle.setText(uiConfigBean2.getDisplayName());
            }
        }

    }

    public void setHintText() {
        // Only the hint text changes per mode. The search screen itself receives searchType
        // separately.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            mBinding.tvSearch.setText("请输入层级/部门名称查询");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            mBinding.tvSearch.setText("请输入姓名/手机号查询/工号");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            mBinding.tvSearch.setText("请输入关键字查询");
        }
    }

    // 获取公司logo
    private void getCompanyLogo() {
        // The persona check is repeated below. A blank company id shows a toast and sends no
        // request.
        if (UserDataUtil.getPersonaInfoBean() == null) {
            return;
        }
        HashMap<String, String> searchProperties = new HashMap<>();
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show("请先加入或创建团队");
            return;
        }
        searchProperties.put("companyId", companyId);
        // The token fields are added to the parameters, and the resulting map is what the
        // presenter sends.
        HashMap<String, String> map = TokenManager.addTokens(searchProperties);
        organizationDepartmentChoosePresenter.getCompanyLogo(map);
    }

    // 获取公司的部门
    private void getDepartmentMessage(String id) {
        HashMap<String, String> searchProperties = new HashMap<>();
        // Company id and user id are always sent. The two function ids are added only when they
        // are not blank.
        searchProperties.put("id", id); // 公司的唯一id
        searchProperties.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        if (!TextUtils.isEmpty(businessFunctionId)) {
            searchProperties.put("businessFunctionId", businessFunctionId);
        }
        if (!TextUtils.isEmpty(functionId)) {
            searchProperties.put("functionId", functionId);
        }
        HashMap<String, String> map = TokenManager.addTokens(searchProperties);
        organizationDepartmentChoosePresenter.getDepartmentMessage(map);
    }

    // 更新已选数量
    public void setChooseMember() {
        // Guards against a null list before the counting step.
        if (hasChooseList == null) {
            return;
        }
        setCount();
    }

    private void setCount() {
        // The count text depends on the mode. In the combined mode, picks are split by
        // chooseTypeEnum, so 2 departments and 3 members read "已选 2 个部门 3 人". An entry with any
        // other type is counted in neither part.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            int departmentSize = hasChooseList.size();
            mBinding.tvChooseCount.setText("已选 " + departmentSize + " 个部门");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            int memberSize = hasChooseList.size();
            mBinding.tvChooseCount.setText("已选 " + memberSize + " 人");
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            int memberSize = getChooseMemberList(hasChooseList).size();
            int departmentSize = getChooseDepartmentList(hasChooseList).size();
            mBinding.tvChooseCount.setText("已选 " + departmentSize + " 个部门 " + memberSize + " 人");
        }
        // INVISIBLE rather than GONE, so the row keeps its space when the selection is empty.
        if (hasChooseList.size() == 0) {
            mBinding.llChooseExpand.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llChooseExpand.setVisibility(View.VISIBLE);
        }
        // Every count refresh also re-evaluates whether the confirm button is enabled.
        checkSureBT();
    }

    private void createGroupChat() {
        // Works on a copy, so removing the current user does not change hasChooseList or the
        // checked rows.
        ArrayList<SwitchMessageBean> copyLists = new ArrayList<>();
        copyLists.addAll(hasChooseList);
        String personId = UserDataUtil.getPersonaInfoBean().getId();
        Iterator<SwitchMessageBean> iterator = copyLists.iterator();
        while (iterator.hasNext()) {
            SwitchMessageBean element = iterator.next();
            // Only the first entry with the user's id is removed. Picks [self, A] become [A] and
            // continue. Picks [self] become empty and stop with a toast.
            if (element.getId().equals(personId)) {
                iterator.remove(); // 删除匹配的元素
                break; // 找到并删除后立即跳出循环
            }
        }

        if (copyLists.size() == 0) {
            ToastUtils.show("创建群聊至少需要选择2人");
            return;
        }
        Intent intent = new Intent(this, GroupChatCompleteActivity.class);
        intent.putExtra("groupType",groupType);
        intent.putExtra("hasChooseMemberList", copyLists);
        startActivity(intent);
    }

    //获取公司Logo 成功 
    @Override
    public void getCompanyLogoSuccess(CompanyLogoBean companyLogoBean) {
        if (companyLogoBean != null && companyLogoBean.getCompany() != null) {
            String logo = companyLogoBean.getCompany().getLogo();
            if (!TextUtils.isEmpty(logo)) {
                // Glide loads the logo URL with the application context. A blank logo falls back
                // to the bundled default icon.
                Glide.with(MyApplication.getContext())
                        .load(logo)
                        .into(mBinding.ivLogo);
            } else {
                mBinding.ivLogo.setImageResource(R.mipmap.icon_company_logo_default);
            }
            // Status 2 draws the identity icon to the right of the company name. setBounds is
            // required because setCompoundDrawables draws with the drawable's own bounds.
            if (companyLogoBean.getCorporationStatus() == 2) { // 实名认证
                mBinding.ivLogo.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_company_identity);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.tvCompanyName.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    // 获取公司的部门 成功 
    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // The company name comes from the cached persona data, not from this response.
        PersonaInfoBean.CompanyDTO company = UserDataUtil.getPersonaInfoBean().getCompany();
        company.getPhoto();
        String corporationName = company.getName();
        Integer userCount = departmentMessageBean.getUserCount(); // 公司总人数
        // Stored for the member select-all routines and the all-chosen test.
        checked = departmentMessageBean.isChecked();
        // A missing total hides the count label instead of showing "共null人".
        if (userCount == null) {
            mBinding.tvCount.setVisibility(View.GONE);
        } else {
            mBinding.tvCount.setVisibility(View.VISIBLE);
            mBinding.tvCount.setText("共" + userCount + "人");
        }
        mBinding.tvCompanyName.setText(corporationName);
        // In DEPARTMENT mode, department rows are checkable and no members are shown. In MEMBER
        // mode, department rows are shown with checking disabled (they still open the next level)
        // and members are listed. The combined mode does both.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            setDepartment(departmentMessageBean, true);
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            setDepartment(departmentMessageBean, false);
            setDepartmentMember(departmentMessageBean);
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            setDepartment(departmentMessageBean, true);
            setDepartmentMember(departmentMessageBean);
        }
        setOfficeLevel(departmentMessageBean);
        // Initial picks may already cover the whole page, so the select-all box is synced once the
        // data is in place.
        handleInitDataAllChoose();
    }

    private void setDepartment(DepartmentMessageBean departmentMessageBean, boolean enableCheckDepartment) {
        // A response without departments shows the empty view and does not replace the adapter
        // from an earlier response.
        officeList.clear();
        if(departmentMessageBean.getOfficeList()!=null){
            officeList.addAll(departmentMessageBean.getOfficeList()); // 部门list
        }
        if (officeList == null || officeList.size() == 0) {
            mBinding.llEmptyDepartment.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmptyDepartment.setVisibility(View.GONE);
            mBinding.llDepartment.setVisibility(View.VISIBLE);
            // A new adapter is built for each non-empty response and gets the shared hasChooseList
            // to mark checked rows. Nested scrolling is turned off so the list scrolls with the
            // outer CustomScrollView.
            organizationDepartmentAdapter = new OrganizationDepartmentAdapter(this, officeList, hasChooseList, enableCheckDepartment, usingDisabled);
            organizationDepartmentAdapter.setOnMemberClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerviewDepartment.setLayoutManager(layoutManager);
            mBinding.recyclerviewDepartment.setAdapter(organizationDepartmentAdapter);
            mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
        }
    }

    private void setDepartmentMember(DepartmentMessageBean departmentMessageBean) {
        memberList.clear();
        fullMemberList.clear();
        if(departmentMessageBean.getUserList()!=null){
            fullMemberList.addAll(departmentMessageBean.getUserList()); // 完整的人员list
        }
        // With no members, the select-all row is hidden in every mode, including the combined
        // mode.
        if (fullMemberList == null || fullMemberList.size() == 0) {
            mBinding.llEmptyMember.setVisibility(View.VISIBLE);
            mBinding.llCheckbox.setVisibility(View.GONE); //隐藏全选
        } else {
            // 根据展开/收起状态显示人员列表
            updateMemberDisplayList();
            mBinding.llEmptyMember.setVisibility(View.GONE);
            mBinding.llMember.setVisibility(View.VISIBLE);
            // The title shows the full member count, not the number of visible rows. The config
            // display name from key 10048 replaces the label when it is not hidden.
            mBinding.tvMemberTitle.setText("人员 " + fullMemberList.size());
            // 修改人员标题
            UIConfigBean uiConfigBean = UIConfigUtils.getUIConfigBean(this, "10048");
            if (uiConfigBean != null) {
                if (uiConfigBean.getIsHidden() == 0) {
                    // 标题
                    mBinding.tvMemberTitle.setText(uiConfigBean.getDisplayName() + " " + fullMemberList.size());
                }
            }
            // The adapter receives the response's checked flag along with usingDisabled.
            organizationMemberAdapter = new OrganizationMemberAdapter(this, memberList, hasChooseList, usingDisabled, departmentMessageBean.isChecked());
            organizationMemberAdapter.setOnMemberClickListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.recyclerviewMember.setLayoutManager(layoutManager);
            mBinding.recyclerviewMember.setAdapter(organizationMemberAdapter);
            mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
            // Sets the toggle's visibility and label for the new member count.
            updateExpandToggleButton();
        }
    }

    // 根据展开/收起状态更新显示的人员列表
    private void updateMemberDisplayList() {
        memberList.clear();
        if (fullMemberList != null && fullMemberList.size() > 0) {
            // Example: 5 members while collapsed gives the first 3. 3 or fewer members always show
            // all. addAll copies the subList view into memberList.
            if (isMemberExpanded || fullMemberList.size() <= MAX_DISPLAY_MEMBERS) {
                // 展开状态或人员数量不超过限制，显示全部
                memberList.addAll(fullMemberList);
            } else {
                // 收起状态，只显示前3个
                memberList.addAll(fullMemberList.subList(0, MAX_DISPLAY_MEMBERS));
            }
        }
    }

    // 更新展开/收起按钮的显示状态
    private void updateExpandToggleButton() {
        android.widget.LinearLayout llMemberExpandToggle = findViewById(R.id.ll_member_expand_toggle);
        android.widget.TextView tvMemberExpandToggle = findViewById(R.id.tv_member_expand_toggle);
        if (llMemberExpandToggle != null && tvMemberExpandToggle != null) {
            // The button appears only above the limit. Collapsed, 7 members reads 展开更多(4).
            // Expanded, it reads 收起.
            if (fullMemberList != null && fullMemberList.size() > MAX_DISPLAY_MEMBERS) {
                // 人员数量超过限制，显示展开/收起按钮
                llMemberExpandToggle.setVisibility(View.VISIBLE);
                if (isMemberExpanded) {
                    tvMemberExpandToggle.setText("收起");
                } else {
                    tvMemberExpandToggle.setText("展开更多(" + (fullMemberList.size() - MAX_DISPLAY_MEMBERS) + ")");
                }
            } else {
                // 人员数量不超过限制，隐藏按钮
                llMemberExpandToggle.setVisibility(View.GONE);
            }
        }
    }

    //添加部门层级
    private void setOfficeLevel(DepartmentMessageBean departmentMessageBean) {
        // 添加当前部门
        OfficeLevelBean officeLevelBean = new OfficeLevelBean();
        // getOffice must be non-null. Each department response appends one more level to the
        // breadcrumb.
        officeLevelBean.setOfficeName(departmentMessageBean.getOffice().getName());
        officeLevelBean.setOfficeId(departmentMessageBean.getOffice().getId());
        officeLevelList.add(officeLevelBean);
    }

    // 处理checkbox 点击 
    @Override
    public void onDepartmentCheckClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean check) {
        // 是否是多选
        if (multiSelect) {
            // Multi-select looks up the row by id. An existing pick that is unchecked is removed,
            // and a new pick that is checked is added as a DEPARTMENT bean with its label and name
            // fields. A check on an existing pick, or an uncheck of an absent one, changes
            // nothing, which keeps ids unique.
            String officeId = officeListBean.getId();
            boolean isExist = false;
            SwitchMessageBean existBean = null;
            // 判断当前item是否存在列表中
            for (SwitchMessageBean bean : hasChooseList) {
                if (bean.getId().equals(officeId)) {
                    isExist = true;
                    existBean = bean;
                    break; // 找到匹配对象后，跳出循环
                }
            }
            if (isExist) {
                //如果已经编辑过了， 可能点击了选择，最终执行删除动作
                if (!check) {
                    hasChooseList.remove(existBean);
                }
            } else { //还没有编辑过，点击了选择，说明要执行选中操作
                if (check) {
                    SwitchMessageBean bean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                    bean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);// 部门
                    bean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                    bean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                    bean.setFullName(officeListBean.getFullName());
                    bean.setShortName(officeListBean.getShortName());
                    hasChooseList.add(bean);
                }
            }
            setCount();
            // The department adapter is not notified in this branch. The row's own check state is
            // set by the adapter before it calls back.
            handleInitDataAllChoose(); //选完之后，需要再判断一下，选项中是否已经全选了
        } else {
            //单选 数据处理
            hasChooseList.clear();
            if (check) {
                SwitchMessageBean bean = new SwitchMessageBean(officeListBean.getId(), officeListBean.getName(), null);
                bean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);// 部门
                bean.setOfficeLabelLevel(officeListBean.getOfficeLabelLevel());
                bean.setOfficeLabelName(officeListBean.getOfficeLabelName());
                bean.setFullName(officeListBean.getFullName());
                bean.setShortName(officeListBean.getShortName());
                hasChooseList.add(bean);
            }
            organizationDepartmentAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    // 处理item 点击 
    @Override
    public void onDepartmentItemClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean check) {
        // check is true when the row itself is picked. Opening its sub-level is refused with a
        // toast.
        if (check) {
            ToastUtils.show("您已选择该部门下的所有子部门");
            return;
        }
        // Each mode opens the next level for this department, passing the selection and the
        // breadcrumb. The request code matches the mode's branch in onActivityResult.
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            Intent intent = new Intent(this, OrganizationChooseNextActivity.class);
            intent.putExtra("departmentId", officeListBean.getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseMemberList", hasChooseList);
            intent.putExtra("parentDepartmentId", officeListBean.getId());
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.DEPARTMENT);
            bundle.putSerializable("officeLevelList", officeLevelList);
            intent.putExtras(bundle);
            intent.putExtra("multiSelect", multiSelect);
            intent.putExtra("usingDisabled", usingDisabled);
            intent.putExtra("functionId", functionId);
            intent.putExtra("businessFunctionId", businessFunctionId);
            startActivityForResult(intent, 1003);
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, OrganizationChooseNextActivity.class);
            // MEMBER mode passes its own chooseMemberStatus on to the next level.
            intent.putExtra("chooseMemberStatus", chooseMemberStatus);
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
            intent.putExtra("tagMemberMessage", "");
            bundle.putSerializable("hasChooseMemberList", hasChooseList);
            intent.putExtra("multiSelect", multiSelect);
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
            bundle.putSerializable("officeLevelList", officeLevelList);
            intent.putExtra("parentDepartmentId", officeListBean.getId());
            intent.putExtras(bundle);
            intent.putExtra("usingDisabled", usingDisabled);
            intent.putExtra("functionId", functionId);
            intent.putExtra("businessFunctionId", businessFunctionId);
            intent.putExtra("groupType",groupType);
            startActivityForResult(intent, 1001);
        }
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, OrganizationChooseNextActivity.class);
            // The combined mode sends a fixed 100 instead of this screen's own status.
            intent.putExtra("chooseMemberStatus", 100);
            //把选择好的人员传递
            bundle.putSerializable("hasChooseMemberList", hasChooseList);
            intent.putExtra("multiSelect", multiSelect);
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER_DEPARTMENT);
            bundle.putSerializable("officeLevelList", officeLevelList);
            intent.putExtra("parentDepartmentId", officeListBean.getId());
            intent.putExtras(bundle);
            intent.putExtra("usingDisabled", usingDisabled);
            intent.putExtra("functionId", functionId);
            intent.putExtra("businessFunctionId", businessFunctionId);
            intent.putExtra("groupType",groupType);
            startActivityForResult(intent, 1007);
        }
    }

    // 处理checkbox 点击 
    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean check) {
        // Same add-or-remove rule as departments, keyed by member id. A missing position becomes
        // an empty position name. The member adapter is notified in both branches.
        if (multiSelect) {
            String memberId = userListBean.getId();
            boolean isExist = false;
            SwitchMessageBean existBean = null;
            // 判断当前item是否存在列表中
            for (SwitchMessageBean bean : hasChooseList) {
                if (bean.getId().equals(memberId)) {
                    isExist = true;
                    existBean = bean;
                    break; // 找到匹配对象后，跳出循环
                }
            }
            if (isExist) {
                // 如果已经编辑过了， 可能点击了选择，最终执行删除动作
                if (!check) {
                    hasChooseList.remove(existBean);
                }
            } else { // 还没有编辑过，点击了选择，说明要执行选中操作
                if (check) {
                    SwitchMessageBean bean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                    bean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                    bean.setPositionName(userListBean.getPosition() != null ? userListBean.getPosition().getName() : "");
                    bean.setPrimary(userListBean.isPrimary());
                    hasChooseList.add(bean);
                }
            }
            organizationMemberAdapter.notifyDataSetChanged();
            setCount();
            handleInitDataAllChoose(); // 选完之后，需要再判断一下，选项中是否已经全选了
        } else {
            // Single-select empties the whole selection, departments included, before adding the
            // one pick.
            hasChooseList.clear();
            if (check) {
                SwitchMessageBean bean = new SwitchMessageBean(userListBean.getId(), userListBean.getName(), userListBean.getPhoto());
                bean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                bean.setPositionName(userListBean.getPosition() != null ? userListBean.getPosition().getName() : "");
                bean.setPrimary(userListBean.isPrimary());
                hasChooseList.add(bean);
            }
            organizationMemberAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    // 处理部分选择。如果全选了，进入当前页面。checkbox 要更新为选中
    public void handleInitDataAllChoose() {
        // 部门
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            handleInitDepartmentAllChoose();
        }
        // 人员
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            handleInitMemberAllChoose();
        }
        //成员及部门
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            handleInitDepartmentAndMemberAllChoose();
        }
    }

    // 处理部分选择 部门
    public boolean handleInitDepartmentAllChoose() {
        // Counts the page's departments whose id is among the picks and compares that with the
        // selectable total. The total is officeList's size, or, with usingDisabled, the rows whose
        // isChecked is true. Example: 4 rows, 3 selectable and 3 picked gives true. Zero picks
        // never count as all selected.
        boolean res;
        if (officeList == null) { //没有内容
            return false;
        }
        // 已经选择的 list
        List<DepartmentMessageBean.OfficeListDTO> existHasChooseList = new ArrayList<>();
        for (DepartmentMessageBean.OfficeListDTO item : officeList) {
            String itemId = item.getId();
            for (SwitchMessageBean bean : hasChooseList) {
                if (bean.getId().equals(itemId)) {
                    existHasChooseList.add(item);
                    break; // 找到匹配对象后，跳出循环
                }
            }
        }
        //如果全选的可选择数量相等 or 可选择所有数量和已选中的相等
        int size = officeList.size();
        // 不可用
        if (usingDisabled) {
            List<DepartmentMessageBean.OfficeListDTO> canChooseList = new ArrayList<>();
            for (DepartmentMessageBean.OfficeListDTO item : officeList) {
                if (item.isChecked()) {
                    canChooseList.add(item);
                }
            }
            size = canChooseList.size();
        }
        if (existHasChooseList.size() != 0 && existHasChooseList.size() == size) {
            mBinding.checkbox.setChecked(true);
            res = true;
        } else {
            mBinding.checkbox.setChecked(false);
            res = false;
        }
        return res;
    }

    // 处理部分选择 人员
    public boolean handleInitMemberAllChoose() {
        boolean res;
        // The loop and the size below both use fullMemberList. With 5 members all picked, the
        // result is true even while only 3 rows show.
        if (memberList == null) { // 没有内容
            return false;
        }

        // 判断已选是否包含itemId
        List<DepartmentMessageBean.UserListDTO> existHasChooseList = new ArrayList<>();
        for (DepartmentMessageBean.UserListDTO item : fullMemberList) {
            String itemId = item.getId();
            for (SwitchMessageBean bean : hasChooseList) {
                if (bean.getId().equals(itemId)) {
                    existHasChooseList.add(item);
                    break; // 找到匹配对象后，跳出循环
                }
            }
        }
        // 可选择的人员数量
        int size = fullMemberList.size();
        // 不可用
        if (usingDisabled && !checked) {
            size = 0;
        }
        if (existHasChooseList.size() != 0 && existHasChooseList.size() == size) {
            mBinding.checkbox.setChecked(true);
            res = true;
        } else {
            mBinding.checkbox.setChecked(false);
            res = false;
        }
        return res;
    }

    // 处理部分选择 人员和部门
    public void handleInitDepartmentAndMemberAllChoose() {
        // Both tests must pass. && skips the department test when the member test fails. Each test
        // also sets the box itself, and the final line here overrides both. A page with no members
        // therefore never shows as all selected in the combined mode.
        if (handleInitMemberAllChoose() && handleInitDepartmentAllChoose()) {
            mBinding.checkbox.setChecked(true);
        } else {
            mBinding.checkbox.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For each request code, result 4000 closes this screen. Otherwise the returned list
        // replaces the picks in place, counts, rows and select-all are refreshed, and result 2000
        // confirms. data must carry the list whenever the code is not 4000.
        super.onActivityResult(requestCode, resultCode, data);
        // 部门
        if (requestCode == 1003) {
            if (4000 == resultCode) { // 直接finish掉
                finish();
                return;
            }
            Bundle bundle4 = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseList = (ArrayList<SwitchMessageBean>) bundle4.getSerializable("hasChooseMemberList");
            // clear and addAll keep the same list object that the adapters hold.
            this.hasChooseList.clear();
            this.hasChooseList.addAll(hasChooseList);
            setCount();
            if (organizationDepartmentAdapter != null) {
                organizationDepartmentAdapter.notifyDataSetChanged();
            }
            handleInitDataAllChoose();
            if (2000 == resultCode) {
                // 2000 from the child passes the selection on with 2000 through confirmResult, so
                // a chain of screens closes together.
                confirmResult(); // 确定成功。关闭页面
            }
        }
        // 人员
        if (requestCode == 1001) {
            if (4000 == resultCode) { // 直接finish掉
                // Only the member branch passes 4000 on to its own caller before closing.
                Intent intent = new Intent();
                setResult(4000, intent);
                finish();
                return;
            }
            Bundle bundle4 = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseList = (ArrayList<SwitchMessageBean>) bundle4.getSerializable("hasChooseMemberList");
            this.hasChooseList.clear();
            this.hasChooseList.addAll(hasChooseList);
            setCount();
            if (organizationMemberAdapter != null) {
                organizationMemberAdapter.notifyDataSetChanged();
            }
            // 判断是否是全选状态
            handleInitDataAllChoose();
            if (2000 == resultCode) {
                confirmResult();
            }
        }
        // 成员和部门
        if (requestCode == 1007) {
            if (4000 == resultCode) { // 直接finish掉
                finish();
                return;
            }
            Bundle bundle4 = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseList = (ArrayList<SwitchMessageBean>) bundle4.getSerializable("hasChooseMemberList");
            this.hasChooseList.clear();
            this.hasChooseList.addAll(hasChooseList);
            setCount();
            if (organizationDepartmentAdapter != null) {
                organizationDepartmentAdapter.notifyDataSetChanged();
            }
            if (organizationMemberAdapter != null) {
                organizationMemberAdapter.notifyDataSetChanged();
            }
            // 判断是否是全选状态
            handleInitDataAllChoose();
            if (2000 == resultCode) {
                confirmResult();
            }
            if (4000 == resultCode) { // 直接finish掉
                finish();
            }
        }
    }

    // 处理全选
    public void handleAllChoose() {
        // 部门
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            handleDepartmentAllChoose();
        }
        // 人员
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            handleMemberAllChoose();
        }
        // 成员和部门
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            handleDepartmentAndMemberAllChoose();
        }
    }

    // 处理部门全选
    public void handleDepartmentAllChoose() {
        // Adds every page department not yet picked and leaves existing picks alone. With
        // usingDisabled, rows whose isChecked is false are skipped. isExist holds the row's own
        // checked flag, not membership.
        for (DepartmentMessageBean.OfficeListDTO item : officeList) {
            String itemId = item.getId();
            boolean isExist = item.isChecked();
            // 不可选
            if (usingDisabled && !isExist) {
                continue;
            }
            boolean isInclude = false;
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    break;
                }
            }
            if (!isInclude) {
                //如果数据中不包括此id的内容。则添加
                SwitchMessageBean bean = new SwitchMessageBean(item.getId(), item.getName(), null);
                bean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);// 部门
                bean.setOfficeLabelLevel(item.getOfficeLabelLevel());
                bean.setOfficeLabelName(item.getOfficeLabelName());
                bean.setFullName(item.getFullName());
                bean.setShortName(item.getShortName());
                hasChooseList.add(bean);
            }
            //包含的话，就不执行任何动作
        }
        setCount();
        if (organizationDepartmentAdapter != null) {
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
    }

    //处理人员全选
    public void handleMemberAllChoose() {
        // Walks fullMemberList, so select-all while collapsed adds the hidden rows too: 5 members
        // collapsed adds 5. Nothing is added when usingDisabled is set and the response is not
        // checked.
        for (DepartmentMessageBean.UserListDTO item : fullMemberList) {
            String itemId = item.getId();
            boolean isExist = false;
            // 不可选
            if (usingDisabled && !checked) {
                continue;
            }
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                //如果数据中不包括此id的内容。则添加
                SwitchMessageBean bean = new SwitchMessageBean(item.getId(), item.getName(), item.getPhoto());
                bean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                bean.setPrimary(item.isPrimary());
                bean.setPositionName(item.getPosition() == null ? "" : item.getPosition().getName());
                hasChooseList.add(bean);
            }
            //包含的话，就不执行任何动作
        }
        setCount();
        if (organizationMemberAdapter != null) {
            organizationMemberAdapter.notifyDataSetChanged();
        }
    }

    //处理部门和人员全选
    public void handleDepartmentAndMemberAllChoose() {
        // Departments come first, then all members. With usingDisabled, unavailable
        // departments and members are skipped.
        for (DepartmentMessageBean.OfficeListDTO item : officeList) {
            String itemId = item.getId();
            // 不可选
            if (usingDisabled && !item.isChecked()) {
                continue;
            }
            boolean isInclude = false;
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    break;
                }
            }
            if (!isInclude) {
                //如果数据中不包括此id的内容。则添加
                SwitchMessageBean bean = new SwitchMessageBean(item.getId(), item.getName(), null);
                bean.setChooseTypeEnum(ChooseTypeEnum.DEPARTMENT);// 部门
                bean.setOfficeLabelLevel(item.getOfficeLabelLevel());
                bean.setOfficeLabelName(item.getOfficeLabelName());
                bean.setFullName(item.getFullName());
                bean.setShortName(item.getShortName());
                hasChooseList.add(bean);
            }
            //包含的话，就不执行任何动作
        }
        // Members are skipped all together when usingDisabled is set and the response's checked
        // flag is false.
        for (DepartmentMessageBean.UserListDTO item : fullMemberList) {
            String itemId = item.getId();
            // 不可选
            if (usingDisabled && !checked) {
                continue;
            }
            boolean isInclude = false;
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    break;
                }
            }
            if (!isInclude) {
                //如果数据中不包括此id的内容。则添加
                SwitchMessageBean bean = new SwitchMessageBean(item.getId(), item.getName(), item.getPhoto());
                bean.setChooseTypeEnum(ChooseTypeEnum.MEMBER);
                bean.setPrimary(item.isPrimary());
                bean.setPositionName(item.getPosition() == null ? "" : item.getPosition().getName());
                hasChooseList.add(bean);
            }
            //包含的话，就不执行任何动作
        }
        setCount();
        if (organizationDepartmentAdapter != null) {
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
        if (organizationMemberAdapter != null) {
            organizationMemberAdapter.notifyDataSetChanged();
        }
    }

    // 处理全选反选
    public void handleNoChoose() {
        if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
            handleDepartmentNoChoose();
        }
        // 人员
        if (checkTypeEnum == CheckTypeEnum.MEMBER) {
            handleMemberNoChoose();
        }
        // 成员和部门
        if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
            handleDepartmentAndMemberNoChoose();
        }
    }

    // 处理部门反选
    public void handleDepartmentNoChoose() {
        // With usingDisabled, rows whose isChecked is false are left in the selection.
        for (DepartmentMessageBean.OfficeListDTO item : officeList) {
            String itemId = item.getId();
            boolean isExist = item.isChecked();
            // 不可选
            if (usingDisabled && !isExist) {
                continue;
            }
            boolean isInclude = false;
            SwitchMessageBean existBean = null;
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    existBean = bean;
                    break;
                }
            }
            if (isInclude) {
                // 已选中则移除
                hasChooseList.remove(existBean);
            }
        }

        setCount();
        if (organizationDepartmentAdapter != null) {
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
    }

    // 处理人员反选
    public void handleMemberNoChoose() {
        // Removes all members of this department, shown or collapsed.
        // Nothing is removed when usingDisabled is set and the response is not checked.
        for (DepartmentMessageBean.UserListDTO item : fullMemberList) {
            String itemId = item.getId();
            boolean isInclude = false;
            SwitchMessageBean existBean = null;
            // 不可选
            if (usingDisabled && !checked) {
                continue;
            }
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    existBean = bean;
                    break;
                }
            }
            if (isInclude) {
                // 已选中则移除
                hasChooseList.remove(existBean);
            }
        }
        setCount();
        if (organizationMemberAdapter != null) {
            organizationMemberAdapter.notifyDataSetChanged();
        }
    }

    // 处理部门和人员反选
    public void handleDepartmentAndMemberNoChoose(){
        // Removes only the ids of this page, both departments and all members.
        for (DepartmentMessageBean.OfficeListDTO item : officeList) {
            // Unlike the department-only version, this loop ignores usingDisabled, so unselectable
            // departments are removed too.
            String itemId = item.getId();
            boolean isInclude = false;
            SwitchMessageBean existBean = null;
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    existBean = bean;
                    break;
                }
            }
            if (isInclude) {
                // 已选中则移除
                hasChooseList.remove(existBean);
            }
        }
        for (DepartmentMessageBean.UserListDTO item : fullMemberList) {
            String itemId = item.getId();
            boolean isInclude = false;
            SwitchMessageBean existBean = null;
            for (SwitchMessageBean bean : hasChooseList) {
                if (itemId.equals(bean.getId())) {
                    isInclude = true;
                    existBean = bean;
                    break;
                }
            }
            if (isInclude) {
                // 已选中则移除
                hasChooseList.remove(existBean);
            }
        }
        setCount();
        if (organizationDepartmentAdapter != null) {
            organizationDepartmentAdapter.notifyDataSetChanged();
        }
        if (organizationMemberAdapter != null) {
            organizationMemberAdapter.notifyDataSetChanged();
        }
    }

    // 展开列表
    private void showBottomPopup(ArrayList<SwitchMessageBean> hasChooseList) {
        // The popup lists picked departments first, then members. Entries of any other
        // chooseTypeEnum are not shown. The dialog sits at the bottom at full width.
        if (hasChooseList == null || hasChooseList.size() == 0) {
            return;
        }
        ArrayList<SwitchMessageBean> popupMemberList = new ArrayList<>();
        ArrayList<SwitchMessageBean> chooseDepartmentList = getChooseDepartmentList(hasChooseList);
        ArrayList<SwitchMessageBean> chooseMemberList = getChooseMemberList(hasChooseList);
        popupMemberList.addAll(chooseDepartmentList);
        popupMemberList.addAll(chooseMemberList);
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_department_member_position_choose, null);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.recyclerview);
        dialog.setContentView(linearLayout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        //关闭dialog 再次点击 已选 直接展开下面列表
        linearLayout.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        //清空dialog
        linearLayout.findViewById(R.id.ll_clear_all).setOnClickListener(v -> {
            // The popup is closed first, then a confirm dialog asks before clearing.
            dialog.dismiss();
            showClearAllDialog();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        OrganizationDepartmentOrMemberPopupAdapter organizationPositionMemberAdapter = new OrganizationDepartmentOrMemberPopupAdapter(this, popupMemberList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(organizationPositionMemberAdapter);

        // 已选项移除事件监听
        organizationPositionMemberAdapter.setOnRemoveItemClickListener(new OrganizationDepartmentOrMemberPopupAdapter.OnRemoveItemClickListener() {
            @Override
            public void RemoveClick(SwitchMessageBean bean) {
                // The same bean instances sit in both lists, so remove by object works in each.
                // Afterwards the counts, the rows for the mode and select-all are refreshed. The
                // popup closes itself when nothing is left.
                OrganizationChooseBaseActivity.this.hasChooseList.remove(bean);
                popupMemberList.remove(bean);
                organizationPositionMemberAdapter.notifyDataSetChanged();
                setCount();
                if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                    if (organizationDepartmentAdapter != null) {
                        organizationDepartmentAdapter.notifyDataSetChanged();
                    }
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                    if (organizationMemberAdapter != null) {
                        organizationMemberAdapter.notifyDataSetChanged();
                    }
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                    if (organizationDepartmentAdapter != null) {
                        organizationDepartmentAdapter.notifyDataSetChanged();
                    }
                    if (organizationMemberAdapter != null) {
                        organizationMemberAdapter.notifyDataSetChanged();
                    }
                }
                handleInitDataAllChoose();
                if (OrganizationChooseBaseActivity.this.hasChooseList.size() == 0) {
                    dialog.dismiss();
                }
                ToastUtils.show("移除成功");
            }
        });

    }

    // 展开列表 清空全部dialog
    private void showClearAllDialog() {
        // The right button clears every pick, including those made on other levels, then refreshes
        // the rows for the mode and resyncs select-all.
        ExitDialogUtil.newInstance().showDeleteDataDialog(this, "确定要删除吗?", "", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                hasChooseList.clear();
                setCount();
                if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                    if (organizationDepartmentAdapter != null) {
                        organizationDepartmentAdapter.notifyDataSetChanged();
                    }
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                    if (organizationMemberAdapter != null) {
                        organizationMemberAdapter.notifyDataSetChanged();
                    }
                }
                if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                    if (organizationDepartmentAdapter != null) {
                        organizationDepartmentAdapter.notifyDataSetChanged();
                    }
                    if (organizationMemberAdapter != null) {
                        organizationMemberAdapter.notifyDataSetChanged();
                    }
                }
                handleInitDataAllChoose();
                dialog.dismiss();
            }
        });
    }

    // 确定，关闭页面 返回数据
    private void confirmResult() {
        // 当前没有数据。不需要点击确定按钮，不能关闭当前页面
        if (hasChooseList == null || hasChooseList.size() == 0) {
            if (checkTypeEnum == CheckTypeEnum.DEPARTMENT) {
                ToastUtils.show("请选择部门");
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER) {
                ToastUtils.show("请选择人员");
            }
            if (checkTypeEnum == CheckTypeEnum.MEMBER_DEPARTMENT) {
                ToastUtils.show("请选择部门或人员");
            }
            return;
        }
        Intent intent1 = new Intent();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("hasChooseMemberList", hasChooseList);
        intent1.putExtras(bundle1);
        setResult(2000, intent1);
        finish();
    }

    // 获取成员list
    public ArrayList<SwitchMessageBean> getChooseMemberList(ArrayList<SwitchMessageBean> original) {
        // Returns a new list of MEMBER entries in their original order. The input list is not
        // changed.
        ArrayList<SwitchMessageBean> chooseMemberList = new ArrayList<>();
        for (SwitchMessageBean item : original) {
            ChooseTypeEnum chooseTypeEnum = item.getChooseTypeEnum();
            if (ChooseTypeEnum.MEMBER == chooseTypeEnum) {
                chooseMemberList.add(item);
            }
        }
        return chooseMemberList;
    }

    // 获取部门list
    public ArrayList<SwitchMessageBean> getChooseDepartmentList(ArrayList<SwitchMessageBean> original) {
        // Returns a new list of DEPARTMENT entries in their original order. The input list is not
        // changed.
        ArrayList<SwitchMessageBean> chooseDepartmentList = new ArrayList<>();
        for (SwitchMessageBean item : original) {
            ChooseTypeEnum chooseTypeEnum = item.getChooseTypeEnum();
            if (ChooseTypeEnum.DEPARTMENT == chooseTypeEnum) {
                chooseDepartmentList.add(item);
            }
        }
        return chooseDepartmentList;
    }

    // 确认按钮是否可点击
    public void checkSureBT() {
        // Enabled only while at least one pick exists. setCount calls this after every change.
        if (hasChooseList.size() > 0) {
            TextViewAbleUtils.setAble(mBinding.tvSure, true);
        } else {
            TextViewAbleUtils.setAble(mBinding.tvSure, false);
        }
    }

    @Override
    public void onBackPressed() {
        // With no picks, back closes at once. Otherwise a dialog asks first. No result is set
        // either way.
        if (hasChooseList == null || hasChooseList.size() == 0) {
            finish();
        } else {
            ExitDialogUtil.newInstance().showExitDialog(this, "温馨提示", "当前操作将不会保存，确定要退出吗？", "取消", "确定", new ExitDialogUtil.OnButtonClickListener() {

                @Override
                public void onLeftButtonClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
    }

    /**
     * Fixed answers to the base class's screen hooks. This one returns false.
     */
    @Override
    public boolean handleBack() {
        return false;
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
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    /**
     * The presenter's failure callback leaves the screen unchanged.
     */
    @Override
    public void failure() {

    }

    /**
     * Company info from the presenter is not used on this screen.
     */
    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {

    }
}
