/*
 * Shows and edits one department's settings: name, type, leader, positions, the hide and disable
 * switches, and deletion. initData reads the intent, sets up the position list, and asks
 * DepartmentSettingPresenter for the user's permissions and the department type list. When
 * permissions arrive, getUserOfficePermissionsSuccess turns them into boolean flags and visible
 * rows, then loads the department details. getDepartmentMessageSuccess fills the form and the
 * position list from those details. Switch selection, picker choices and scope results stay in
 * local fields until the save button sends them in one updateOffice call, while position add, edit
 * and delete calls reload the details when they succeed.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.event.DepartmentSettingEvent;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.databinding.ActivityDepartmentSettingBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.DepartmentSettingContract;
import com.evlaro.android.mvp.presenter.DepartmentSettingPresenter;
import com.evlaro.android.ui.activity.organization.OrganizationChooseNoDepartmentActivity;
import com.evlaro.android.ui.adapter.AddPositionAdapter;
import com.evlaro.android.utils.KeyBoardUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view callback and as the position list's click listener. Every request
 * map passes through TokenManager.addTokens before it reaches the presenter.
 */
public class DepartmentSettingActivity extends BaseBindingActivity<ActivityDepartmentSettingBinding> implements DepartmentSettingContract.View, AddPositionAdapter.OnPositionClickListener {

    /**
     * Given to AddPositionAdapter when the adapter is built. getDepartmentMessageSuccess refills
     * it in place with clear and addAll, followed by notifyDataSetChanged.
     */
    List<DepartmentMessageBean.PositionListDTO> positionList = new ArrayList<>();
    /**
     * Filled only by getDepartmentTypeListSuccess. Until then it is empty, and
     * showDepartmentTypeDialog refuses to open.
     */
    List<DepartmentTypeBean> departmentTypeBeans = new ArrayList<>();

    /**
     * Read from the intent extra "id". It is sent as "id" and/or "officeId" in every request this
     * screen makes.
     */
    private String departmentId;
    private DepartmentSettingPresenter departmentSettingPresenter;
    private AddPositionAdapter addPositionAdapter;
    /**
     * Set only from the leader picker result (request 1005). When it is non-empty, save sends it
     * as primaryId instead of departmentManagerId.
     */
    private String chooseManageId;
    /**
     * Taken from the intent's primaryPersonBean. It stays null when that extra is absent.
     */
    private String departmentManagerId;
    /**
     * Rebuilt from the office data on each details load, or replaced by a wheel choice. Save
     * refuses to run while it is null.
     */
    private DepartmentTypeBean departmentTypeBean;
    private static final String TAG = "DepartmentSetting";
    private CustomDialog dialogPositionName;
    /**
     * From the intent extra "isRoot", default false. It hides several rows, lets menu operation
     * "20201109001" count, and keeps shortName, code and sort out of the save request.
     */
    private boolean isRoot;
    private DepartmentMessageBean.PrimaryPersonDTO primaryPersonBean;
    private List<PermissionsBean> permissionsBeans = new ArrayList<>();
    /**
     * These permission flags are only ever set to true, in permissionControl, so once granted they
     * stay on for the life of the screen. Click handlers read them at click time, so handlers
     * wired in initView follow flags that are set later.
     */
    private boolean addPositionPermission;
    private boolean setDepartmentLeaderPermission;
    private boolean deletePositionPermission;
    private boolean editPositionPermission;
    private boolean editParentDepartmentPermission;
    private boolean deleteDepartmentPermission;
    private boolean editDepartmentNamePermission;
    /**
     * The display code maps 1 to "hide from everyone" and 2 to "allow chosen departments/people".
     * Save sends the allow lists only for type 2. It defaults to 1 when neither the details nor
     * the scope screen supply a value.
     */
    private int hideOfficeType = 1;

    /**
     * Opaque strings handed to InvisibleScopeActivity and taken back from its result unchanged.
     * The hideOffice pair belongs to the hide-department switch and the hideUserNumber pair to the
     * hide-member-count switch.
     */
    private String hideOfficeAllowOfficesStr, hideOfficeAllowUsersStr;
    private String hideUserNumberAllowOfficesStr, hideUserNumberAllowUsersStr;
    private int hideUserNumberType = 1;

    private boolean invisibleMemberPhonePermission;//屏蔽部门人员及手机号
    private boolean invisibleDepartmentPermission;//屏蔽部门可见
    private boolean invisiblePersonNumberPermission;//屏蔽部门人数可见
    private boolean forbiddenDepartmentPermission;//禁用部门

    private String parentOfficeId;
    /**
     * Serialized into the leader picker's bundle as "officeLevelList".
     */
    private ArrayList<OfficeLevelBean> officeLevelList = new ArrayList<>();

