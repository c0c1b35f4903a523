/*
 * Shows one level of a department tree: its sub-departments, its members and a row of parent
 * levels, and lets the user move down or back up, add members or departments, and open department
 * settings. initData reads the intent extras, builds the level adapter over the passed list, then
 * asks the presenter for the department and for the company watermark settings. The presenter
 * answers through getDepartmentMessageSuccess and getWatermarkByCompanyIdSuccess. Each department
 * reply rebuilds both lists, refills the level row from the reply's parent chain and updates
 * departmentId and departmentName, so later actions target the level now on screen. Members are
 * held twice: the full reply list and the collapsible subset shown in the list.
 */
package com.evlaro.android.ui.activity.organization;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.event.OrganizationStructureDepartmentEvent;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.databinding.ActivityOrganizationStructureNextBinding;
import com.evlaro.android.mvp.contract.OrganizationStructureNextContract;
import com.evlaro.android.mvp.presenter.OrganizationStructureNextPresenter;
import com.evlaro.android.ui.activity.AddDepartmentActivity;
import com.evlaro.android.ui.activity.AddDepartmentMemberActivity;
import com.evlaro.android.ui.activity.AddFriendByContactActivity;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.ChooseChatMemberActivity;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.activity.DepartmentSettingActivity;
import com.evlaro.android.ui.adapter.organization.OfficeLevelAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationStructureDepartmentAdapter;
import com.evlaro.android.ui.adapter.organization.OrganizationStructureMemberAdapter;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.WaterMarkDrawable;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the click listener for all three adapters, so taps in the
 * level row and both lists come back to this activity instead of opening new screens.
 */
public class OrganizationStructureNextActivity extends BaseBindingActivity<ActivityOrganizationStructureNextBinding> implements OrganizationStructureNextContract.View, OrganizationStructureMemberAdapter.OnMemberClickListener, OrganizationStructureDepartmentAdapter.OnMemberClickListener, OfficeLevelAdapter.OnLevelClickListener {

    private OrganizationStructureNextPresenter organizationStructureNextPresenter;
    /**
     * Id of the level now on screen. It starts as the "parentDepartmentId" extra and is replaced
     * by each reply's office id. Reloads, member detail, add dialogs and settings all read it.
     */
    private String departmentId;
    private String businessFunctionId;
    /**
     * The same list instance is handed to the department adapter; setDepartment clears and refills
     * it on every reply.
     */
    private List<DepartmentMessageBean.OfficeListDTO> officeList = new ArrayList<>();
    private OrganizationStructureDepartmentAdapter organizationDepartmentAdapter;
    /**
     * Rows actually shown in the member list, always derived from fullMemberList by
     * updateMemberDisplayList.
     */
    private List<DepartmentMessageBean.UserListDTO> memberList = new ArrayList<>();
    /**
     * Every user of the latest non-empty reply; it drives the member count in the title and the
     * expand toggle.
     */
    private List<DepartmentMessageBean.UserListDTO> fullMemberList = new ArrayList<>();
    private OrganizationStructureMemberAdapter organizationMemberAdapter;
    private DepartmentMessageBean.PrimaryPersonDTO primaryPersonBean;
    private DepartmentMessageBean.OfficeDTO office;
    /**
     * Read only in handleIntent, where it decides whether the add and setting icons are visible.
     */
    private boolean showBottom;
    /**
     * Comes from the intent, then is overwritten by requestWhole on each reply; it is passed to
     * the settings screen and reused when reloading after a department is added.
     */
    private boolean isRoot;
    private String departmentName;
    private OfficeLevelAdapter officeLevelAdapter;
    /**
     * The list taken from the intent and shared with OfficeLevelAdapter; setOfficeLevel and
     * onLevelItemClick change it in place and then notify the adapter.
     */
    private List<OfficeLevelBean> officeLevelList;
    private TextView tvTitle;
    /**
     * Not reset when a new department loads, so an expanded member list stays expanded after
     * moving to another level.
     */
    private boolean isMemberExpanded = false;
    /**
     * Rows shown while collapsed. For example, with 5 members, 3 rows are shown and the toggle
     * reads "展开更多(2)".
     */
    private static final int MAX_DISPLAY_MEMBERS = 3;

