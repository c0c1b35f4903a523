/*
 * Screen for a signed-in user who has no company, offering to create one, re-check membership or
 * sign out. Refreshing calls getUserInfo, whose presenter result lands in getUserInfoSuccess; only
 * when the profile now has a company does it fetch company info. getCompanyInfoSuccess then saves
 * that info, opens MainActivity and connects the chat service. Signing out sends a logout request,
 * logs out of the IM client and relaunches the login screen as a fresh task.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.databinding.ActivityWithoutCompanyBinding;
import com.evlaro.android.mvp.contract.WithoutCompanyContract;
import com.evlaro.android.mvp.presenter.WithoutCompanyPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;

/**
 * @description:没有公司成员
 */
public class WithoutCompanyActivity extends BaseBindingActivity<ActivityWithoutCompanyBinding> implements WithoutCompanyContract.View {
    private WithoutCompanyPresenter withoutCompanyPresenter;

    @Override
    public void failure() {

    }

    @Override
    public ActivityWithoutCompanyBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_without_company);
    }


    public static void startActivity(Context context) {
        // Clear-task plus new-task makes this the only activity in a new task, so Back cannot
        // return to the screens that opened it.
        context.startActivity(new Intent(context, WithoutCompanyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public String returnTitle() {
        return null;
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
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void initPresenter() {
        withoutCompanyPresenter = new WithoutCompanyPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.tvCreateCompany.setOnClickListener(view -> CreateCompanyActivity.startActivity(this, false));
        mBinding.tvRefreshCompanyMessage.setOnClickListener(view -> getUserInfo());
        mBinding.tvExit.setOnClickListener(view -> {
            // The logout request and the login intent both read the stored profile, so they run
            // before LoginUtil.loginOut at the end; the mobile number becomes historyPhoneNumber,
            // or an empty string when there is no profile.
            LogReportUtil.uploadLog("退出登录","无公司成员，右上角退出");
            logout();
            RongIMClient.getInstance().logout();//融云退出登录
            Intent intent = new Intent(this, LoginMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("historyPhoneNumber", UserDataUtil.getPersonaInfoBean() == null ? "" : UserDataUtil.getPersonaInfoBean().getMobile());
            intent.putExtra("hasLoginRecord", true);
            startActivity(intent);
            LoginUtil.loginOut();
        });
    }

    @Override
    public void initData() {

    }



    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // With no stored profile, an empty userId is still sent.
        String userId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map = TokenManager.addTokens(map);
        withoutCompanyPresenter.getUserInfo(map);
    }

    @Override
    public void getUserInfoSuccess(PersonaInfoBean userDetailBean) {
        UserDataUtil.setPersonaInfoBean(userDetailBean);
        // If the refreshed profile still has no company, nothing else happens and the user stays
        // on this screen.
        if (userDetailBean.getCompany() != null) {
            UserDataUtil.saveCompanyData(true);
            //获取公司信息
            getCompanyMessage(userDetailBean.getCompany().getId());
        }
    }



    /**
     * 获取公司信息
     */
    public void getCompanyMessage(String companyId) {
        String userId = "";
        // The id falls back to an empty string when the profile or its id is missing.
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getId() != null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("userId", userId);
        map = TokenManager.addTokens(map);
        withoutCompanyPresenter.getCompanyInfo(map);
    }

    @Override
    public void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean) {
        // Reaching company info completes the sign-in path: the progress dialog closes, the
        // company is stored before MainActivity opens, and the IM connection follows.
        NetworkProgressUtil.dismissProgress();
        ToastUtils.show("登录成功");
        UserDataUtil.setCompanyMessageBean(companyMessageBean);
        MainActivity.startActivity(this);
        //连接融云
        IMUtils.connectionRYCloud();
    }


    /**
     * 退出登录
     */
    public void logout() {
        HashMap<String, String> map = new HashMap<>();
        // Without a stored profile no request is sent, but the exit handler still goes on to the
        // login screen.
        if(UserDataUtil.getPersonaInfoBean() == null){
            return;
        }
        map.put("userId",UserDataUtil.getPersonaInfoBean().getId());
        map = TokenManager.addTokens(map);
        withoutCompanyPresenter.logout(map);
    }


    @Override
    public void logoutSuccess(LogoutBean logoutBean) {
        // Only a toast; the exit handler has already started the login screen.
        ToastUtils.show("退出登录成功，请重新登录");
    }
}
