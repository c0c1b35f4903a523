/*
 * Launch screen that reports device details to the server and then, after a fixed one-second
 * delay, routes the user by stored login state. initData starts updateMobileInfo and delayStart
 * together. The report's result callbacks are empty, so routing does not wait on the report.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.databinding.ActivitySplashBinding;
import com.evlaro.android.enums.AdvertTypeEnum;
import com.evlaro.android.mvp.contract.SplashContract;
import com.evlaro.android.mvp.presenter.SplashPresenter;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> implements SplashContract.View {


    /**
     * Created in initPresenter; it must exist before initData calls updateMobileInfo.
     */
    private SplashPresenter splashPresenter;


    @Override
    public ActivitySplashBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_splash);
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
    public void initView() {

    }

    @Override
    public void initData() {
        updateMobileInfo();
        //延迟跳转
        delayStart();
    }

    @Override
    public void initPresenter() {
        splashPresenter = new SplashPresenter(this);
    }

    /**
     * 手机设备登录信息
     */
    private void updateMobileInfo() {

        boolean isLogin = (boolean) SPLoginUtils.get(MyApplication.getContext(), "isLogin", false);
        boolean agreeDeclare = (boolean) SPLoginUtils.getOtherMessage(MyApplication.getContext(), "agreeDeclare", false);

        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();

        HashMap<String, Object> map = new HashMap<>();
        // The login name is sent only when the user is logged in and a profile bean exists.
        if (isLogin && personaInfoBean != null) {
            map.put("userName", UserDataUtil.getPersonaInfoBean().getLoginName() + "");
        }
        map.put("model", Build.BRAND);
        map.put("systemVersion", Build.VERSION.RELEASE);
        map.put("systemName", Build.MODEL);
        map.put("version", "2.6.6");
        map.put("versionCode", "266");
        map.put("buildVersion", "20260904");


        String deviceCode;
        // A fresh device id is read only after the declaration has been agreed; otherwise the
        // cached one is used. An empty result leaves "deviceCode" out of the map.
        if (agreeDeclare) {
            deviceCode = DeviceIdUtils.getDeviceId(this);
        } else {
            deviceCode = DeviceIdUtils.getCachedDeviceId(this);
        }
        if (!TextUtils.isEmpty(deviceCode)) {
            map.put("deviceCode", deviceCode);
        }
        // "imei" is always sent as an empty string.
        map.put("imei", "");

        // The map returned by TokenManager.addObjectTokens is submitted, not the original map.
        HashMap<String, Object> hashMap = TokenManager.addObjectTokens(map);
        splashPresenter.submitMobileInfo(hashMap);
    }

    /**
     * 延迟启动页面
     */
    public void delayStart() {
        // The flags are read again inside the delayed task, so they reflect the state after 1000
        // ms. hasCompany defaults to true, so a missing key counts as having a company.
        new Handler().postDelayed(() -> {
            boolean isLogin = (boolean) SPLoginUtils.get(MyApplication.getContext(), "isLogin", false);
            boolean hasCompany = (boolean) SPLoginUtils.get(MyApplication.getContext(), "hasCompany", true);
            String historyLoginBean = (String) SPLoginUtils.getOtherMessage(MyApplication.getContext(), "historyLoginBean", "");

            Intent intent;
            // Logged-in users go to the no-company screen if they have no company, otherwise to an
            // advert if one is due, otherwise to the main screen. Other users go to login, flagged
            // with hasLoginRecord when a history login entry is stored. Every branch finishes the
            // splash screen.
            if (isLogin) {
                if (!hasCompany) {
                    WithoutCompanyActivity.startActivity(this);
                    finish();
                    return;
                }
                // 检查是否需要跳转到广告界面
                AdvertTypeEnum advertTypeEnum = AdvertActivity.checkIfNeedJumpAdvert();
                if (advertTypeEnum != null) {
                    AdvertActivity.startActivity(this, advertTypeEnum);
                    finish();
                    return;
                }
                intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(SplashActivity.this, LoginMainActivity.class);
                if (!TextUtils.isEmpty(historyLoginBean)) {
                    intent.putExtra("hasLoginRecord", true);
                }
                startActivity(intent);
            }
            finish();
        }, 1000);
    }

    @Override
    public void submitMobileInfoSuccess() {

    }

    @Override
    public void failure() {

    }
}
