/*
 * Screen for editing another member's profile: name, work number, whether the phone number is
 * hidden, and a list of department and position rows. initData reads the member id and a
 * permission list from the launching intent and sets feature flags from that list. It then asks
 * the presenter for the member's details, and getMemberDetailSuccess fills the views and builds
 * userPositionBeans, which it hands to the row adapter. Row callbacks handle the rest: delete
 * removes a row; chooseDepartment opens a picker whose result (request 1003) clears the row's
 * position and fetches that department's positions into a cache; choosePosition shows a wheel
 * dialog built from that cache. saveMessage sends the first row as the primary office and
 * position, and sends every later row as a JSON list.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.OfficePositionBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.UserPositionBean;
import com.evlaro.android.databinding.ActivityEditMemberMessageBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.mvp.contract.EditMemberMessageContract;
import com.evlaro.android.mvp.presenter.EditMemberMessagePresenter;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.adapter.MemberPositionAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UIConfigUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//编辑资料
public class EditMemberMessageActivity extends BaseBindingActivity<ActivityEditMemberMessageBinding>
        implements EditMemberMessageContract.View, MemberPositionAdapter.OnMessageItemClickListener {
    private static final String TAG = "EditMemberMessage";
    /**
     * Id of the member being edited, read from the "userId" extra; initData calls equals on it, so
     * the extra must be present.
     */
    private String userId;
    /**
     * Stays null until getMemberDetailSuccess runs, so deleteUser and saveMessage do nothing
     * before the details arrive; the employee-file click also reads it.
     */
    private PersonDetailBean personDetailBean;
    private EditMemberMessagePresenter editMemberMessagePresenter;
    private CustomDialog dialogMemberName;
    /**
     * The same list instance is handed to MemberPositionAdapter, so every change here must be
     * followed by notifyDataSetChanged. Index 0 is the primary office and position; indexes 1 and
     * up are sent as listVo.
     */
    private ArrayList<UserPositionBean> userPositionBeans = new ArrayList<>();
    /**
     * Row whose department picker is open; onActivityResult writes the chosen department into this
     * object when request 1003 returns.
     */
    private UserPositionBean chooseUserPositionBean;
    /**
     * Department id of the latest position-list request; findPositionListByOfficeSuccess files the
     * reply under this key, so the key is whatever id was requested last.
     */
    private String selectDepartmentId;
    /**
     * Cache of position lists keyed by department id; it is filled only through
     * getDepartmentPosition and read by choosePosition.
     */
    private HashMap<String, List<DepartmentMessageBean.PositionListDTO>> positionListHashMap = new HashMap<>();

    private MemberPositionAdapter memberPositionAdapter;
    private ArrayList<PermissionsBean> permissionsBeans;
    /**
     * Set by operation id "13" in permissionControl; false when no permission list is passed.
     */
    private boolean setDepartmentPermission;//修改员工部门
    /**
     * Set by operation id "14" in permissionControl.
     */
    private boolean setPositionPermission;
    /**
     * True only when both the department and position flags are set; it controls whether the
     * add-row control is shown.
     */
    private boolean addPartPositionPermission;//添加兼岗
    private boolean isEditPhone;
    @Override
    public ActivityEditMemberMessageBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_edit_member_message);
    }

    @Override
    public void initPresenter() {
        editMemberMessagePresenter = new EditMemberMessagePresenter(this);
    }

    @Override
    public void initView() {
        // Opens the edit dialog prefilled with the current name; confirming writes the trimmed
        // text back into tvName, which saveMessage later reads.
        mBinding.rlName.setOnClickListener(view -> showEditNameDialog(mBinding.tvName, mBinding.tvName.getText().toString()));
        // The button's selected state is the hide-phone flag; saveMessage sends it as mobileShow
        // "1" when selected and "0" otherwise.
        mBinding.ibInvisiblePhone.setOnClickListener(view -> {
            if (mBinding.ibInvisiblePhone.isSelected()) {
                mBinding.ibInvisiblePhone.setSelected(false);
            } else {
                mBinding.ibInvisiblePhone.setSelected(true);
            }
        });
        mBinding.rlEmployeeFile.setOnClickListener(view -> {
            // Opens the employee file page; dataId is added only when the loaded detail carries
            // user info data.
            Intent intent = new Intent(this, WebContentActivity.class);
            intent.putExtra("employeeId", userId);
            if (personDetailBean.getUserInfoData() != null) {
                intent.putExtra("dataId", personDetailBean.getUserInfoData().getId());
            }
            intent.putExtra("TAG", "employee_file");
            startActivity(intent);
        });
        // The adapter exists only after the details have loaded, so taps before then are ignored
        // rather than adding a row nothing displays.
        mBinding.rlAddPartPosition.setOnClickListener(view -> {
            if (memberPositionAdapter == null) {
                return;
            }
            // A new row is non-main with empty department and position; saveMessage sends it in
            // listVo with empty ids unless the user picks both.
            userPositionBeans.add(new UserPositionBean(false, "", "", "", ""));
            memberPositionAdapter.notifyDataSetChanged();
        });
        mBinding.tvDeleteUser.setOnClickListener(view -> showDeleteDialog());
        mBinding.tvSave.setOnClickListener(view -> saveMessage());
    }

    @Override
    public void initData() {
        uiConfig();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        // Unchecked cast of the caller's serializable extra; a missing extra gives null, and
        // permissionControl then leaves every flag false.
        permissionsBeans = (ArrayList<PermissionsBean>) intent.getSerializableExtra("permissionsBeans");
        permissionControl(permissionsBeans);
        // Computed after permissionControl, because it depends on both flags being set first.
        addPartPositionPermission = setDepartmentPermission && setPositionPermission;
        // Hides the bottom management bar, which holds delete, when the edited member is the
        // signed-in user.
        if (userId.equals(UserDataUtil.getPersonaInfoBean().getId())) {
            mBinding.llBottomManage.setVisibility(View.GONE);
        } else {
            mBinding.llBottomManage.setVisibility(View.VISIBLE);
        }
        if (addPartPositionPermission) {
            mBinding.rlAddPartPosition.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlAddPartPosition.setVisibility(View.GONE);
        }
        // The detail request goes out last, after permissions have decided which controls are
        // visible.
        getUserMessage();
    }
    //UI配置
    public   void   uiConfig(){
       // When the UI config entry exists and has isHidden equal to 1, the employee-file row is
       // hidden; with no entry the row keeps its layout visibility.
       UIConfigBean uiConfigBean= UIConfigUtils.getUIConfigBean(this,"10041");
       if (uiConfigBean!=null){
           if (uiConfigBean.getIsHidden()==1){
               mBinding.rlEmployeeFile.setVisibility(View.GONE);
           }
       }
    }
    private void getUserMessage() {
        // Falls back to an empty company id when company data or its company object is missing.
        String companyId = "";
        if (UserDataUtil.getCompanyMessageBean() != null) {
            if (UserDataUtil.getCompanyMessageBean().getCompany() != null) {
                companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
            }
        }
        String currentUserId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            currentUserId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userInfoId", userId);
        map.put("companyId", companyId);
        map.put("mobileShow", "show");
        map.put("currentUserId", currentUserId);

        // The request map is merged with the token fields by TokenManager, and the merged map goes
        // to the presenter.
        HashMap<String, String> allMaps = TokenManager.addTokens(map);
        editMemberMessagePresenter.getMemberDetail(allMaps);
    }

    private void showDeleteDialog() {
        // Deletion needs confirmation: the positive button dismisses the dialog and then calls
        // deleteUser, and the neutral button only dismisses it.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage("确定要删除员工吗？一般情况下员工离职也应该保留员工信息，请仅在必要时使用删除功能。")
                .setPositiveButton("确定", (di, i) -> {
                    di.dismiss();
                    deleteUser();
                })
                .setNeutralButton("取消", (di, i) -> di.dismiss())
                .create().show();
    }

    private void deleteUser() {
        // Without loaded details there are no company or office ids to send.
        if (personDetailBean == null) {
            return;
        }
        String id = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            id = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        // Company and office ids come from the loaded detail, not from any edited rows.
        map.put("companyId", personDetailBean.getCompany().getId());
        map.put("officeId", personDetailBean.getOffice().getId());
        map.put("userInfoIds", userId);
        map.put("handlerId", id);
        HashMap<String, String> allMap = TokenManager.addTokens(map);
        editMemberMessagePresenter.deleteUser(allMap);
    }

    private void saveMessage() {
        // Validation runs first, so an empty name shows a toast and no request is built.
        if (!checkValue()) {
            return;
        }
        if (personDetailBean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", mBinding.tvName.getText().toString());
        map.put("worknum", mBinding.tvWorkNumber.getText().toString());
        // Uses the same "1" encoding that setUserInfo reads when it sets the toggle.
        String mobileShow = mBinding.ibInvisiblePhone.isSelected() ? "1" : "0";
        map.put("mobileShow", mobileShow);
        map.put("companyId", personDetailBean.getCompany().getId());
        // Example: rows [A/P1 main, B/P2, C/""] give officeId A and positionId P1, plus listVo
        // holding the two entries B/P2 and C/"". With an empty list, officeId and positionId are
        // left out.
        if (userPositionBeans != null && userPositionBeans.size() > 0) {
            map.put("officeId", userPositionBeans.get(0).getDepartmentId());
            map.put("positionId", userPositionBeans.get(0).getPositionId());
        }
        map.put("userInfoId", userId);
        String handlerId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            handlerId = UserDataUtil.getPersonaInfoBean().getId();
        }
        map.put("handlerId", handlerId);

        List<OfficePositionBean> officePositionBeanList = new ArrayList<>();

        // The loop starts at 1 because row 0 has already been sent as officeId and positionId.
        if (userPositionBeans != null && userPositionBeans.size() > 1) {
            for (int i = 1; i < userPositionBeans.size(); i++) {
                UserPositionBean userPositionBean = userPositionBeans.get(i);
                OfficePositionBean officePositionBean = new OfficePositionBean();
                officePositionBean.setOffice(new OfficePositionBean.Office(userPositionBean.getDepartmentId()));
                officePositionBean.setPosition(new OfficePositionBean.Position(userPositionBean.getPositionId()));
                officePositionBeanList.add(officePositionBean);
            }
        }
        // Gson turns the list into a JSON array; with one row or none it serializes as an empty
        // array, so listVo is always present.
        String json = new Gson().toJson(officePositionBeanList);
        map.put("listVo", json);

        HashMap<String, String> allMaps = TokenManager.addTokens(map);
        editMemberMessagePresenter.updateMemberMessage(allMaps);
    }


    @Override
    public void updateMemberMessageSuccess() {

    }

    @Override
    public void getMemberDetailSuccess(PersonDetailBean personDetailBean) {
        // Kept for the company and office ids used later by save and delete.
        this.personDetailBean = personDetailBean;
        setUserInfo(personDetailBean);
    }

    private void setUserInfo(PersonDetailBean personDetailBean) {
        // Empty server fields leave the view's current text unchanged, not cleared.
        if (!TextUtils.isEmpty(personDetailBean.getName())) {
            mBinding.tvName.setText(personDetailBean.getName());
        }
        if (!TextUtils.isEmpty(personDetailBean.getMobile())) {
            mBinding.tvPhone.setText(personDetailBean.getMobile());
        }
        if (!TextUtils.isEmpty(personDetailBean.getNo())) {
            mBinding.tvWorkNumber.setText(personDetailBean.getNo());
        }
        // A missing mobileShow leaves the toggle as it is; after trimming, only "1" selects it.
        if (!TextUtils.isEmpty(personDetailBean.getMobileShow())) {
            if (personDetailBean.getMobileShow().trim().equals("1")) {
                mBinding.ibInvisiblePhone.setSelected(true);
            } else {
                mBinding.ibInvisiblePhone.setSelected(false);
            }
        }
        if (personDetailBean.isUnLogin()) {
            isEditPhone = false;
        } else {
            isEditPhone = true;
        }
        // getOffice is dereferenced directly, while a null position becomes empty id and name
        // strings; for example, office D with no position gives a main row D with position "".
        PersonDetailBean.OfficeDTO office = personDetailBean.getOffice();
        PersonDetailBean.PositionDTO position = personDetailBean.getPosition();
        // The primary office goes first and is flagged as main, which is why saveMessage treats
        // index 0 as the primary pair.
        userPositionBeans.add(new UserPositionBean(true, office.getId(), office.getName(),
                position == null ? "" : position.getId(), position == null ? "" : position.getName()));
        List<PersonDetailBean.MyOfficeAndMainDTO> myOfficeAndMain = personDetailBean.getMyOfficeAndMain();
        if (myOfficeAndMain != null && myOfficeAndMain.size() > 0) {
            for (PersonDetailBean.MyOfficeAndMainDTO myOfficeAndMainDTO : myOfficeAndMain) {
                // Extra rows keep the server's isMainPosition flag, and a null position is
                // replaced with empty strings here as well.
                userPositionBeans.add(new UserPositionBean(myOfficeAndMainDTO.isMainPosition(),
                        myOfficeAndMainDTO.getOffice().getId(), myOfficeAndMainDTO.getOffice().getName(),
                        myOfficeAndMainDTO.getPosition() == null ? "" : myOfficeAndMainDTO.getPosition().getId(),
                        myOfficeAndMainDTO.getPosition() == null ? "" : myOfficeAndMainDTO.getPosition().getName()));
            }
        }
        // Builds a new adapter over the shared list; until this runs, the add-row click and the
        // row callbacks have no adapter.
        refreshPosition();
    }

    @Override
    public void deleteUserSuccess() {

    }

    @Override
    public void findPositionListByOfficeSuccess(DepartmentMessageBean departmentMessageBean) {
        // A null list is not cached, so choosePosition later reports that the department has no
        // positions.
        List<DepartmentMessageBean.PositionListDTO> positionList = departmentMessageBean.getPositionList();
        if (positionList != null) {
            positionListHashMap.put(selectDepartmentId, positionList);
        }
    }

    /**
     * Only the name is required; the work number may be empty.
     */
    private boolean checkValue() {
        String name = mBinding.tvName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("员工姓名不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void failure() {

    }

    private void showEditNameDialog(TextView textView, String originName) {
        // A new dialog is built on each call; the field dialogMemberName only holds the latest
        // one.
        dialogMemberName =
                new CustomDialog.Builder(this).style(R.style.Dialog).heightDimenRes(R.dimen.dp270).widthDimenRes(R.dimen.dp380)
                        .cancelTouchout(true).cancelAble(true).view(R.layout.dialog_member_name).build();
        View customView = dialogMemberName.getContentView();
        EditText etGroupName = customView.findViewById(R.id.et_group_name);
        TextView tvTitle = customView.findViewById(R.id.dialog_title_tv);
        TextView tvCancel = customView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = customView.findViewById(R.id.tv_confirm);
        // The title depends on which TextView is passed in, and the confirm handler writes back
        // into that same view.
        if (textView == mBinding.tvName) {
            tvTitle.setText("请输入姓名");
        } else if (textView == mBinding.tvWorkNumber) {
            tvTitle.setText("请输入工号");
        }
        etGroupName.setText(originName);
        dialogMemberName.show();
        tvConfirm.setOnClickListener(view -> {
            dialogMemberName.dismiss();
            // The text is trimmed before it is written, so a name of only spaces becomes empty and
            // checkValue then rejects it on save.
            String trim = etGroupName.getText().toString().trim();
            textView.setText(trim);
        });
        tvCancel.setOnClickListener(view -> {
            dialogMemberName.dismiss();
        });
    }


    private void refreshPosition() {
        // Vertical layout manager for the position rows; it is recreated on each call together
        // with the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        memberPositionAdapter = new MemberPositionAdapter(this, userPositionBeans);
        memberPositionAdapter.setOnMessageItemClickListener(this);
        mBinding.recyclerview.setAdapter(memberPositionAdapter);
    }

    /**
     * Only entries whose menu id is "100" and function id is "2" are examined; null entries and
     * null operation lists are skipped, so a flag stays false unless a matching operation id
     * appears.
     */
    private void permissionControl(List<PermissionsBean> list) {
        if (list == null) {
            return;
        }
        for (PermissionsBean permissionsBean : list) {
            if (permissionsBean == null) {
                continue;
            }
            if (permissionsBean.getMenuId().trim().equals("100") &&
                    permissionsBean.getFunctionId().trim().equals("2")) {
                List<PermissionsBean.MenuOprBean> menuOprBean = permissionsBean.getMenuOpr();
                if (menuOprBean == null) {
                    continue;
                }
                for (PermissionsBean.MenuOprBean menuOpr : menuOprBean) {
                    if (menuOpr == null) {
                        continue;
                    }
                    // Id "12" only writes a log line and changes no state.
                    if (menuOpr.getId().equals("12")) {
                        Log.e(TAG, "permissionControl: 存在离职员工的权限");
                    }
                    if (menuOpr.getId().equals("162")) {
                        Log.e(TAG, "permissionControl: 存在隐藏手机号的权限");
                        // Id "162" shows the hide-phone row and its description; without it they
                        // keep their layout visibility.
                        mBinding.rlInvisiblePhones.setVisibility(View.VISIBLE);
                        mBinding.tvInvisiblePhonesDesc.setVisibility(View.VISIBLE);
                    }
                    if (menuOpr.getId().equals("13")) {
                        Log.e(TAG, "permissionControl: 存在修改员工部门的权限");
                        setDepartmentPermission = true;
                    }
                    if (menuOpr.getId().equals("14")) {
                        Log.e(TAG, "permissionControl: 存在修改员工职位的权限");
                        setPositionPermission = true;
                    }
                }
            }
        }
    }

    @Override
    public void delete(UserPositionBean userPositionBean, int position) {
        // Removes by adapter index, so a removed index-0 row means the next row becomes the
        // primary pair sent by saveMessage.
        userPositionBeans.remove(position);
        memberPositionAdapter.notifyDataSetChanged();
    }

    @Override
    public void chooseDepartment(UserPositionBean userPositionBean, int position) {
        // Remembers which row the picker result belongs to, because the result arrives later in
        // onActivityResult.
        chooseUserPositionBean = userPositionBean;
        Intent intent = new Intent();
        // Single selection in department mode; request code 1003 is the one onActivityResult
        // checks for.
        intent.putExtra("multiSelect", false);
        intent.setClass(this, OrganizationChooseBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.DEPARTMENT);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void choosePosition(UserPositionBean userPositionBean, int position) {
        String departmentId = userPositionBean.getDepartmentId();
        // Positions are cached only for departments picked on this screen, so a row loaded from
        // the server whose department was never re-picked finds nothing here and gets the toast.
        List<DepartmentMessageBean.PositionListDTO> positionListDTOS =
                positionListHashMap.get(departmentId);
        if (positionListDTOS == null) {
            ToastUtils.show("该部门暂无职位");
            return;
        }
        showPositionDialog(positionListDTOS, userPositionBean);
    }

    private void showPositionDialog(List<DepartmentMessageBean.PositionListDTO> positionListDTOS, UserPositionBean userPositionBean) {
        // Dialog pinned to the bottom of the screen at full width and content height.
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choose, null);
        WheelView wheelview = inflate.findViewById(R.id.wheelview);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Non-cyclic, so scrolling stops at the first and last positions instead of wrapping.
        wheelview.setCyclic(false);
        wheelview.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                // The wheel shows position names in list order, so a selected index maps straight
                // back into positionListDTOS.
                return positionListDTOS.size();
            }

            @Override
            public Object getItem(int i) {
                return positionListDTOS.get(i).getName();
            }

            @Override
            public int indexOf(Object o) {
                return positionListDTOS.indexOf(o);
            }
        });
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Applies the chosen name and id to the row object held in the shared list,
                // refreshes the adapter, and closes the dialog.
                DepartmentMessageBean.PositionListDTO listDTO = positionListDTOS.get(i);
                String name = listDTO.getName();
                String id = listDTO.getId();
                userPositionBean.setPositionName(name);
                userPositionBean.setPositionId(id);
                memberPositionAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied only when exactly one department comes back; no data or any other
        // count leaves the row untouched.
        if (requestCode == 1003) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            ArrayList<SwitchMessageBean> hasChooseMemberList =
                    (ArrayList<SwitchMessageBean>) extras.getSerializable("hasChooseMemberList");
            if (hasChooseMemberList == null || hasChooseMemberList.size() != 1) {
                return;
            }
            SwitchMessageBean switchMessageBean = hasChooseMemberList.get(0);
            String id = switchMessageBean.getId();
            String name = switchMessageBean.getName();
            chooseUserPositionBean.setDepartmentName(name);
            chooseUserPositionBean.setDepartmentId(id);
            // The old position belongs to the previous department, so it is cleared before that
            // department's positions are fetched.
            chooseUserPositionBean.setPositionId("");
            chooseUserPositionBean.setPositionName("");
            memberPositionAdapter.notifyDataSetChanged();
            // Starts the fetch for the new department so that choosePosition can find the
            // department in the cache once the reply arrives.
            getDepartmentPosition(id);
        }
    }

    private void getDepartmentPosition(String departmentId) {
        selectDepartmentId = departmentId;
        HashMap<String, String> map = new HashMap<>();
        map.put("officeId", departmentId);
        // Company id is read from the signed-in user's personal info here, not from the loaded
        // member detail.
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        map.put("functionId", "2");
        HashMap<String, String> allMap = TokenManager.addTokens(map);
        editMemberMessagePresenter.findPositionListByOffice(allMap);
    }

    @Override
    public String returnTitle() {
        // Title text for the base activity: "Edit profile".
        return "编辑资料";
    }

}