    @Override
    public String returnTitle() {
        return "组织架构";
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
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public ActivityOrganizationStructureNextBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_structure_next);
    }

    @Override
    public void initPresenter() {
        organizationStructureNextPresenter = new OrganizationStructureNextPresenter(this);
    }

    @Override
    public void initView() {
        // The search screen is scoped to users and to the same business function as this screen.
        mBinding.ivSearch.setOnClickListener(v -> {
            //搜索页面
            Intent intent = new Intent(OrganizationStructureNextActivity.this, OrganizationStructureSearchActivity.class);
            intent.putExtra("searchType", "user");
            intent.putExtra("businessFunctionId", businessFunctionId);
            startActivity(intent);
        });
        // Both icons are hidden unless the caller passed showBottom, so these dialogs can only
        // open in that case.
        mBinding.ivSetting.setOnClickListener(v -> showSettingDialog());
        mBinding.ivOrganizationAdd.setOnClickListener(v -> showDialog());

        // 初始化展开更多按钮
        LinearLayout llMemberExpandToggle = findViewById(R.id.ll_member_expand_toggle);
        if (llMemberExpandToggle != null) {
            llMemberExpandToggle.setOnClickListener(v -> {
                isMemberExpanded = !isMemberExpanded;
                // memberList is refilled first, then the member adapter is told to redraw. The
                // adapter stays null until the first reply that has content.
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
        // handleIntent must run first: initLevelList needs officeLevelList, and the first request
        // needs departmentId and businessFunctionId. The first load passes requestWhole as true.
        handleIntent();
        initLevelList();
        getDepartmentMessage(departmentId, true);
        getWatermarkSettings();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Callers must pass extras. getExtras returns null when there are none, and the bundle is
        // read directly on the next lines.
        Bundle bundle = intent.getExtras();
        departmentId = intent.getStringExtra("parentDepartmentId");
        // 获取父部门名称
        departmentName = intent.getStringExtra("departmentName");
        // An unchecked cast; this list object becomes the shared level list that later replies
        // rewrite.
        officeLevelList = (List<OfficeLevelBean>) bundle.getSerializable("officeLevelList");
        showBottom = intent.getBooleanExtra("showBottom", false);
        isRoot = intent.getBooleanExtra("isRoot", false);
        businessFunctionId = intent.getStringExtra("businessFunctionId");

        // Both the add and the setting icons follow the same flag.
        if (showBottom) {
            mBinding.ivOrganizationAdd.setVisibility(View.VISIBLE);
            mBinding.ivSetting.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivOrganizationAdd.setVisibility(View.GONE);
            mBinding.ivSetting.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部层级导航列表
     */
    private void initLevelList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        officeLevelAdapter = new OfficeLevelAdapter(this, officeLevelList);
        mBinding.recyclerviewLevel.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewLevel.setAdapter(officeLevelAdapter);
        officeLevelAdapter.setOnLevelClickListener(this);
    }

    /**
     * 根据部门ID获取部门人员数据
     */
    private void getDepartmentMessage(String departmentId, boolean requestWhole) {
        HashMap<String, String> baseMap = new HashMap<>();
        // The request always carries the department id and the current user id. That id is read
        // without a null check, so a user profile must be loaded here, unlike in
        // getWatermarkSettings.
        baseMap.put("id", departmentId);
        baseMap.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // businessFunctionId is sent only when non-empty, so an unscoped screen sends no key at
        // all.
        if (!TextUtils.isEmpty(businessFunctionId)) {
            baseMap.put("businessFunctionId", businessFunctionId);
        }

        HashMap<String, String> tokenMap = TokenManager.addTokens(baseMap);
        // requestWhole is handed through and comes back unchanged in getDepartmentMessageSuccess.
        organizationStructureNextPresenter.getDepartmentMessage(tokenMap, requestWhole);
    }

    /**
     * 获取水印设置
     */
    private void getWatermarkSettings() {
        String userId = "";
        String companyId = "";
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        // Both the user and the company may be absent. In that case companyId stays empty and the
        // watermark request is skipped entirely.
        if (personaInfoBean != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();

            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }

        if (TextUtils.isEmpty(companyId)) {
            return;
        }

        HashMap<String, String> baseMap = new HashMap<>();
        baseMap.put("userId", userId);
        baseMap.put("companyId", companyId);
        HashMap<String, String> tokenMap = TokenManager.addTokens(baseMap);

        organizationStructureNextPresenter.getWatermarkByCompanyId(tokenMap);
    }

    /**
     * A failed request changes nothing, and the screen keeps whatever it showed before.
     */
    @Override
    public void failure() {

    }

    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBeanData, boolean requestWhole) {
        // requestWhole doubles as the root flag. The first load (true) marks this as the root, and
        // any department or level tap (false) clears it.
        this.isRoot = requestWhole;
        String officeName = departmentMessageBeanData.getOffice().getName();
        // The reply's office must be non-null. Its id and name become the target of every later
        // action.
        departmentId = departmentMessageBeanData.getOffice().getId();
        departmentName = departmentMessageBeanData.getOffice().getName();

        List<DepartmentMessageBean.OfficeListDTO> officeList = departmentMessageBeanData.getOfficeList();
        List<DepartmentMessageBean.UserListDTO> userList = departmentMessageBeanData.getUserList();

        // Content is shown when either list has entries. Otherwise the empty view replaces it, and
        // the lists, primaryPersonBean and both adapters keep their previous values. The level row
        // is updated in both branches.
        if (((officeList != null && officeList.size() != 0) || (userList != null && userList.size() != 0))) {
            mBinding.llContent.setVisibility(View.VISIBLE);
            mBinding.llEmpty.setVisibility(View.GONE);
            //部门列表
            setDepartment(departmentMessageBeanData);
            //人员列表
            setDepartmentMember(departmentMessageBeanData);
        } else {
            mBinding.llContent.setVisibility(View.GONE);
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }

        //设置层级导航
        setOfficeLevel(departmentMessageBeanData);
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
        // A null reply leaves the stored settings and the current watermark untouched. Each flag
        // is stored as true only when its status equals 1, next to its type value.
        if (watermarkBean != null) {
            // 通讯录水印开关
            SPUtils.getInstance().putBoolean("key_contact_watermark_lb", watermarkBean.getAddressBookWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());

            //聊天水印开关
            SPUtils.getInstance().putBoolean("key_chat_watermark_lb", watermarkBean.getChatWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());

            //重要水印开关
            SPUtils.getInstance().putBoolean("key_important_watermark_lb", watermarkBean.getImportantWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());

            // Only the contact watermark is rendered here. The chat and important values are
            // stored, but this class never reads them.
            initWatermark();
        }
    }

    private void initWatermark() {
        // Reads back the values just stored. When nothing was stored, the watermark is off and the
        // type defaults to 1.
        boolean set = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);
        int watermarkType = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);
        //开启水印
        if (set) {
            // Text size is 14sp converted to pixels; the drawable uses waterColor text on a
            // transparent background.
            WaterMarkDrawable waterMarkDrawable = BitmapUtils.generateWaterMarkDrawable(watermarkType, getResources().getColor(R.color.waterColor),
                    DensityUtil.sp2px(this, 14), getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(waterMarkDrawable);
            //水印背景
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }

    /**
     * 设置部门列表
     */
    private void setDepartment(DepartmentMessageBean departmentMessageBeanData) {
        // The primary person is kept so the settings dialog can pass it on.
        primaryPersonBean = departmentMessageBeanData.getPrimaryPerson();
        office = departmentMessageBeanData.getOffice();
        // The shared list is cleared before refilling, so a reply without sub-departments empties
        // it and hides the section.
        officeList.clear();
        if (departmentMessageBeanData.getOfficeList() != null) {
            officeList.addAll(departmentMessageBeanData.getOfficeList());
        }

        if (officeList == null || officeList.size() == 0) {
            mBinding.llDepartment.setVisibility(View.GONE);
        } else {
            mBinding.llDepartment.setVisibility(View.VISIBLE);
        }
        // A new adapter is created on every reply instead of notifying the old one.
        organizationDepartmentAdapter = new OrganizationStructureDepartmentAdapter(this, officeList);
        organizationDepartmentAdapter.setOnMemberClickListener(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewDepartment.setLayoutManager(linearLayoutManager1);
        mBinding.recyclerviewDepartment.setAdapter(organizationDepartmentAdapter);
        // Turns off the list's own nested scrolling; the member list is set up the same way.
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);

    }

    /**
     * 设置部门人员列表
     */
    private void setDepartmentMember(DepartmentMessageBean departmentMessageBeanData) {
        // Both lists are cleared first, so a reply with no users leaves the section hidden and the
        // toggle hidden.
        memberList.clear();
        fullMemberList.clear();
        if (departmentMessageBeanData.getUserList() != null) {
            fullMemberList.addAll(departmentMessageBeanData.getUserList());
        }

        // 更新显示列表
        updateMemberDisplayList();

        if (fullMemberList == null || fullMemberList.size() == 0) {
            mBinding.llMember.setVisibility(View.GONE);
        } else {
            mBinding.llMember.setVisibility(View.VISIBLE);
        }
        // 根据完整列表数量显示标题，而不是显示列表数量
        mBinding.tvMemberTitle.setText("人员 " + fullMemberList.size());
        organizationMemberAdapter = new OrganizationStructureMemberAdapter(this, memberList);
        organizationMemberAdapter.setOnMemberClickListener(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager2);
        mBinding.recyclerviewMember.setAdapter(organizationMemberAdapter);
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);

        // 更新展开更多按钮
        updateExpandToggleButton();
    }

    /**
     * 根据展开状态更新显示列表
     */
    private void updateMemberDisplayList() {
        // Examples: 0 users leaves the list empty; 2 users show both; 5 collapsed show the first
        // 3; 5 expanded show all 5. addAll copies the subList view, so later changes to the full
        // list do not reach it.
        memberList.clear();
        if (fullMemberList == null || fullMemberList.size() <= 0) {
            return;
        }
        if (isMemberExpanded || fullMemberList.size() <= MAX_DISPLAY_MEMBERS) {
            // 展开状态或人数不足3人，显示全部
            memberList.addAll(fullMemberList);
        } else {
            // 收起状态且超过3人，只显示前3个
            memberList.addAll(fullMemberList.subList(0, MAX_DISPLAY_MEMBERS));
        }
    }

    /**
     * 更新展开更多按钮的显示
     */
    private void updateExpandToggleButton() {
        // Looked up on every call; if either view is missing, the method does nothing.
        LinearLayout llToggle = findViewById(R.id.ll_member_expand_toggle);
        TextView tvToggle = findViewById(R.id.tv_member_expand_toggle);

        if (llToggle == null || tvToggle == null) {
            return;
        }

        // 使用完整列表数量判断是否显示按钮
        if (fullMemberList == null || fullMemberList.size() <= MAX_DISPLAY_MEMBERS) {
            // 人数不足3人，隐藏按钮
            llToggle.setVisibility(View.GONE);
        } else {
            // 人数超过3人，显示按钮
            llToggle.setVisibility(View.VISIBLE);
            if (isMemberExpanded) {
                // 展开状态，显示"收起"
                tvToggle.setText("收起");
            } else {
                // 收起状态，显示"展开更多(m)"，使用完整列表数量计算
                tvToggle.setText("展开更多(" + (fullMemberList.size() - MAX_DISPLAY_MEMBERS) + ")");
            }
        }
    }

    @Override
    public void onDepartmentItemClick(DepartmentMessageBean.OfficeListDTO officeListBean) {
        // Moving down stays in this activity. The reply replaces the lists and the level row, with
        // requestWhole false, so isRoot becomes false.
        getDepartmentMessage(officeListBean.getId(), false);
    }

    @Override
    public void onLevelItemClick(OfficeLevelBean officeLevelBean, int position) {

        // Tapping the last entry, the level already on screen, does nothing.
        if (position == officeLevelList.size() - 1) {
            return;
        }
        // The entry is found with indexOf, so the position argument is used only for the
        // last-entry check above.
        int index = officeLevelList.indexOf(officeLevelBean);
        List<OfficeLevelBean> levelBeans = new ArrayList<>();
        // Keeps the entries before the tapped one. For example, with [A,B,C,D] and a tap on C
        // (index 2), the list becomes [A,B] and C is loaded. The reply then rewrites the row from
        // C's parent chain.
        levelBeans.addAll(officeLevelList.subList(0, index));
        officeLevelList.clear();
        // Tapping the first entry empties the list and closes this screen instead of loading it.
        if (index != 0) {
            officeLevelList.addAll(levelBeans);
            getDepartmentMessage(officeLevelBean.getOfficeId(), false);
        } else {
            finish();
        }

    }

    /**
     * 设置顶部层级导航
     */
    private void setOfficeLevel(DepartmentMessageBean departmentMessageBeanData) {

        // The reply's parent chain must be non-null. The shared list is rebuilt in place, so the
        // adapter sees the new entries once notified.
        officeLevelList.clear();
        for (DepartmentMessageBean.ParentOfficeListDTO bean : departmentMessageBeanData.getParentOfficeList()) {
            OfficeLevelBean officeLevelBean = new OfficeLevelBean();
            officeLevelBean.setOfficeName(bean.getOfficeName());
            officeLevelBean.setOfficeId(bean.getId());
            officeLevelList.add(officeLevelBean);
        }
        officeLevelAdapter.notifyDataSetChanged();
        // Scrolls to the last entry so the current level stays in view in the horizontal row.
        mBinding.recyclerviewLevel.scrollToPosition(officeLevelAdapter.getItemCount() - 1);
    }

    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean) {
        String userId = userListBean.getId();
        String userName = userListBean.getName();
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // The detail screen gets the department now shown, not the one the activity was opened
        // with.
        intent.putExtra("parentDepartmentId", departmentId);
        intent.setClass(this, DepartmentMemberDetailActivity.class);
        startActivity(intent);

    }


    /**
     * 第一级弹窗：添加人员、添加部门
     */
    private void showDialog() {
        // All three dialogs share this setup: a full-width sheet at the bottom, with animation,
        // that closes on an outside touch. The window is read after setContentView.
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_organization_1, null);
        TextView tvAddMember = view.findViewById(R.id.tv_add_member);
        TextView tvAddDepartment = view.findViewById(R.id.tv_add_department);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // The second dialog is opened before the first is dismissed.
        tvAddMember.setOnClickListener(v -> {
            showAddMemberDialog();
            dialog.dismiss();
        });

        tvAddDepartment.setOnClickListener(v -> {
            Intent intent = new Intent(OrganizationStructureNextActivity.this, AddDepartmentActivity.class);
            // The company id comes from the user profile and the grade from the company data; the
            // grade is turned into a String by appending "".
            intent.putExtra("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            intent.putExtra("parentDepartmentName", departmentName);
            intent.putExtra("parentDepartmentId", departmentId);
            intent.putExtra("grade", UserDataUtil.getCompanyMessageBean().getCompany().getGrade() + "");
            intent.putExtra("businessFunctionId", businessFunctionId);
            startActivity(intent);
            dialog.dismiss();
        });

        ivCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 第二级弹窗：手动添加、通讯录联系人、好友
     */
    private void showAddMemberDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_organization_2, null);
        TextView tvAddInput = view.findViewById(R.id.tv_add_input);
        TextView tvAddByContact = view.findViewById(R.id.tv_add_by_contact);
        TextView tvAddByFriends = view.findViewById(R.id.tv_add_by_friends);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Manual entry adds to the department now shown and keeps the business function scope.
        tvAddInput.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, AddDepartmentMemberActivity.class);
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentName", departmentName);
            intent.putExtra("businessFunctionId", businessFunctionId);
            startActivity(intent);
        });

        tvAddByContact.setOnClickListener(v -> {
            dialog.dismiss();
            // The contact route goes through the permission check, which opens the contact screen
            // only once access is granted.
            checkReadPhoneContactPermission();
        });

        tvAddByFriends.setOnClickListener(v -> {
            // 跳转到好友选择（单选模式）
            dialog.dismiss();
            Intent intent = new Intent(this, ChooseChatMemberActivity.class);
            // Sends status 700 and single-select mode, together with the current department.
            intent.putExtra("chooseMemberStatus", 700);
            intent.putExtra("multiSelect", false); // 单选模式
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentName", departmentName);
            startActivity(intent);
        });

        ivCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 设置弹窗
     */
    private void showSettingDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_organization_3, null);
        TextView tvSetting = view.findViewById(R.id.tv_setting);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        tvSetting.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, DepartmentSettingActivity.class);
            // Settings receive the current id, its primary person from the last reply with
            // content, and the current root flag.
            intent.putExtra("id", departmentId);
            intent.putExtra("primaryPersonBean", primaryPersonBean);
            intent.putExtra("isRoot", isRoot);
            startActivity(intent);
        });

        ivCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * A department added below (AddDepartmentActivity) reloads the level on screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDepartmentAdded(OrganizationStructureDepartmentEvent event) {
        // Reloads the level on screen, passing isRoot as requestWhole, so the root flag the reply
        // sets stays as it was.
        getDepartmentMessage(departmentId, isRoot);
    }

    private void checkReadPhoneContactPermission(){
        // The explanation dialog appears only when access is missing, but the request below runs
        // in both cases.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.READ_CONTACTS)) {
            AlertDialogUtil.newInstance().showPermissionDialog(OrganizationStructureNextActivity.this, getString(R.string.permission_contact),
                    "用于组织架构中添加手机通讯录联系人使用");
        }
        //请求权限
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The contact screen opens only when every requested permission was
                        // granted, with addType 2 and the current department.
                        if (all) {
                            //联系人页面
                            Intent intent = new Intent(OrganizationStructureNextActivity.this, AddFriendByContactActivity.class);
                            intent.putExtra("addType", 2);
                            intent.putExtra("departmentId", departmentId);
                            intent.putExtra("departmentName", departmentName);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial leads to the guide dialog for the system
                        // settings; any other denial does nothing.
                        if (never) {
                            //永久拒绝，去设置页面
                            PermissionsGuideUtils.showCommonPermissionDialog(OrganizationStructureNextActivity.this,
                                    PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.contact, permissions);
                        }
                    }
                });
    }

}
