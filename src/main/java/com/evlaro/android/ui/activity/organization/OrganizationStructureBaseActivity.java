/*
 * Shows a company's organization page: a header with the logo and name from the launching intent,
 * the root-level members in a list that can be collapsed, and a department tree built from a
 * company-info request sent through the presenter. initData starts the company-info and watermark
 * requests and reads the stored permissions. The presenter reports back through
 * getCompanyInfoSuccess and getWatermarkByCompanyIdSuccess, which fill the views. An EventBus
 * event from OrganizationManagerActivity sets a flag, and onResume then reloads the company info.
 * Click handlers open the search, next-level department, settings, unassigned-member and
 * member-detail screens, and pass businessFunctionId on when it is set.
 */
package com.evlaro.android.ui.activity.organization;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.tree.OfficeTreeBean;
import com.evlaro.android.databinding.ActivityOrganizationStructureBaseBinding;
import com.evlaro.android.mvp.contract.OrganizationStructureContract;
import com.evlaro.android.mvp.presenter.OrganizationStructurePresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.activity.OrganizationManagerActivity;
import com.evlaro.android.ui.activity.UnassignedMemberActivity;
import com.evlaro.android.ui.adapter.CompanyTreeViewAdapter;
import com.evlaro.android.ui.adapter.TreeListViewV2Adapter;
import com.evlaro.android.ui.adapter.organization.OrganizationStructureMemberAdapter;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomScrollView;
import com.evlaro.android.widget.WaterMarkDrawable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 组织架构公共
 *
 */
public class OrganizationStructureBaseActivity extends BaseBindingActivity<ActivityOrganizationStructureBaseBinding> implements OrganizationStructureContract.View {
    private static final String TAG = "OrganizationStructure";
    /**
     * Last company info received in getCompanyInfoSuccess. It stays null until that callback runs,
     * so the settings button passes null if tapped before then.
     */
    private CompanyMessageBean companyMessageBean;