    /**
     * DataBindingUtil.setContentView both inflates the layout and attaches it as the activity
     * content, returning the generated binding.
     */
    @Override
    public ActivityDepartmentSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_department_setting);
    }

    /**
     * The presenter gets this activity as its view, so results come back through the *Success and
     * failure callbacks below.
     */
    @Override
    public void initPresenter() {
        departmentSettingPresenter = new DepartmentSettingPresenter(this);
    }

    @Override
    public String returnTitle() {
        return "部门设置";
    }

    /**
     * Only wires listeners here. No data is loaded yet; permissions and details arrive later
     * through initData.
     */
    @Override
    public void initView() {
        mBinding.recyclerview.setNestedScrollingEnabled(false);

        // Without the leader permission the tap is ignored silently; other gated controls show a
        // toast instead. The choice comes back in onActivityResult under request code 1005.
        mBinding.tvDepartmentLeader.setOnClickListener(v -> {
            if (!setDepartmentLeaderPermission) {
                return;
            }
            Intent intent = new Intent(this, OrganizationChooseNoDepartmentActivity.class);
            intent.putExtra("departmentId", departmentId);
            Bundle bundle = new Bundle();
            // Both departmentId and parentDepartmentId carry this department's own id.
            intent.putExtra("parentDepartmentId", departmentId);
            bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
            bundle.putSerializable("officeLevelList", officeLevelList);
            intent.putExtras(bundle);
            // Single selection, which matches onActivityResult reading only the first returned
            // member.
            intent.putExtra("multiSelect", false);
            startActivityForResult(intent, 1005);
        });
        // The type picker has no permission check; it only needs the type list to have loaded.
        mBinding.tvDepartmentType.setOnClickListener(v -> showDepartmentTypeDialog());

        // The scope screen opens with the current hide-department type and allow lists. Its result
        // comes back under request code 1006.
        mBinding.llInvisibleDepartmentScope.setOnClickListener(v -> {
            if (!invisibleDepartmentPermission) {
                return;
            }
            Intent intent = new Intent(this, InvisibleScopeActivity.class);
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentMessage", hideOfficeAllowOfficesStr);
            intent.putExtra("memberMessage", hideOfficeAllowUsersStr);
            intent.putExtra("hideType", hideOfficeType);
            startActivityForResult(intent, 1006);
        });
        //隐藏部门人数
        mBinding.llDepartmentNumberScope.setOnClickListener(v -> {
            if (!invisiblePersonNumberPermission) {
                return;
            }
            Intent intent = new Intent(this, InvisibleScopeActivity.class);
            intent.putExtra("departmentId", departmentId);
            intent.putExtra("departmentMessage", hideUserNumberAllowOfficesStr);
            intent.putExtra("memberMessage", hideUserNumberAllowUsersStr);
            intent.putExtra("hideType", hideUserNumberType);
            startActivityForResult(intent, 1007);
        });

        //查看职位列表
        mBinding.rlAddPosition.setOnClickListener(view -> {
            if (!addPositionPermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            Intent intent = new Intent(this, PositionListActivity.class);
            intent.putExtra("officeName", mBinding.etDepartmentName.getText().toString().trim());
            intent.putExtra("primaryId", departmentManagerId);
            intent.putExtra("id", departmentId);
            startActivity(intent);
        });

        //控制隐藏部门人员及手机号
        mBinding.switchButtonPhoneControl.setOnClickListener(v -> {
            if (!invisibleMemberPhonePermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            if (mBinding.switchButtonPhoneControl.isSelected()) {
                mBinding.switchButtonPhoneControl.setSelected(false);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonPhoneControl" + "false");
            } else {
                mBinding.switchButtonPhoneControl.setSelected(true);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonPhoneControl" + "true");
            }
        });

        //控制隐藏部门可见
        mBinding.switchButtonDepartmentControl.setOnClickListener(v -> {
            if (!invisibleDepartmentPermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            if (mBinding.switchButtonDepartmentControl.isSelected()) {
                mBinding.switchButtonDepartmentControl.setSelected(false);
                invisibleDepartmentControl(false);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonDepartmentControl" + "false");
            } else {
                mBinding.switchButtonDepartmentControl.setSelected(true);
                invisibleDepartmentControl(true);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonDepartmentControl" + "true");
            }
        });

        //控制隐藏部门人数
        mBinding.switchButtonNumberControl.setOnClickListener(v -> {
            if (!invisiblePersonNumberPermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            if (mBinding.switchButtonNumberControl.isSelected()) {
                mBinding.switchButtonNumberControl.setSelected(false);
                invisibleDepartmentMemberCountControl(false);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonNumberControl" + "false");
            } else {
                mBinding.switchButtonNumberControl.setSelected(true);
                invisibleDepartmentMemberCountControl(true);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonNumberControl" + "true");
            }
        });

        //控制禁用部门
        mBinding.switchButtonDepartmentForbiddenControl.setOnClickListener(v -> {
            if (!forbiddenDepartmentPermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            if (mBinding.switchButtonDepartmentForbiddenControl.isSelected()) {
                mBinding.switchButtonDepartmentForbiddenControl.setSelected(false);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonDepartmentForbiddenControl" + "false");
            } else {
                mBinding.switchButtonDepartmentForbiddenControl.setSelected(true);
                Log.e(TAG, "onCheckedChanged: " + "switchButtonDepartmentForbiddenControl" + "true");
            }
        });


        // Deletion always goes through a confirmation dialog first.
        mBinding.btDeleteDepartment.setOnClickListener(v -> {
            if (!deleteDepartmentPermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            showDeleteDepartment();
        });
        // A null argument puts the shared position dialog into add mode.
        mBinding.llAddPosition.setOnClickListener(v -> {
            if (!addPositionPermission) {
                ToastUtils.show("暂无权限操作");
                return;
            }
            showAddOrEditPositionDialog(null);
        });

        //保存部门设置
        mBinding.tvSave.setOnClickListener(v -> updateDepartmentMessage());
    }

    /**
     * Order matters here. handleIntent must run first because handleRootUI reads isRoot and the
     * requests read departmentId. initList must run before any response arrives, because
     * getDepartmentMessageSuccess uses addPositionAdapter.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        handleIntent();
        handleRootUI();
        initList();
        getPermissionOfficeMessage();
        getDepartmentType();
    }

    /**
     * If primaryPersonBean is present, its name fills the leader field and its id becomes
     * departmentManagerId. Otherwise both are left untouched.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        departmentId = intent.getStringExtra("id");
        primaryPersonBean = (DepartmentMessageBean.PrimaryPersonDTO) intent.getSerializableExtra("primaryPersonBean");
        isRoot = intent.getBooleanExtra("isRoot", false);
        if (primaryPersonBean != null) {
            mBinding.tvDepartmentLeader.setText(primaryPersonBean.getName());
            departmentManagerId = primaryPersonBean.getId();
        }
    }

    /**
     * Hides the parent, short name, code, sort, visibility, disable and delete rows for the root
     * department. permissionControl runs later and can set llDepartmentVisibleRoot and
     * llDepartmentForbiddenRoot back to VISIBLE.
     */
    private void handleRootUI() {
        if (isRoot) {
            mBinding.llDepartmentParentRoot.setVisibility(View.GONE);
            mBinding.llDepartmentShortRoot.setVisibility(View.GONE);
            mBinding.llDepartmentCodeRoot.setVisibility(View.GONE);
            mBinding.llDepartmentSortRoot.setVisibility(View.GONE);
            mBinding.llDepartmentVisibleRoot.setVisibility(View.GONE);
            mBinding.llDepartmentForbiddenRoot.setVisibility(View.GONE);
            mBinding.llDepartmentDeleteRoot.setVisibility(View.GONE);
        }
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        addPositionAdapter = new AddPositionAdapter(this, positionList);
        mBinding.recyclerview.setAdapter(addPositionAdapter);
        addPositionAdapter.setOnPositionClickListener(this);
    }

    //权限查询
    private void getPermissionOfficeMessage() {
        String companyId = UserDataUtil.getCompanyMessageBean().getCompany() != null
                ? UserDataUtil.getCompanyMessageBean().getCompany().getId() : "";
        HashMap<String, String> params = new HashMap<>();
        params.put("officeId", departmentId);
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("companyId", companyId);
        params.put("functionId", "2");
        HashMap<String, String> map = TokenManager.addTokens(params);
        departmentSettingPresenter.getUserOfficePermissions(map);
    }

    //查询部门类型
    private void getDepartmentType() {
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> map = TokenManager.addTokens(hashMap);
        departmentSettingPresenter.getDepartmentTypeList(map);
    }

    /**
     * A null list leaves every flag unchanged but still loads the details. Details are requested
     * only after permissions so that getDepartmentMessageSuccess sees the final flags, both for
     * addPositionAdapter.setPermission and when it hides rows that permissionControl had just
     * shown.
     */
    @Override
    public void getUserOfficePermissionsSuccess(List<PermissionsBean> permissionsBeans) {
        this.permissionsBeans.clear();
        if(permissionsBeans!=null){
            this.permissionsBeans.addAll(permissionsBeans);
            permissionControl(permissionsBeans);
        }
        //查询部门信息
        queryPositionMessage();
    }

    /**
     * userId is sent as "" when no personal info is stored. This is also the reload path after
     * position changes and after a DepartmentSettingEvent.
     */
    private void queryPositionMessage() {
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", departmentId);
        hashMap.put("userId", userId);
        HashMap<String, String> map = TokenManager.addTokens(hashMap);
        departmentSettingPresenter.getDepartmentMessage(map);
    }

    /**
     * Each call overwrites the form with server values. A reload after a position change therefore
     * replaces any unsaved edits to the name, short name, code, switches and department type.
     */
    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        // The list is replaced by the response's positions, so a deleted last position leaves it.
        positionList.clear();
        if (departmentMessageBean.getPositionList() != null) {
            positionList.addAll(departmentMessageBean.getPositionList());
        }
        addPositionAdapter.setPermission(deletePositionPermission, editPositionPermission);
        addPositionAdapter.notifyDataSetChanged();

        final String name = departmentMessageBean.getDeptNameStr();
        if (name != null) {
            // Only the last dash-separated segment is shown: "Head-Sales-East" shows "East", and a
            // name with no dash shows whole. For "-" split drops the trailing empty strings and
            // returns a zero-length array, which the length check skips.
            final String[] split = name.split("-");
            if (split != null && split.length > 0) {
                mBinding.etDepartmentName.setText(split[split.length - 1]);
            }
        }

        // An empty parent name leaves the field's previous text in place.
        if (!TextUtils.isEmpty(departmentMessageBean.getParentOfficeName())) {
            mBinding.tvParentDepartment.setText(departmentMessageBean.getParentOfficeName());
        }

        parentOfficeId = departmentMessageBean.getParentOfficeId();

        if (departmentMessageBean.getOffice() != null) {
            DepartmentMessageBean.OfficeDTO officeDTO = departmentMessageBean.getOffice();
            if (!TextUtils.isEmpty(officeDTO.getShortName())) {
                mBinding.etDepartmentNameShort.setText(officeDTO.getShortName());
            }
            if (!TextUtils.isEmpty(officeDTO.getCode())) {
                mBinding.etDepartmentCode.setText(officeDTO.getCode());
            }
            // A negative sort leaves the sort field as it was; 0 and above are shown as text.
            if (officeDTO.getSort() >= 0) {
                mBinding.etDepartmentSortCode.setText(officeDTO.getSort() + "");
            }

            //控制隐藏部门人员及手机号
            if (!TextUtils.isEmpty(officeDTO.getHideUser())) {
                if (officeDTO.getHideUser().trim().equals("0")) {
                    mBinding.switchButtonPhoneControl.setSelected(false);
                } else {
                    mBinding.switchButtonPhoneControl.setSelected(true);
                }
            }

            //控制隐藏部门
            if (!TextUtils.isEmpty(officeDTO.getHideOfficeId()) && !officeDTO.getHideOfficeId().equals(officeDTO.getId())) {
                mBinding.llInvisibleDepartment.setVisibility(View.GONE);
                mBinding.tvInvisibleDepartment.setVisibility(View.GONE);
            } else {
                // useable "0" means off with no scope row; anything else loads the type and allow
                // lists. A type other than 1 or 2 leaves the scope text unchanged.
                if (!TextUtils.isEmpty(officeDTO.getUseable())) {
                    if (officeDTO.getUseable().trim().equals("0")) {
                        mBinding.switchButtonDepartmentControl.setSelected(false);
                        mBinding.llInvisibleDepartmentScope.setVisibility(View.GONE);
                    } else {
                        mBinding.switchButtonDepartmentControl.setSelected(true);
                        mBinding.llInvisibleDepartmentScope.setVisibility(View.VISIBLE);
                        hideOfficeType = officeDTO.getHideOfficeType();
                        hideOfficeAllowOfficesStr = officeDTO.getHideOfficeAllowOfficesStr();
                        hideOfficeAllowUsersStr = officeDTO.getHideOfficeAllowUsersStr();
                        if (officeDTO.getHideOfficeType() == 1) {
                            mBinding.tvDepartmentScope.setText("向所有人和部门隐藏");
                        } else if (officeDTO.getHideOfficeType() == 2) {
                            mBinding.tvDepartmentScope.setText("允许指定部门/人可见");
                        }
                    }
                }
            }
            //控制隐藏部门人数
            if (officeDTO.getHideUserNumberStatus() == 0) {
                mBinding.switchButtonNumberControl.setSelected(false);
                mBinding.llDepartmentNumberScope.setVisibility(View.GONE);
            } else {
                mBinding.switchButtonNumberControl.setSelected(true);
                mBinding.llDepartmentNumberScope.setVisibility(View.VISIBLE);
                hideUserNumberType = officeDTO.getHideUserNumberType();
                hideUserNumberAllowOfficesStr = officeDTO.getHideUserNumberAllowOfficesStr();
                hideUserNumberAllowUsersStr = officeDTO.getHideUserNumberAllowUsersStr();
                if (officeDTO.getHideUserNumberType() == 1) {
                    mBinding.tvDepartmentNumberScope.setText("向所有人和部门隐藏");
                } else if (officeDTO.getHideUserNumberType() == 2) {
                    mBinding.tvDepartmentNumberScope.setText("允许指定部门/人可见");
                }
            }

            //控制禁用部门
            if (officeDTO.getForbidden() == 0) {
                mBinding.switchButtonDepartmentForbiddenControl.setSelected(false);
            } else {
                mBinding.switchButtonDepartmentForbiddenControl.setSelected(true);
            }

            // Built from the office so save has a label id even if the user never opens the wheel
            // picker.
            departmentTypeBean = new DepartmentTypeBean();
            departmentTypeBean.setId(departmentMessageBean.getOffice().getOfficeLabelId());
            departmentTypeBean.setLabel(departmentMessageBean.getOffice().getLabel());
            // The label is only shown together with the level
            mBinding.tvDepartmentType.setText(
                    !TextUtils.isEmpty(departmentMessageBean.getOffice().getLevel()) ?
                            departmentMessageBean.getOffice().getLevel() + "级" + " " +
                                    (!TextUtils.isEmpty(departmentMessageBean.getOffice().getLabel()) ?
                                            departmentMessageBean.getOffice().getLabel() : "") : "");
        }
    }

    /**
     * The name field starts non-focusable and becomes editable only if operation "6" is found.
     * Only entries whose trimmed menuId is "100" and functionId is "2" are examined.
     */
    private void permissionControl(List<PermissionsBean> permissionsBeans) {
        if (permissionsBeans == null) return;
        mBinding.etDepartmentName.setFocusable(false);
        for (PermissionsBean permission : permissionsBeans) {
            if (permission == null) continue;
            if (permission.getMenuId().trim().equals("100") && permission.getFunctionId().trim().equals("2")) {
                List<PermissionsBean.MenuOprBean> menuOpr = permission.getMenuOpr();
                if (menuOpr == null) continue;
                // Each operation id raises one flag and reveals its controls. Ids that match
                // nothing are ignored, and a repeated id sets the same flag again with no further
                // effect.
                for (PermissionsBean.MenuOprBean bean : menuOpr) {
                    if (bean == null) continue;
                    // Besides unlocking the field, this moves focus into it.
                    if (bean.getId().equals("6")) {
                        Log.e(TAG, "permissionControl: 存在修改部门名称的权限");
                        mBinding.etDepartmentName.setFocusable(true);
                        mBinding.etDepartmentName.setFocusable(true);
                        mBinding.etDepartmentName.setCursorVisible(true);
                        mBinding.etDepartmentName.setFocusableInTouchMode(true);
                        mBinding.etDepartmentName.requestFocus();
                        editDepartmentNamePermission = true;
                    }
                    // Revealing the delete button here is the only place its visibility is set to
                    // VISIBLE.
                    if (bean.getId().equals("5")) {
                        Log.e(TAG, "permissionControl: 删除部门名称");
                        mBinding.btDeleteDepartment.setVisibility(View.VISIBLE);
                        deleteDepartmentPermission = true;
                    }
                    if (bean.getId().equals("8")) {
                        Log.e(TAG, "permissionControl: 存在添加职位的权限");
                        mBinding.ivAddPositionSelect.setVisibility(View.VISIBLE);
                        addPositionPermission = true;
                    }
                    if (bean.getId().equals("7")) {
                        Log.e(TAG, "permissionControl: 存在设置部门负责人的权限");
                        mBinding.ivDepartmentLeader.setVisibility(View.VISIBLE);
                        setDepartmentLeaderPermission = true;
                    }
                    if (bean.getId().equals("9")) {
                        Log.e(TAG, "permissionControl: 存在删除职位的权限");
                        deletePositionPermission = true;
                    }
                    if (bean.getId().equals("10")) {
                        Log.e(TAG, "permissionControl: 存在修改职位的权限");
                        editPositionPermission = true;
                    }
                    if (bean.getId().equals("157")) {
                        Log.e(TAG, "permissionControl: 修改上级部门");
                        // Makes the parent-department row clickable.
                        mBinding.rlUpDepartment.setClickable(true);
                        editParentDepartmentPermission = true;
                    }

                    // Shows the phone-hiding row. save sends hideUser only while llInvisiblePhones
                    // is visible.
                    if (bean.getId().equals("158")) {
                        Log.e(TAG, "permissionControl: 隐藏部门人员及手机号");
                        mBinding.llDepartmentPhoneRoot.setVisibility(View.VISIBLE);
                        mBinding.llInvisiblePhones.setVisibility(View.VISIBLE);
                        mBinding.tvInvisiblePhoneDesc.setVisibility(View.VISIBLE);
                        invisibleMemberPhonePermission = true;
                    }

                    // Shows the hide-department row. getDepartmentMessageSuccess may hide it again
                    // when hideOfficeId points elsewhere.
                    if (bean.getId().equals("159")) {
                        Log.e(TAG, "permissionControl: 隐藏部门");
                        mBinding.llDepartmentVisibleRoot.setVisibility(View.VISIBLE);
                        mBinding.llInvisibleDepartment.setVisibility(View.VISIBLE);
                        mBinding.tvInvisiblePhoneDesc.setVisibility(View.VISIBLE);
                        invisibleDepartmentPermission = true;
                    }

                    // This operation only counts for the root department. On other departments the
                    // member-count row stays as the layout defines it, and save checks that row's
                    // visibility.
                    if (bean.getId().equals("20201109001") && isRoot) {
                        Log.e(TAG, "permissionControl: 隐藏人数");
                        mBinding.llDepartmentNumberRoot.setVisibility(View.VISIBLE);
                        mBinding.llInvisibleNumber.setVisibility(View.VISIBLE);
                        mBinding.tvDepartmentNumberDesc.setVisibility(View.VISIBLE);
                        invisiblePersonNumberPermission = true;
                    }

                    // Shows the disable row, which save checks before sending "forbidden".
                    if (bean.getId().equals("20201109003")) {
                        Log.e(TAG, "permissionControl: 禁用部门");
                        mBinding.llDepartmentForbiddenRoot.setVisibility(View.VISIBLE);
                        mBinding.llForbiddenDepartment.setVisibility(View.VISIBLE);
                        mBinding.tvForbiddenDepartment.setVisibility(View.VISIBLE);
                        forbiddenDepartmentPermission = true;
                    }
                }
            }
        }
    }


    /**
     * Only resultCode 2000 is handled; any other result, such as backing out, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2000) {
            // The picker runs in single-select mode, so the first member is the choice. Its id is
            // held in chooseManageId and sent as primaryId on save.
            if (requestCode == 1005) {
                ArrayList<SwitchMessageBean> chooseMemberBean = (ArrayList<SwitchMessageBean>) data.getSerializableExtra("hasChooseMemberList");
                if (chooseMemberBean != null && chooseMemberBean.size() > 0) {
                    SwitchMessageBean member = chooseMemberBean.get(0);
                    String name = member.getName();
                    chooseManageId = member.getId();
                    mBinding.tvDepartmentLeader.setText(name);
                }
            }

            if (requestCode == 1006) {
                // A missing "hideType" extra falls back to 1. Any value other than 1 shows the
                // "allow chosen" text.
                hideOfficeType = data.getIntExtra("hideType", 1);
                hideOfficeAllowOfficesStr = data.getStringExtra("departmentMessage");
                hideOfficeAllowUsersStr = data.getStringExtra("memberMessage");
                if (hideOfficeType == 1) {
                    mBinding.tvDepartmentScope.setText("向所有人和部门隐藏");
                } else {
                    mBinding.tvDepartmentScope.setText("允许指定部门/人可见");
                }

            }
            // Same as 1006, but for the member-count scope fields.
            if (requestCode == 1007) {
                hideUserNumberAllowOfficesStr = data.getStringExtra("departmentMessage");
                hideUserNumberAllowUsersStr = data.getStringExtra("memberMessage");
                hideUserNumberType = data.getIntExtra("hideType", 1);
                if (hideUserNumberType == 1) {
                    mBinding.tvDepartmentNumberScope.setText("向所有人和部门隐藏");
                } else {
                    mBinding.tvDepartmentNumberScope.setText("允许指定部门/人可见");
                }
            }
        }
    }

    /**
     * Only toggles the scope row; the caller has already set the switch state.
     */
    private void invisibleDepartmentControl(boolean isInvisible) {
        if (isInvisible) {
            mBinding.llInvisibleDepartmentScope.setVisibility(View.VISIBLE);
        } else {
            mBinding.llInvisibleDepartmentScope.setVisibility(View.GONE);
        }
    }

    private void invisibleDepartmentMemberCountControl(boolean isInvisible) {
        if (isInvisible) {
            mBinding.llDepartmentNumberScope.setVisibility(View.VISIBLE);
        } else {
            mBinding.llDepartmentNumberScope.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter callback for a row's more action. It opens the edit/delete sheet for that position.
     */
    @Override
    public void handleMore(DepartmentMessageBean.PositionListDTO positionListDTO, int position) {
        //选择编辑或删除
        showEditOrDeletePositionDialog(positionListDTO);
    }

    /**
     * If the type list has not loaded yet, shows a wait toast and returns. The wheel index equals
     * the list index, so getCurrentItem maps straight to departmentTypes.get.
     */
    private void showDepartmentTypeDialog() {
        if (departmentTypeBeans == null || departmentTypeBeans.size() == 0) {
            ToastUtils.show("数据填充中...");
            return;
        }
        Dialog departmentDialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choose2, null);
        WheelView departmentWheelView = inflate.findViewById(R.id.wheelView);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        departmentDialog.setContentView(inflate);
        Window window = departmentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        departmentDialog.show();
        departmentWheelView.setCyclic(false);
        tvCancel.setOnClickListener(v -> {
            departmentDialog.dismiss();
        });
        // Shows "level级 label", for example level 2 and label Sales gives "2级 Sales". This matches
        // the format getDepartmentMessageSuccess uses when a level is present.
        tvSure.setOnClickListener(v -> {
            int item = departmentWheelView.getCurrentItem();
            departmentTypeBean = departmentTypeBeans.get(item);
            mBinding.tvDepartmentType.setText(departmentTypeBean.getLevel() + "级 " + departmentTypeBean.getLabel());
            departmentDialog.dismiss();
        });
        // Rebuilds the wheel text as "level-label" each time the dialog opens, for example
        // "2-Sales".
        for (DepartmentTypeBean bean : departmentTypeBeans) {
            bean.setLevelAndLabel(bean.getLevel() + "-" + bean.getLabel());
        }
        departmentWheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return departmentTypeBeans.size();
            }

            @Override
            public Object getItem(int index) {
                return departmentTypeBeans.get(index).getLevelAndLabel();
            }

            @Override
            public int indexOf(Object o) {
                return departmentTypeBeans.indexOf(o);
            }
        });
    }

    /**
     * The edit row and its divider are removed without edit permission, and the delete row without
     * delete permission. With neither permission only cancel remains.
     */
    private void showEditOrDeletePositionDialog(DepartmentMessageBean.PositionListDTO positionListDTO) {
        int animTime = 300;

        Dialog departmentDialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_edit_or_delete_choose, null);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        RelativeLayout rlEdit = inflate.findViewById(R.id.rl_edit);
        RelativeLayout rlDelete = inflate.findViewById(R.id.rl_delete);
        View line = inflate.findViewById(R.id.line);

        if (!editPositionPermission) {
            rlEdit.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!deletePositionPermission) {
            rlDelete.setVisibility(View.GONE);
        }


        departmentDialog.setContentView(inflate);
        Window window = departmentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        departmentDialog.setCanceledOnTouchOutside(true);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        departmentDialog.show();
        // The sheet is dismissed first and the edit dialog opens 300 ms later.
        rlEdit.setOnClickListener(v -> {
            departmentDialog.dismiss();
            new Handler().postDelayed(() -> {
                showAddOrEditPositionDialog(positionListDTO);
            }, animTime);
        });
        rlDelete.setOnClickListener(v -> {
            departmentDialog.dismiss();
            new Handler().postDelayed(() -> {
                showDeletePositionDialog(positionListDTO);
            }, animTime);
        });
        tvCancel.setOnClickListener(v -> {
            departmentDialog.dismiss();
        });

    }

    /**
     * Milliseconds between closing the position dialog and sending its create or edit request.
     */
    private int delayTime = 300;

    /**
     * A null argument means add mode. A non-null position always ends in editPosition, but only a
     * non-empty name pre-fills the field and changes the title. The dialog cannot be cancelled
     * with back, so cancel and confirm are the only ways out.
     */
    private void showAddOrEditPositionDialog(DepartmentMessageBean.PositionListDTO positionListDTO) {
        String content = null;
        Dialog ddialog = new Dialog(this, R.style.AlertDialog_bottom_PopupWindow);
        ddialog.setContentView(R.layout.dialog_position_edit_or_add);
        ddialog.setCancelable(false);
        ddialog.show();

        EditText etPositionName = ddialog.findViewById(R.id.et_position_name);
        final TextView tvCancel = ddialog.findViewById(R.id.tv_left);
        final TextView tvSure = ddialog.findViewById(R.id.tv_right);
        final TextView tvTitle = ddialog.findViewById(R.id.tv_title);
        ImageView ivClear = ddialog.findViewById(R.id.iv_clear);

        etPositionName.requestFocus();
        KeyBoardUtils.openKeybord(etPositionName, this);

        if (positionListDTO != null) {
            String contentss = positionListDTO.getName();
            if (!TextUtils.isEmpty(contentss)) {
                etPositionName.setText(contentss);
                etPositionName.setSelection(contentss.length());
                tvTitle.setText("编辑职位");
                content = contentss;
            }
        }

        // Sets the initial confirm state: enabled with a blue outline only when a name was
        // pre-filled.
        if (TextUtils.isEmpty(content)) {
            tvSure.setEnabled(false);
            tvSure.setBackgroundResource(R.drawable.shape_blue_unable);
            etPositionName.setBackgroundResource(R.drawable.shape_helf_line);
            ivClear.setVisibility(View.INVISIBLE);
        } else {
            tvSure.setEnabled(true);
            tvSure.setBackgroundResource(R.drawable.shape_blue_able);
            etPositionName.setBackgroundResource(R.drawable.shape_blue_line);
            ivClear.setVisibility(View.VISIBLE);
        }

        //添加监听
        etPositionName.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSure.setEnabled(false);
                    tvSure.setBackgroundResource(R.drawable.shape_blue_unable);
                    etPositionName.setBackgroundResource(R.drawable.shape_helf_line);
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    tvSure.setEnabled(true);
                    tvSure.setBackgroundResource(R.drawable.shape_blue_able);
                    etPositionName.setBackgroundResource(R.drawable.shape_blue_line);
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        ivClear.setOnClickListener(v -> {
            etPositionName.setText("");
        });

        tvCancel.setOnClickListener(v -> {
            KeyBoardUtils.closeKeybord(etPositionName, DepartmentSettingActivity.this);
            ddialog.dismiss();
        });

        // The empty check runs on the untrimmed text. createPosition and editPosition trim the
        // name before sending it.
        tvSure.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPositionName.getText().toString())) {
                ToastUtils.show("请输入职位名称");
                return;
            }
            KeyBoardUtils.closeKeybord(etPositionName, DepartmentSettingActivity.this);
            ddialog.dismiss();
            // The text is read when the delayed task runs, not when confirm is tapped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (positionListDTO == null) {
                        createPosition(etPositionName.getText().toString());
                    } else {
                        editPosition(positionListDTO, etPositionName.getText().toString());
                    }
                }
            }, delayTime);
        });
    }


    /**
     * Confirming deletes at once, with no delay. The list refreshes through deletePositionSuccess.
     */
    private void showDeletePositionDialog(DepartmentMessageBean.PositionListDTO positionListDTO) {
        Dialog dialog5 = new Dialog(this, R.style.AlertDialog_PopupWindow);
        dialog5.setContentView(R.layout.dialog_circle_delete);
        dialog5.setCanceledOnTouchOutside(true);
        Window window = dialog5.getWindow();
        // Changes gravity on the window's own attributes object before show, which places the
        // dialog at the bottom.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        dialog5.show();

        TextView tvCancel = dialog5.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog5.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(v -> dialog5.dismiss());
        tvSure.setOnClickListener(v -> {
            dialog5.dismiss();
            deletePosition(positionListDTO);
        });
    }

    /**
     * The neutral button serves as cancel and only dismisses; only the positive button calls
     * deleteDepartment.
     */
    private void showDeleteDepartment() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DepartmentSettingActivity.this);
        alertDialog.setMessage("确定要删除部门吗");
        alertDialog.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            deleteDepartment();
        });
        alertDialog.setNeutralButton("取消", (dialog, which) -> dialog.dismiss());
        alertDialog.create().show();
    }

    /**
     * companyId comes from the stored personal info's company.
     */
    private void deletePosition(DepartmentMessageBean.PositionListDTO positionListDTO) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        params.put("officeId", departmentId);
        params.put("positionId", positionListDTO.getId());
        HashMap<String, String> map = TokenManager.addTokens(params);
        departmentSettingPresenter.deletePosition(map);
    }

    /**
     * handlerId is added only when personal info is stored. The name is sent trimmed.
     */
    private void editPosition(DepartmentMessageBean.PositionListDTO positionListDTO, String inputName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        params.put("officeId", departmentId);
        params.put("positionId", positionListDTO.getId());
        if (UserDataUtil.getPersonaInfoBean() != null) {
            params.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
        }
        params.put("positionName", inputName.trim());
        HashMap<String, String> map = TokenManager.addTokens(params);
        departmentSettingPresenter.editPosition(map);
    }

    /**
     * Checks run in this order: a stored but empty user id returns silently, then an empty name
     * shows a toast, then a missing type shows a toast. No request is sent if any check fails.
     */
    private void updateDepartmentMessage() {
        String handlerId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            handlerId = UserDataUtil.getPersonaInfoBean().getId();
            if (TextUtils.isEmpty(handlerId)) {
                return;
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", departmentId);
        String string = mBinding.etDepartmentName.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastUtils.show("请输入部门名称");
            return;
        }
        map.put("name", string);
        if (departmentTypeBean == null) {
            ToastUtils.show("请选择部门类型");
            return;
        }
        map.put("officeLabelId", departmentTypeBean.getId() + "");
        // A newly picked leader wins; otherwise the leader from the intent is sent, which may be
        // null.
        if (TextUtils.isEmpty(chooseManageId)) {
            map.put("primaryId", departmentManagerId);
        } else {
            map.put("primaryId", chooseManageId);
        }
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("handlerId", handlerId);
        // For the root department these fields are left out entirely. sort is also left out when
        // its field is blank.
        if (!isRoot) {
            map.put("shortName", mBinding.etDepartmentNameShort.getText().toString().trim());
            map.put("code", mBinding.etDepartmentCode.getText().toString().trim());
            String sort = mBinding.etDepartmentSortCode.getText().toString().trim();
            if (!TextUtils.isEmpty(sort)) {
                map.put("sort", sort);
            }
        }
        //控制隐藏部门人员及手机号
        if (mBinding.llInvisiblePhones.getVisibility() == View.VISIBLE) {
            map.put("hideUser", mBinding.switchButtonPhoneControl.isSelected() ? "1" : "0");
        }
        //控制隐藏部门可见
        if (mBinding.llInvisibleDepartment.getVisibility() == View.VISIBLE) {
            map.put("useable", mBinding.switchButtonDepartmentControl.isSelected() ? "1" : "0");
            // Example: switch on with type 2 sends useable "1", hideOfficeType "2" and both allow
            // lists. Type 1 sends only useable and the type. With the switch off only useable "0"
            // is sent.
            if (mBinding.switchButtonDepartmentControl.isSelected()) {
                map.put("hideOfficeType", hideOfficeType + "");
                if (mBinding.switchButtonDepartmentControl.isSelected()) {//为1的时候进行适当传值
                    if (hideOfficeType == 2) {
                        map.put("hideOfficeAllowOfficesStr", hideOfficeAllowOfficesStr);
                        map.put("hideOfficeAllowUsersStr", hideOfficeAllowUsersStr);
                    }
                } else {//传空
                    map.put("hideOfficeAllowOfficesStr", "");
                    map.put("hideOfficeAllowUsersStr", "");
                }
            }
        }

        //控制隐藏部门人数
        if (mBinding.llInvisibleNumber.getVisibility() == View.VISIBLE) {
            map.put("hideUserNumberStatus", mBinding.switchButtonNumberControl.isSelected() ? "1" : "0");
            // Off sends status "0" plus two empty allow lists. On with type 1 sends the status and
            // the type only.
            if (mBinding.switchButtonNumberControl.isSelected()) {
                map.put("hideUserNumberType", hideUserNumberType + "");
                if (hideUserNumberType == 2) {
                    map.put("hideUserNumberAllowOfficesStr", hideUserNumberAllowOfficesStr);
                    map.put("hideUserNumberAllowUsersStr", hideUserNumberAllowUsersStr);
                }
            } else {//传空
                map.put("hideUserNumberAllowOfficesStr", "");
                map.put("hideUserNumberAllowUsersStr", "");
            }
        }

        if (mBinding.llForbiddenDepartment.getVisibility() == View.VISIBLE) {
            map.put("forbidden", mBinding.switchButtonDepartmentForbiddenControl.isSelected() ? "1" : "0");
        }
        HashMap<String, String> map2 = TokenManager.addTokens(map);
        departmentSettingPresenter.updateOffice(map2);
    }

    /**
     * Only the department id and the tokens are sent.
     */
    private void deleteDepartment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", departmentId);
        HashMap<String, String> map0 = TokenManager.addTokens(map);
        departmentSettingPresenter.deleteDepartment(map0);
    }

    //添加职位api
    private void createPosition(String content) {
        List<String> postions = new ArrayList<>();
        postions.add(content.trim());
        HashMap<String, String> params = new HashMap<>();
        params.put("id", departmentId);
        params.put("officeName", mBinding.etDepartmentName.getText().toString().trim());
        params.put("primaryId", TextUtils.isEmpty(departmentManagerId) ? "" : departmentManagerId);
        params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        params.put("officeId", departmentId);
        params.put("positionNames", postions.toString());
        HashMap<String, String> map = TokenManager.addTokens(params);
        departmentSettingPresenter.createPositionInOffice(map);
    }

    @Override
    public void deleteDepartmentSuccess() {

    }

    /**
     * Reloads the whole details response, which also rewrites the form fields.
     */
    @Override
    public void deletePositionSuccess() {
        queryPositionMessage();
    }

    @Override
    public void failure() {

    }

    @Override
    public void editPositionSuccess() {
        queryPositionMessage();
    }

    /**
     * Replaces the list in place, so a picker opened later reads the new types.
     */
    @Override
    public void getDepartmentTypeListSuccess(List<DepartmentTypeBean> departmentTypeBeans) {
        this.departmentTypeBeans.clear();
        this.departmentTypeBeans.addAll(departmentTypeBeans);
    }

    @Override
    public void updateOfficeSuccess() {

    }

    @Override
    public void createPositionInOfficeSuccess() {
        queryPositionMessage();
    }

    /**
     * Subscribed to Object, so every event posted on the default bus arrives here. Only a
     * DepartmentSettingEvent triggers a reload, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(final Object o) {
        if (o instanceof DepartmentSettingEvent) {
            queryPositionMessage();
        }
    }
}
