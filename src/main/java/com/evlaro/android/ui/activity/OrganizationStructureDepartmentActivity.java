/*
 * Shows one department of an organization tree: its breadcrumb path, its members and its
 * sub-departments, loaded through DepartmentPresenter, with an optional watermark over the page.
 * initData registers with EventBus, reads the intent extras, then asks the presenter for the
 * department data and the company watermark settings. The presenter answers through the success
 * callbacks, which fill the fields that the click handlers later read. Tapping a sub-department
 * opens a new instance of this same activity for that child, so walking down the tree stacks
 * activities. Any posted OrganizationStructureDepartmentEvent reloads the department data.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.event.OrganizationStructureDepartmentEvent;
import com.evlaro.android.databinding.ActivityOrganizationStructureDepartmentBinding;
import com.evlaro.android.mvp.contract.DepartmentContract;
import com.evlaro.android.mvp.presenter.DepartmentPresenter;
import com.evlaro.android.ui.adapter.OrganizationDepartmentAdapter;
import com.evlaro.android.ui.adapter.OrganizationDepartmentMemberAdapter;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.BitmapUtils;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;
import com.evlaro.android.widget.WaterMarkDrawable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the click listener for both list adapters, so every callback
 * lands here.
 */
public class OrganizationStructureDepartmentActivity extends BaseBindingActivity<ActivityOrganizationStructureDepartmentBinding> implements DepartmentContract.View, OrganizationDepartmentMemberAdapter.OnMemberClickListener, OrganizationDepartmentAdapter.OnDepartmentClickListener {

    @Override
    public String returnTitle() {
        return "组织架构";
    }


    private DepartmentPresenter departmentPresenter;
    //部门员工列表
    private List<DepartmentMessageBean.UserListDTO> memberList;
    //子部门列表
    private List<DepartmentMessageBean.OfficeListDTO> officeList;
    private OrganizationDepartmentMemberAdapter organizationDepartmentMemberAdapter;
    private OrganizationDepartmentAdapter organizationDepartmentAdapter;
    //负责人
    private DepartmentMessageBean.PrimaryPersonDTO primaryPersonBean;
    /**
     * Stays null until the first successful load, so handlers that read it must tolerate null.
     */
    private DepartmentMessageBean.OfficeDTO office;
    /**
     * Replaced by a newly built dialog each time showAddMemberDialog runs.
     */
    private CustomDialog dialogAddMember;
    /**
     * Read from the intent, sent as the "id" request parameter, and passed on to the screens
     * opened from here.
     */
    private String departmentId;
    private String departmentName;
    //是否显示底部和，处于编辑状态，更多按钮
    private boolean showBottom;
    /**
     * Forwarded to DepartmentSettingActivity; any child department opened from this screen always
     * gets false.
     */
    private boolean isRoot;