    @Override
    public ActivityOrganizationStructureBaseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_structure_base);
    }

    @Override
    public String returnTitle() {
        return "组织架构";
    }

    private OrganizationStructurePresenter organizationStructurePresenter;
    private String logoId;
    /**
     * Set only by checkIfCanManageOrganization. It must be computed before
     * checkIfCanSettingCompany reads it, which initData ensures by calling them in that order.
     */
    private boolean isManager;
    /**
     * Set by onResponseEvent when OrganizationManagerActivity posts an event. onResume consumes
     * it, so the reload happens once, after returning to this screen, rather than while the other
     * screen is in front.
     */
    private boolean changeTreeLevel;
    private String businessFunctionId; // 业务功能ID
    /**
     * Collapsed-list limit. With 5 members, 3 are shown and the toggle reads "展开更多(2)".
     */
    private static final int MAX_DISPLAY_MEMBERS = 3; // 默认显示的成员数量
    /**
     * The adapter is given this exact list instance. The expand toggle therefore refills it in
     * place and never reassigns it, or the adapter would keep showing the old list.
     */
    private List<DepartmentMessageBean.UserListDTO> memberList = new ArrayList<>(); // 当前显示的成员列表
    private List<DepartmentMessageBean.UserListDTO> fullMemberList = new ArrayList<>(); // 完整的成员列表
    private boolean isMemberExpanded = false; // 是否展开所有成员

    public static void startActivity(Context context, CompanyLogoBean companyLogoBean) {
        startActivity(context, companyLogoBean,null);
    }

    /**
     * The extra is only put when businessFunctionId is non-null, so initData uses containsKey to
     * tell "not given" apart from a value.
     */
    public static void startActivity(Context context, CompanyLogoBean companyLogoBean, String businessFunctionId) {
        Intent intent = new Intent(context, OrganizationStructureBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyLogoBean", companyLogoBean);
        if (businessFunctionId != null) {
            bundle.putString("businessFunctionId", businessFunctionId);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        organizationStructurePresenter = new OrganizationStructurePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request so a later resume without a new event does not
        // reload again.
        if (changeTreeLevel) {
            changeTreeLevel = false;
            getCompanyMessage();//公司信息
        }
    }

    @Override
    public void initView() {
        //搜索
        mBinding.llSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, OrganizationStructureSearchActivity.class);
            intent.putExtra("searchType", "user");
            intent.putExtra("businessFunctionId", businessFunctionId);
            startActivity(intent);
        });
        //管理后台
        mBinding.tvManageOrganization.setOnClickListener(view -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.putExtra("showBottom", true);
            intent.putExtra("isRoot", true);//是否是最外层
            bundle.putSerializable("officeLevelList", new ArrayList());
            intent.putExtra("parentDepartmentId", UserDataUtil.getPersonaInfoBean().getCompanyId());
            intent.putExtra("businessFunctionId", businessFunctionId);
            intent.putExtras(bundle);
            intent.setClass(this, OrganizationStructureNextActivity.class);
            startActivity(intent);
        });
        //设置
        mBinding.ivSetting.setOnClickListener(view -> {
            Intent intent = new Intent(this, OrganizationManagerActivity.class);
            intent.putExtra("companyMessageBean", companyMessageBean);
            intent.putExtra("logoId", logoId);
            startActivity(intent);
        });
        //待定成员
        mBinding.llUnassignedMember.setOnClickListener(view -> startActivity(new Intent(this, UnassignedMemberActivity.class)));
        // Switches the title bar between transparent and light grey depending on the vertical
        // scroll offset t. At exactly t == 300 neither branch runs, so the bar keeps whatever
        // colour it had.
        mBinding.nestedScrollView.setOnScrollStateListener(new CustomScrollView.OnScrollStateListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                //靠近顶部，标题栏透明
                if (t < 300) {
                    mBinding.rlTitle.setBackgroundColor(Color.parseColor("#00000000"));
                }
                //滚动超过300，标题栏显示背景色
                if (t > 300) {
                    mBinding.rlTitle.setBackgroundColor(Color.parseColor("#fff5f5f5"));
                }
            }

            @Override
            public void onDownScrollEnd(int l) {

            }

            @Override
            public void onScrollStart(int l) {

            }

            @Override
            public void onUpScrollEnd(int l) {

            }
        });
        
        // 成员展开/收起按钮点击事件
        mBinding.llMemberExpandToggle.setOnClickListener(view -> {
            // Flipping the flag alone changes nothing on screen. The shown list is rebuilt from
            // fullMemberList, the adapter is told to redraw, and the button text is updated to
            // match the new state.
            isMemberExpanded = !isMemberExpanded;
            updateMemberDisplayList();
            if (mBinding.recyclerviewMember.getAdapter() != null) {
                mBinding.recyclerviewMember.getAdapter().notifyDataSetChanged();
            }
            updateExpandToggleButton();
        });
    }

    @Override
    public void initData() {
        // The registration check avoids registering twice if initData runs again. Registration is
        // needed for onResponseEvent to receive the manager screen's events.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        uiConfig();
        Bundle bundle = getIntent().getExtras();
        // The launching intent is expected to carry the extras written by startActivity. getExtras
        // returns null for an intent started without any.
        CompanyLogoBean companyLogoBean = (CompanyLogoBean) bundle.getSerializable("companyLogoBean");
        
        // 获取传递过来的businessFunctionId
        if (bundle.containsKey("businessFunctionId")) {
            businessFunctionId = bundle.getString("businessFunctionId");
        }
        
        // The header is drawn from the intent data right away, while company details, watermark
        // and member data arrive later through the presenter callbacks.
        setLogo(companyLogoBean);
        getCompanyMessage();//公司信息
        getWatermarkSettings();//检查水印设置
        // Permission checks run in this order because checkIfCanSettingCompany decides the
        // settings button's final visibility from the isManager value set here.
        checkIfCanManageOrganization();
        checkIfCanSettingCompany();
    }

    /**
     * Each title is replaced only when a config entry is found for its key and getIsHidden() is 0.
     * Otherwise the layout's own text stays.
     */
    private void uiConfig() {
        // 下属成员标题
        UIConfigBean uiConfigBean = UIConfigUtils.getUIConfigBean(this, "10048");
        if (uiConfigBean != null && uiConfigBean.getIsHidden() == 0)
            mBinding.tvMemberTitle.setText(uiConfigBean.getDisplayName());
        // 下属部门标题
        UIConfigBean uiConfigBean2 = UIConfigUtils.getUIConfigBean(this, "10049");
        if (uiConfigBean2 != null && uiConfigBean2.getIsHidden() == 0)
            mBinding.tvDepartmentTitle.setText(uiConfigBean2.getDisplayName());
    }

    /**
     * Builds the company-info request. useLevelConfig and applyHideOffice are always sent as "1",
     * and businessFunctionId is added only when non-empty. TokenManager.addTokens returns the map
     * handed to the presenter, and the reply comes back through getCompanyInfoSuccess. Also called
     * from onResume for reloads.
     */
    public void getCompanyMessage() {
        String mUserId = "";
        // Only the user id is guarded. The company id on the next line is read without a null
        // check on the persona or its company.
        if (UserDataUtil.getPersonaInfoBean() != null) {
            mUserId = UserDataUtil.getPersonaInfoBean().getId();
        }
        String mCompanyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();

        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", mCompanyId);
        map.put("userId", mUserId);
        map.put("useLevelConfig", "1");
        map.put("applyHideOffice", "1");
        
        // 添加businessFunctionId参数
        if (!TextUtils.isEmpty(businessFunctionId)) {
            map.put("businessFunctionId", businessFunctionId);
        }

        HashMap<String, String> param = TokenManager.addTokens(map);
        organizationStructurePresenter.getCompanyInfo(param);
    }

    private void getWatermarkSettings() {
        String userId = "";
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany()!=null)
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        // Without a company id no watermark request is sent, so any watermark flags already stored
        // in SPUtils stay as they were.
        if (TextUtils.isEmpty(companyId)) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("companyId", companyId);

        HashMap<String, String> param = TokenManager.addTokens(map);
        organizationStructurePresenter.getWatermarkByCompanyId(param);
    }

    private void checkIfCanManageOrganization() {
        // Permissions are read from a JSON array cached in SPUtils under "permissionJson". An
        // empty or missing value makes Gson return null, and the loop below is then skipped.
        String permissionJson = SPUtils.getInstance().getString("permissionJson", "");
        Log.e(TAG, "checkIfCanManageOrganization: " + permissionJson);
        Gson gson = new Gson();
        Type type = new TypeToken<List<PermissionsBean>>() {
        }.getType();
        List<PermissionsBean> permissionList = gson.fromJson(permissionJson, type);
        // Scans every permission entry, skipping null ones. An entry with menu id "100" and
        // function id "2" shows both the manage link and the settings icon. An entry with menu id
        // "100" and function id "56" sets isManager if any of its menu operations has id "120" or
        // "121". Ids are trimmed before comparing.
        if (permissionList != null) for (PermissionsBean bean : permissionList) {
            if (bean == null) continue;
            if (bean.getMenuId().trim().equals("100")) {
                if (bean.getFunctionId().trim().equals("2")) {
                    mBinding.tvManageOrganization.setVisibility(View.VISIBLE);
                    mBinding.ivSetting.setVisibility(View.VISIBLE);
                }
            }
            if (bean.getMenuId().trim().equals("100")) {
                if (bean.getFunctionId().trim().equals("56")) {
                    List<PermissionsBean.MenuOprBean> menuOpr = bean.getMenuOpr();
                    if (menuOpr != null) {
                        for (int i = 0; i < menuOpr.size(); i++) {
                            PermissionsBean.MenuOprBean menuOprBean = menuOpr.get(i);
                            if (menuOprBean != null) {
                                if (menuOprBean.getId().equals("120") || menuOprBean.getId().equals("121")) {
                                    LogUtils.e("permission", "permission_settings 拥有通讯录设置功能的权限");
                                    isManager = true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides the settings icon's final visibility. If the user is neither isManager nor admin/HR,
     * it is hidden even when the permission scan above had just made it visible.
     */
    private void checkIfCanSettingCompany() {
        boolean b = UserDataUtil.getPersonaInfoBean().isAdminOrHr();
        if (isManager || b)
            mBinding.ivSetting.setVisibility(View.VISIBLE);
        else
            mBinding.ivSetting.setVisibility(View.GONE);
    }

    @Override
    public void failure() {
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        this.companyMessageBean = companyMessageBean;
        setCompanyMessage(companyMessageBean);
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean) {
        // A null result leaves both the stored flags and the watermark view unchanged.
        if (watermarkBean != null) {
            // Three watermark pairs are cached (contact list, chat, important), each as a shown
            // flag (true when the status is 1) and a type. Only the contact pair is used on this
            // screen, through initWatermark.
            SPUtils.getInstance().putBoolean("key_contact_watermark_lb", watermarkBean.getAddressBookWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_contact_watermark_type", watermarkBean.getAddressBookWatermark());

            SPUtils.getInstance().putBoolean("key_chat_watermark_lb", watermarkBean.getChatWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_chat_watermark_type", watermarkBean.getChatWatermark());

            SPUtils.getInstance().putBoolean("key_important_watermark_lb", watermarkBean.getImportantWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_important_watermark_type", watermarkBean.getImportantWatermark());

            initWatermark();
        }
    }

    /**
     * Reads the contact-list watermark pair back from SPUtils. The type defaults to 1 when
     * missing. It either sets a generated watermark drawable as the overlay background and shows
     * it, or hides the overlay.
     */
    private void initWatermark() {
        boolean isShow1 = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);
        int watermarkType1 = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);
        if (isShow1) {
            WaterMarkDrawable waterMarkDrawable = BitmapUtils.generateWaterMarkDrawable(
                    watermarkType1,
                    getResources().getColor(R.color.waterColor),
                    DensityUtil.sp2px(this, 14),
                    getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(waterMarkDrawable);
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }

    private List<CompanyMessageBean.OfficeTreeListDTO> officeTreeListBeanList;

    /**
     * Fills the page from the company info. The count line is hidden when the user count is null.
     * The member section is shown only when the company has a user list. The unassigned-member
     * entry is always shown. The department tree or the empty placeholder is chosen by the size of
     * the office tree list.
     */
    private void setCompanyMessage(CompanyMessageBean companyMessageBean) {
        if (companyMessageBean == null) return;
        CompanyMessageBean.CompanyDTO company = companyMessageBean.getCompany();

        if (company != null) {
            if (companyMessageBean.getCompany().getUserCount() == null) {
                mBinding.tvCount.setVisibility(View.GONE);
            } else {
                mBinding.tvCount.setVisibility(View.VISIBLE);
                // For a count of 12 this shows "共12人".
                mBinding.tvCount.setText("共" + companyMessageBean.getCompany().getUserCount() + "人");
            }
        }

        //成员
        if (companyMessageBean.getCompany() != null) if (companyMessageBean.getCompany().getUserList() != null) {
            mBinding.tvMemberTitle.setVisibility(View.VISIBLE);
            mBinding.llMember.setVisibility(View.VISIBLE);
            setRootDepartmentMember(companyMessageBean.getCompany().getUserList());
        }
        //待定
        mBinding.llUnassignedMember.setVisibility(View.VISIBLE);
        officeTreeListBeanList = companyMessageBean.getOfficeTreeList();
        //部门
        //没有部门
        if (officeTreeListBeanList == null || officeTreeListBeanList.size() == 0) {
            mBinding.llEmptyDepartment.setVisibility(View.VISIBLE);
        }
        //有部门
        if (officeTreeListBeanList != null && officeTreeListBeanList.size() > 0) {
            mBinding.llEmptyDepartment.setVisibility(View.GONE);
            mBinding.llDepartment.setVisibility(View.VISIBLE);
            mBinding.mListView.setVisibility(View.VISIBLE);
            mBinding.mListView.setVerticalScrollBarEnabled(false);
            List<OfficeTreeBean> orgList = new ArrayList<>();
            // Converts each office into a tree node. The grade string is parsed as an int and used
            // with grade - 1 as the second value, so grade "2" becomes OfficeTreeBean(2, 1, ...).
            // A non-numeric grade throws NumberFormatException here, outside the try below. The
            // user count is turned into a string.
            for (int i = 0; i < officeTreeListBeanList.size(); i++) {
                int grade = Integer.parseInt(officeTreeListBeanList.get(i).getGrade());
                String name = officeTreeListBeanList.get(i).getName();
                String id = officeTreeListBeanList.get(i).getId();
                String parentId = officeTreeListBeanList.get(i).getParentId();
                String userCount = officeTreeListBeanList.get(i).getUserCount() + "";
                int childDeptNum = officeTreeListBeanList.get(i).getChildDeptNum();
                orgList.add(new OfficeTreeBean(grade, grade - 1, name, id, parentId, userCount, childDeptNum));
            }
            try {
                // The server's orgDisplayLevel is passed reduced by one, for example 3 becomes 2.
                companyTreeViewAdapter = new CompanyTreeViewAdapter<OfficeTreeBean>(mBinding.mListView, getApplicationContext(), orgList, companyMessageBean.getOrgDisplayLevel() - 1);
                mBinding.mListView.setAdapter(companyTreeViewAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //下一级
            companyTreeViewAdapter.setOnTreeNodeClickListener((node, position) -> {
                // Tapping a department opens the next level with that department's id and name,
                // showBottom false, an empty officeLevelList, and businessFunctionId when
                // non-empty.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(this, OrganizationStructureNextActivity.class);
                intent.putExtra("showBottom", false);
                bundle.putSerializable("officeLevelList", new ArrayList());
                intent.putExtra("parentDepartmentId", node.getOfficeId());
                intent.putExtra("departmentName", node.getName());
                
                // 添加businessFunctionId参数
                if (!TextUtils.isEmpty(businessFunctionId)) {
                    intent.putExtra("businessFunctionId", businessFunctionId);
                }
                
                intent.putExtras(bundle);
                startActivity(intent);
            });
        }
    }

    /**
     * Replaces the member data. fullMemberList keeps every member, and memberList keeps only the
     * part currently shown. A new adapter and layout manager are attached on each call.
     * isMemberExpanded is not reset, so a reload keeps the current expanded or collapsed state.
     */
    private void setRootDepartmentMember(List<DepartmentMessageBean.UserListDTO> userList) {
        // 清空现有数据
        memberList.clear();
        fullMemberList.clear();
        
        // 保存完整成员列表
        if (userList != null) {
            fullMemberList.addAll(userList);
        }
        
        // 更新显示的成员列表
        updateMemberDisplayList();
        
        // 服务器拿到的成员数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        OrganizationStructureMemberAdapter adapter = new OrganizationStructureMemberAdapter(this, memberList);
        mBinding.recyclerviewMember.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls with the surrounding scroll view
        // instead of on its own.
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
        mBinding.recyclerviewMember.setLayoutManager(layoutManager);
        // Tapping a member opens the detail screen with that member's id and name.
        adapter.setOnMemberClickListener(dto -> {
                String userId = dto.getId();
                String userName = dto.getName();
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.setClass(this, DepartmentMemberDetailActivity.class);
                startActivity(intent);
        });
        
        // 更新展开/收起按钮状态
        updateExpandToggleButton();
    }
    
    /**
     * 更新成员显示列表
     */
    private void updateMemberDisplayList() {
        // Rebuilds memberList from fullMemberList in place. Collapsed with more than 3 members, it
        // holds the first 3. Expanded, or with 3 or fewer, it holds all of them. With no members
        // it stays empty.
        memberList.clear();
        if (fullMemberList != null && fullMemberList.size() > 0) {
            if (!isMemberExpanded && fullMemberList.size() > MAX_DISPLAY_MEMBERS) {
                // 收起状态，只显示前3个成员
                memberList.addAll(fullMemberList.subList(0, MAX_DISPLAY_MEMBERS));
            } else {
                // 展开状态或成员不足3个，显示所有成员
                memberList.addAll(fullMemberList);
            }
        }
    }
    
    /**
     * 更新展开/收起按钮状态
     */
    private void updateExpandToggleButton() {
        // The toggle appears only with more than 3 members. Collapsed, it shows the hidden count:
        // with 7 members it reads "展开更多(4)". Expanded, it reads "收起". With exactly 3 members it
        // stays hidden.
        if (fullMemberList != null && fullMemberList.size() > MAX_DISPLAY_MEMBERS) {
            // 有超过3个成员，显示展开/收起按钮
            mBinding.llMemberExpandToggle.setVisibility(View.VISIBLE);
            if (isMemberExpanded) {
                mBinding.tvMemberExpandToggle.setText("收起");
            } else {
                int remainingCount = fullMemberList.size() - MAX_DISPLAY_MEMBERS;
                mBinding.tvMemberExpandToggle.setText("展开更多(" + remainingCount + ")");
            }
        } else {
            // 成员不足3个，隐藏展开/收起按钮
            mBinding.llMemberExpandToggle.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the intent's logo bean. Nothing happens when the bean or its company
     * is null. logoId comes from the company id and is later passed to the settings screen.
     */
    private void setLogo(CompanyLogoBean companyLogoBean){
        if (companyLogoBean != null) {
            if (companyLogoBean.getCompany() != null) {
                logoId = companyLogoBean.getCompany().getId();
                String logo = companyLogoBean.getCompany().getLogo();

                if (!TextUtils.isEmpty(logo)) {
                    // Glide loads the logo as a bitmap. The override wraps it in a drawable with
                    // an 8dp corner radius and sets that as the image.
                    Glide.with(this).asBitmap().load(logo).into(new BitmapImageViewTarget(mBinding.ivLogo) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(ScreenUtils.dip2px(OrganizationStructureBaseActivity.this, 8));
                            mBinding.ivLogo.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                } else {
                    mBinding.ivLogo.setImageResource(R.mipmap.icon_company_logo_default);
                }
                mBinding.tvCompanyName.setText(companyLogoBean.getName());
                // For corporation status 2, an identity icon is attached to the right of the
                // company name.
                if (companyLogoBean.getCorporationStatus() == 2) {
                    mBinding.ivLogo.setVisibility(View.VISIBLE);
                    Drawable identity = getResources().getDrawable(R.mipmap.icon_company_identity);
                    // setCompoundDrawables uses the drawable's bounds as given, so they must be
                    // set first or the icon has no size.
                    identity.setBounds(0, 0, identity.getMinimumWidth(), identity.getMinimumHeight());
                    mBinding.tvCompanyName.setCompoundDrawables(null, null, identity, null);
                }
            }
        }
    }

    /**
     * Declared as TreeListViewV2Adapter but assigned a CompanyTreeViewAdapter in
     * setCompanyMessage. It is also read from the node-click registration there.
     */
    private TreeListViewV2Adapter companyTreeViewAdapter;

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean eventBean) {
        // Only events whose source activity is an OrganizationManagerActivity matter here.
        // Delivery is on the main thread, and the reload itself is deferred to onResume.
        if (eventBean.getActivity() instanceof OrganizationManagerActivity) {
            changeTreeLevel = true;
        }
    }

}
