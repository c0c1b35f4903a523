/*
 * Offers the ways to add a contact: create a company, open my card, add by phone number, scan a
 * code, or pick from the phone's contacts. The first three open their screens directly. Scanning
 * and contact import first request a runtime permission through XXPermissions. If the permission
 * is missing, an explanation dialog is shown before the request. The result then either opens the
 * next screen, shows a settings guide dialog when the user has denied it for good, or closes the
 * explanation dialog.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityAddContactsBinding;
import com.evlaro.android.utils.AlertDialogUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;

import java.util.List;

/**
 * @ClassName: AddContactsActivity
 * @Description: 添加
 */
public class AddContactsActivity extends BaseBindingActivity<ActivityAddContactsBinding> {

    /**
     * Inflates the layout and sets it as the content view in one step through data binding.
     */
    @Override
    public ActivityAddContactsBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_add_contacts);
    }

    /**
     * Lets other screens open this one without building the Intent themselves.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,AddContactsActivity.class));
    }

    /**
     * Only the scan and phone-contacts entries go through a permission check; the other three
     * entries start their screens at once.
     */
    @Override
    public void initView() {
        //创建企业
        mBinding.llCreateTeam.setOnClickListener(view -> CreateCompanyActivity.startActivity(AddContactsActivity.this,false));
        //我的名片
        mBinding.tvMyCard.setOnClickListener(view -> startActivity(new Intent(AddContactsActivity.this,MyCardActivity.class)));
        //手机号添加
        mBinding.llAddFromPhone.setOnClickListener(view -> startActivity(new Intent(AddContactsActivity.this,AddFriendByPhoneActivity.class)));
        //扫一扫
        mBinding.llAddFromCode.setOnClickListener(view -> checkCameraPermission());
        //通讯录
        mBinding.llAddFromContact.setOnClickListener(view -> checkReadPhoneContactPermission());
    }

    /**
     * The explanation dialog appears only while READ_CONTACTS is missing, but the request below
     * runs in both cases, so an already granted permission goes straight to the grant callback.
     */
    private void checkReadPhoneContactPermission(){
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.READ_CONTACTS)){
            AlertDialogUtil.newInstance().showPermissionDialog(this, getString(R.string.permission_contact), "用于添加手机通讯录联系人使用");
        }
        XXPermissions.with(this)
                .permission(Permission.READ_CONTACTS)
                .request(new OnPermissionCallback(){
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With a single permission requested, all is true only when READ_CONTACTS
                        // itself was granted; the contact screen is then opened with addType 1.
                        if (all) {
                            Intent intent=new Intent(AddContactsActivity.this,AddFriendByContactActivity.class);
                            intent.putExtra("addType",1);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again, so the system
                        // prompt cannot appear; the guide dialog for the contact type is shown
                        // instead. On an ordinary denial only the explanation dialog from above is
                        // closed.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(
                                    AddContactsActivity.this,
                                    PermissionsGuideUtils.commonTitle,
                                    PermissionsGuideUtils.PermissionType.contact,
                                    permissions
                            );
                        }else {
                            AlertDialogUtil.dismissPermissionDialog(AddContactsActivity.this);
                        }
                    }
                });
    }
    /**
     * Follows the same pattern as the contacts check, but for CAMERA, and opens the capture screen
     * on grant.
     */
    private void checkCameraPermission() {
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CAMERA)){
            AlertDialogUtil.newInstance().showPermissionDialog(this, "相机权限说明", "用于二维码识别使用");
        }
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback(){
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent intent = new Intent(AddContactsActivity.this,CustomCaptureActivity.class);
                            startActivity(intent);
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial of the camera shows the camera guide dialog; any
                        // other denial just closes the explanation dialog.
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(
                                    AddContactsActivity.this,
                                    PermissionsGuideUtils.commonTitle,
                                    PermissionsGuideUtils.PermissionType.camera,
                                    permissions
                            );
                        }else {
                            AlertDialogUtil.dismissPermissionDialog(AddContactsActivity.this);
                        }
                    }
                });
    }

    /**
     * The screen loads no data and uses no presenter; all of its work happens in click handlers.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "添加";
    }

}