    @Override
    public ActivityOrganizationStructureDepartmentBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_organization_structure_department);
    }

    @Override
    public void initPresenter() {
        departmentPresenter = new DepartmentPresenter(this);
    }

    @Override
    public void initView() {
        // Opens the search screen in user mode with an empty type and no visiting-card flag.
        mBinding.llSearch.setOnClickListener(v -> {
            Intent intent = new Intent(this, DepartmentMemberSearchActivity.class);
            intent.putExtra("type", "");
            intent.putExtra("searchType", "user");
            intent.putExtra("isVisitingCard", false);
            startActivity(intent);
        });
        //添加部门员工
        mBinding.tvAddDepartmentMember.setOnClickListener(v -> {
            showAddMemberDialog();
        });
        //添加子部门
        mBinding.tvAddDepartment.setOnClickListener(v -> {
            // Taps before the department data has loaded are ignored, because the parent name and
            // id come from office.
            if (office == null) {
                return;
            }
            Intent intent = new Intent(this, AddDepartmentActivity.class);
            intent.putExtra("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            intent.putExtra("parentDepartmentName", office.getName());
            intent.putExtra("parentDepartmentId", office.getId());
            // Appending "" turns the company grade into the string extra the add screen receives.
            intent.putExtra("grade", UserDataUtil.getCompanyMessageBean().getCompany().getGrade() + "");
            startActivity(intent);
        });
        //部门设置
        mBinding.tvDepartmentSetting.setOnClickListener(v -> {
            // Passes the manager from the latest load, which is null if no load has succeeded yet.
            Intent intent = new Intent(this, DepartmentSettingActivity.class);
            intent.putExtra("id", departmentId);
            intent.putExtra("primaryPersonBean", primaryPersonBean);
            intent.putExtra("isRoot", isRoot);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // Registration lets onResponseEvent receive events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        // Must run before getDepartmentMessage, because the request uses the departmentId this
        // step reads; it also writes to mBinding, so the binding must already exist.
        handleIntent();
        getDepartmentMessage();
        getWatermarkSettings();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        departmentId = intent.getStringExtra("departmentId");
        departmentName = intent.getStringExtra("departmentName");
        showBottom = intent.getBooleanExtra("showBottom", false);
        isRoot = intent.getBooleanExtra("isRoot", false);
        // Bottom bar visibility is set once from the extra and is not changed later on this
        // screen.
        if (showBottom) {
            mBinding.llBottom.setVisibility(View.VISIBLE);
        } else {
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }

    private void getDepartmentMessage() {
        // Falls back to an empty user id when no profile is stored, so the request is still sent.
        String personId = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", departmentId);
        params.put("userId", personId);
        // functionId and applyHideOffice are sent as fixed values on every load.
        params.put("functionId", "2");
        params.put("applyHideOffice", "1");

        // addTokens returns the map that is actually sent, so the result is reassigned.
        params = TokenManager.addTokens(params);

        departmentPresenter.getDepartmentMessage(params);

    }

    private void getWatermarkSettings() {
        String personId = "";
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            personId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }

        // Without a company id no request is made and initWatermark is never called, so the
        // watermark view keeps its layout state.
        if (TextUtils.isEmpty(companyId)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", personId);
        params.put("companyId", companyId);
        params = TokenManager.addTokens(params);

        departmentPresenter.getWatermarkByCompanyId(params);
    }

    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean bean) {
        String deptNameStr = bean.getDeptNameStr();
        // Turns a dash-joined path into a breadcrumb, for example "Head-Sales-East" becomes "Head
        // > Sales > East".
        deptNameStr = deptNameStr.replace("-", " > ");

        mBinding.tvDepartmentLevel.setText(deptNameStr);

        // The member list and the department list are filled independently, so one being null does
        // not stop the other.
        setDepartmentMember(bean);
        setDepartment(bean);
    }

    @Override
    public void getWatermarkByCompanyIdSuccess(WatermarkBean bean) {
        if (bean != null) {
            // Each status is stored as true only when it equals 1. All three watermark pairs are
            // saved, but only the contact pair is read in this file.
            SPUtils.getInstance().putBoolean("key_contact_watermark_lb", bean.getAddressBookWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_contact_watermark_type", bean.getAddressBookWatermark());

            SPUtils.getInstance().putBoolean("key_chat_watermark_lb", bean.getChatWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_chat_watermark_type", bean.getChatWatermark());

            SPUtils.getInstance().putBoolean("key_important_watermark_lb", bean.getImportantWatermarkStatus() == 1);
            SPUtils.getInstance().putInt("key_important_watermark_type", bean.getImportantWatermark());
            initWatermark();
        }
    }

    private void initWatermark() {
        boolean lb = SPUtils.getInstance().getBoolean("key_contact_watermark_lb", false);
        // Defaults to type 1 when no type has been saved.
        int position = SPUtils.getInstance().getInt("key_contact_watermark_type", 1);
        if (lb) {
            // Builds the drawable for the saved type, with text 14sp converted to pixels, in
            // waterColor over a transparent background.
            WaterMarkDrawable drawable = BitmapUtils.generateWaterMarkDrawable(position, getResources().getColor(R.color.waterColor), DensityUtil.sp2px(this, 14), getResources().getColor(R.color.transparent));
            mBinding.rlWatermark.setBackground(drawable);
            mBinding.rlWatermark.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlWatermark.setVisibility(View.GONE);
        }
    }

    private void setDepartmentMember(DepartmentMessageBean bean) {
        // A null list shows the empty icon and leaves any earlier adapter in place. An empty but
        // non-null list hides the icon and shows an adapter with no rows.
        memberList = bean.getUserList();
        if (memberList == null) {
            //为空
            mBinding.ivEmptyMember.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.ivEmptyMember.setVisibility(View.GONE);
        // A new adapter is created on every load, so a reload replaces the list rather than
        // updating it.
        organizationDepartmentMemberAdapter = new OrganizationDepartmentMemberAdapter(this, memberList);
        organizationDepartmentMemberAdapter.setOnMemberClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewMember.setLayoutManager(manager);
        mBinding.recyclerviewMember.setAdapter(organizationDepartmentMemberAdapter);
        // Stops the RecyclerView from handling nested scrolling itself.
        mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
    }

    private void setDepartment(DepartmentMessageBean bean) {
        // The manager and office are assigned before the null check, so they update even when the
        // sub-department list is null.
        primaryPersonBean = bean.getPrimaryPerson();
        officeList = bean.getOfficeList();
        office = bean.getOffice();
        if (officeList == null) {
            //为空
            mBinding.ivEmptyDepartment.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.ivEmptyDepartment.setVisibility(View.GONE);

        organizationDepartmentAdapter = new OrganizationDepartmentAdapter(this, officeList);
        organizationDepartmentAdapter.setOnDepartmentClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewDepartment.setLayoutManager(manager);
        mBinding.recyclerviewDepartment.setAdapter(organizationDepartmentAdapter);
        mBinding.recyclerviewDepartment.setNestedScrollingEnabled(false);
    }

    @Override
    public void failure() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onDepartmentClick(int position) {
        // position indexes officeList, the same list handed to the department adapter.
        DepartmentMessageBean.OfficeListDTO officeListDTO = officeList.get(position);
        Intent intent = new Intent(this, OrganizationStructureDepartmentActivity.class);
        intent.putExtra("departmentId", officeListDTO.getId());
        intent.putExtra("departmentName", officeListDTO.getName());
        // The bottom-bar setting carries down to the child, but isRoot is always false for it.
        intent.putExtra("showBottom", showBottom);
        intent.putExtra("isRoot", false);
        startActivity(intent);
    }

    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean) {
        String id = userListBean.getId();
        String name = userListBean.getName();
        Intent intent = new Intent();
        intent.putExtra("userId", id);
        intent.putExtra("userName", name);
        // The member's own department is passed as the parent id for the detail screen.
        intent.putExtra("parentDepartmentId", departmentId);
        intent.setClass(this, DepartmentMemberDetailActivity.class);
        startActivity(intent);
    }

    private void showAddMemberDialog() {
        // Builds a 300 by 270 dp dialog that closes on an outside touch or the back key.
        dialogAddMember = new CustomDialog.Builder(this).style(R.style.Dialog).heightDimenRes(R.dimen.dp270)
                .widthDimenRes(R.dimen.dp300).cancelTouchout(true).cancelAble(true)
                .view(R.layout.dialog_add_member)
                .build();
        View contentView = dialogAddMember.getContentView();
        TextView tvByInput = contentView.findViewById(R.id.tv_add_input);//输入添加
        TextView tvByContact = contentView.findViewById(R.id.tv_add_by_contact);//手机通讯录
        TextView tvByFriend = contentView.findViewById(R.id.tv_add_by_friends);//朋友列表中选择

        dialogAddMember.show();

        tvByInput.setOnClickListener(v -> {
            // Each option dismisses the dialog first, so it is not left open behind the next
            // screen.
            dialogAddMember.dismiss();
            Intent intent = new Intent(this, AddDepartmentMemberActivity.class);
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentName", departmentName);
            startActivity(intent);
        });

        tvByContact.setOnClickListener(v -> {
            dialogAddMember.dismiss();
            checkReadPhoneContactPermission();
        });

        tvByFriend.setOnClickListener(v -> {
            dialogAddMember.dismiss();

            Intent intent = new Intent(this, ChooseChatMemberActivity.class);
            // Opens friend selection in single-select mode, with the fixed status value 700 and
            // this department's id and name.
            intent.putExtra("chooseMemberStatus", 700);
            intent.putExtra("multiSelect", false);
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentName", departmentName);
            startActivity(intent);
        });

    }

    private void checkReadPhoneContactPermission() {
        // The explanation dialog appears only when the permission is missing, but the request
        // below runs in both cases.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.READ_CONTACTS)) {
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_contact), "用于组织架构中添加手机通讯录联系人使用");
        }
        XXPermissions.with(this).permission(Manifest.permission.READ_CONTACTS).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // Continues only when every requested permission is granted, then opens contact
                // import with addType 2 for this department.
                if (all) {
                    Intent intent = new Intent(OrganizationStructureDepartmentActivity.this, AddFriendByContactActivity.class);
                    intent.putExtra("addType", 2);
                    intent.putExtra("departmentId", departmentId);
                    intent.putExtra("departmentName", departmentName);
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // A permanent denial shows the settings guide dialog. Otherwise the explanation
                // dialog shown earlier is closed.
                if (never) {
                    PermissionsGuideUtils.showCommonPermissionDialog(OrganizationStructureDepartmentActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.contact, permissions);
                } else {
                    AlertDialogUtil.dismissPermissionDialog(OrganizationStructureDepartmentActivity.this);
                }
            }
        });
    }

    /**
     * Subscribes to Object, so every posted event arrives here and is filtered by type.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)//在ui线程执行
    public void onResponseEvent(Object event) {
        if (event instanceof OrganizationStructureDepartmentEvent) {
            // Reloads the same department, which rebuilds both adapters in the success callback.
            getDepartmentMessage();
        }
    }

}
