/*
 * Settings screen that links to the user agreement and privacy policy through WebActivity, opens
 * log upload, shows an account-deletion notice and handles logout. Logout goes from a confirmation
 * dialog to logoutHandle, which sends the server request through the presenter, logs out of
 * RongIMClient, opens the login screen on a cleared task and finally clears local login state with
 * LoginUtil. Both presenter callbacks show the same toast, because the local logout goes ahead
 * whatever the server answers.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.databinding.ActivitySystemSettingBinding;
import com.evlaro.android.mvp.contract.SystemSettingContract;
import com.evlaro.android.mvp.presenter.SystemSettingPresenter;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class SystemSettingActivity extends BaseBindingActivity<ActivitySystemSettingBinding> implements SystemSettingContract.View{

    /**
     * Created in initPresenter; logout relies on it being set before any tap.
     */
    private SystemSettingPresenter systemSettingPresenter;

    @Override
    public ActivitySystemSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_system_setting);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,SystemSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        systemSettingPresenter = new SystemSettingPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvLogout.setOnClickListener((v -> {
            showLogoutDialog();
        }));
        mBinding.llServerDeclare.setOnClickListener((v -> {
            Intent intent = new Intent(SystemSettingActivity.this,WebActivity.class);
            // The "TAG" extra tells WebActivity which document to load: user_agreement here,
            // privacy_policy in the next listener.
            intent.putExtra("TAG","user_agreement");
            startActivity(intent);
        }));
        mBinding.llPrivacyDeclare.setOnClickListener((v -> {
            Intent intent = new Intent(SystemSettingActivity.this,WebActivity.class);
            intent.putExtra("TAG","privacy_policy");
            startActivity(intent);
        }));
        mBinding.tvDestroyAccount.setOnClickListener((v -> {
            showDialog();
        }));
        mBinding.llLogUpload.setOnClickListener((v -> {
            LogUploadActivity.startActivity(SystemSettingActivity.this);
        }));
    }

    @Override
    public void initData() {

    }

    @Override
    public String returnTitle() {
        return "系统设置";
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    /**
     * Returns without a request when no profile is loaded. Otherwise it uploads a log entry for
     * the normal logout, adds tokens and sends the user id; the answer goes to logoutSuccess or
     * failure.
     */
    public void logout() {
        HashMap<String,String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() == null){
            return;
        }
        map.put("userId",UserDataUtil.getPersonaInfoBean().getId());
        LogReportUtil.uploadLog(UserDataUtil.getPersonaInfoBean().getId(),"退出登录","正常退出");
        map=TokenManager.addTokens(map);
        systemSettingPresenter.logout(map);
    }

    @Override
    public void failure() {
        ToastUtils.show("退出登录成功，请重新登录");
    }

    @Override
    public void logoutSuccess(LogoutBean bean) {
        ToastUtils.show("退出登录成功，请重新登录");
    }

    /**
     * Bottom dialog that only shows the account-deletion contact text; its single button closes
     * it, and a tap outside closes it as well.
     */
    private void showDialog() {
        Dialog mCameraDialog = new Dialog(this, R.style.AlertDialog_PopupWindow );
        mCameraDialog.setContentView(R.layout.dialog_account_distory);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window window = mCameraDialog.getWindow();
        WindowManager.LayoutParams  lp= window.getAttributes();
        lp.gravity=Gravity.BOTTOM;
        mCameraDialog.show();
        TextView tv_sure = mCameraDialog.findViewById(R.id.tv_sure);
        TextView title=  mCameraDialog.findViewById(R.id.tv_title2);
        title.setText("请联系客服进行账号注销：\n 4000-000-000");
        tv_sure.setOnClickListener((view)->{
            mCameraDialog.dismiss();
        });
    }

    /**
     * Asks for confirmation: cancel only closes the dialog, while confirm closes it and runs
     * logoutHandle.
     */
    private void showLogoutDialog() {
        Dialog mCameraDialog = new Dialog(this, R.style.AlertDialog_PopupWindow );
        mCameraDialog.setContentView(R.layout.dialog_cancel_sure);
        mCameraDialog.setCanceledOnTouchOutside(true);
        Window window = mCameraDialog.getWindow();
        WindowManager.LayoutParams  lp= window.getAttributes();
        lp.gravity=Gravity.BOTTOM;
        mCameraDialog.show();
        TextView tv_cancel = mCameraDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = mCameraDialog.findViewById(R.id.tv_sure);
        TextView title=  mCameraDialog.findViewById(R.id.tv_title);
        title.setText("确定退出登录吗？");
        tv_cancel.setOnClickListener((view)->{
            mCameraDialog.dismiss();
        });
        tv_sure.setOnClickListener((view)->{
            mCameraDialog.dismiss();
            logoutHandle();
        });
    }

    private void logoutHandle(){
        // logout() runs first while the profile is still loaded, since it needs the user id. The
        // mobile number passed as historyPhoneNumber is read before LoginUtil.loginOut for the
        // same reason. The clear-task and new-task flags remove this screen and the ones below it,
        // so back cannot return here.
        logout();
        RongIMClient.getInstance().logout();
        Intent intent=new Intent(this, LoginMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("historyPhoneNumber", UserDataUtil.getPersonaInfoBean()==null?"":UserDataUtil.getPersonaInfoBean().getMobile());
        intent.putExtra("hasLoginRecord",true);
        startActivity(intent);
        LoginUtil.loginOut();
    }
}
