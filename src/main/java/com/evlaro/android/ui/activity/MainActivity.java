package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.evlaro.android.R;
import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CommonConfigBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.LoopConfigBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.ShortCutsBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WebVersionBean;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.JumpConstant;
import com.evlaro.android.databinding.ActivityMainBinding;
import com.evlaro.android.mvp.contract.MainContract;
import com.evlaro.android.mvp.presenter.MainPresenter;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.ContactFragment;
import com.evlaro.android.ui.fragment.FiveFragment;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.ui.fragment.MessageFragment;
import com.evlaro.android.ui.fragment.StudyBarFragment;
import com.evlaro.android.ui.fragment.WorkCloudFragment;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.CommonDialogUtil;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.SensitiveWordCacheUtils;
import com.evlaro.android.utils.ShortCutsUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.widget.BottomNavigationBar;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页：底部导航（消息、通讯录、学习吧、工作云四个tab，中间按钮为首页，首页后一页为“我的”），登录后的用户信息、权限、配置、IM 连接
 */
public class MainActivity extends BaseBindingActivity<ActivityMainBinding> implements MainContract.View, TencentLocationListener {
    /**
     * 中间按钮（首页）在 viewPager 中的位置，四个tab为 0-3
     */
    private static final int HOME_POSITION = 4;

    private MainPresenter mainPresenter;
    private final List<Fragment> fragments = new ArrayList<>();
    private HomeFragment homeFragment;
    private final Handler loopHandler = new Handler(Looper.getMainLooper());
    private Runnable locationLoop;

    /**
     * 角色权限变更：重新获取权限；被移出公司：提示后刷新用户信息
     */
    private final BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("permissionChangedMain".equals(intent.getAction())) {
                getUserPermission(true);
            } else if ("quitCompany".equals(intent.getAction())) {
                CommonDialogUtil.showKnowDialog(MainActivity.this, intent.getStringExtra("dialog_content"), () -> getUserInfo());
            }
        }
    };

    /**
     * 参加的考试有变化
     */
    private final BroadcastReceiver examReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonDialogUtil.showKnowDialog(MainActivity.this, intent.getStringExtra("content"));
        }
    };

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public ActivityMainBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_main);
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
    public void initPresenter() {
        mainPresenter = new MainPresenter(this);
    }

    @Override
    public void initView() {
        homeFragment = HomeFragment.newInstance();
        fragments.add(MessageFragment.newInstance());
        fragments.add(ContactFragment.newInstance());
        fragments.add(StudyBarFragment.newInstance());
        fragments.add(WorkCloudFragment.newInstance());
        fragments.add(homeFragment);
        // “我的”：首页之后的一页，从首页左滑进入
        fragments.add(FiveFragment.newInstance());
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.setList(fragments);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.bottomNavigationBar.setCurrentPage(0);
        mBinding.bottomNavigationBar.setOnListener(new BottomNavigationBar.onBottomNavClickListener() {
            @Override
            public void onIconClick(int id, int position) {
                showPage(position);
            }

            @Override
            public void onCenterIconClick() {
                showHome();
            }
        });
    }

    @Override
    public void initData() {
        registerReceivers();
        handleIntent(getIntent());
        getUserInfo();
        if (!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            getIMToken();
        }
        mainPresenter.getSensitiveWord(TokenManager.addTokens(new HashMap<>()));
        mainPresenter.getCommonConfig(TokenManager.addTokens(new HashMap<>()));
        mainPresenter.getLoopConfig(TokenManager.addTokens(new HashMap<>()));
        mainPresenter.getAppShortMenu(TokenManager.addTokens(new HashMap<>()));
        mainPresenter.userActiveReport(TokenManager.addTokens(new HashMap<>()));
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("versionCode", AppUtils.getVersionCode(this) + "");
        mainPresenter.checkVersionUpdate(TokenManager.addTokens(new HashMap<>(map)));
        mainPresenter.checkWebUpdate(TokenManager.addTokens(new HashMap<>(map)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 切换公司（公司切换弹窗）、微信消息打开审批（kaopu://kp/customApproval?...）
     */
    private void handleIntent(Intent intent) {
        String newCompanyId = intent.getStringExtra("newCompanyId");
        if (intent.getBooleanExtra("isChangeCompany", false) && !TextUtils.isEmpty(newCompanyId)) {
            showHome();
            // 首页 fragment 在切到首页后才创建完成，之后再通知它切换
            mBinding.viewPager.post(() -> EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE_START, newCompanyId)));
        }
        Uri data = intent.getData();
        if (data != null && "customApproval".equals(data.getLastPathSegment())) {
            Intent approval = new Intent(this, WebContentActivity.class);
            approval.putExtra("TAG", JumpConstant.CUSTOM_APPROVE_WECHAT_MESSAGE);
            approval.putExtra("urlParams", "?" + data.getEncodedQuery());
            startActivity(approval);
        }
    }

    private void showPage(int position) {
        if (position != HOME_POSITION && mBinding.viewPager.getCurrentItem() == HOME_POSITION) {
            homeFragment.destroyAllVideo();
        }
        mBinding.viewPager.setCurrentItem(position, false);
    }

    private void showHome() {
        if (mBinding.viewPager.getCurrentItem() == HOME_POSITION) {
            homeFragment.backTop();
        }
        mBinding.viewPager.setCurrentItem(HOME_POSITION, false);
        mBinding.bottomNavigationBar.selectCenterLogo();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter("permissionChangedMain");
        filter.addAction("quitCompany");
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(examReceiver, new IntentFilter("ExamChanged"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(examReceiver, new IntentFilter("ExamChanged"));
        }
    }

    @Override
    public void handleOnDestroy() {
        super.handleOnDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        unregisterReceiver(examReceiver);
        loopHandler.removeCallbacksAndMessages(null);
    }

    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        mainPresenter.getUserInfo(TokenManager.addTokens(map));
    }

    private void getIMToken() {
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        if (personaInfoBean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", personaInfoBean.getId());
        map.put("loginName", personaInfoBean.getLoginName());
        mainPresenter.getIMToken(TokenManager.addTokens(map));
    }

    private void getUserPermission(boolean isChange) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        if (isChange) {
            mainPresenter.getUserChangePermission(TokenManager.addTokens(map));
        } else {
            mainPresenter.getUserPermission(TokenManager.addTokens(map));
        }
    }

    @Override
    public void getIMTokenSuccess(IMTokenBean imTokenBean) {
        LoginSuccessBean loginBean = UserDataUtil.getLoginBean();
        if (imTokenBean == null || loginBean == null) {
            return;
        }
        loginBean.setToken(imTokenBean.getToken());
        UserDataUtil.saveUserData(loginBean);
        IMUtils.connectionRYCloud();
    }

    @Override
    public void getUserInfoSuccess(PersonaInfoBean personaInfoBean) {
        UserDataUtil.setPersonaInfoBean(personaInfoBean);
        if (personaInfoBean.getCompany() == null) {
            UserDataUtil.saveCompanyData(false);
            WithoutCompanyActivity.startActivity(this);
            return;
        }
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_USER_INFO_GET_COMPLETE));
        getUserPermission(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", personaInfoBean.getId());
        map.put("companyId", personaInfoBean.getCompany().getId());
        mainPresenter.getAdvertInfo(TokenManager.addTokens(new HashMap<>(map)));
        map.put("platform", "2");
        mainPresenter.getCompanyUIConfig(TokenManager.addTokens(map));
    }

    @Override
    public void checkVersionUpdateSuccess(VersionUpdateBean versionUpdateBean) {
        if (versionUpdateBean == null || !("1".equals(versionUpdateBean.getRequired()) || "2".equals(versionUpdateBean.getRequired()))) {
            return;
        }
        // 1是强制更新，2是普通更新
        boolean isForce = "1".equals(versionUpdateBean.getRequired());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + versionUpdateBean.getVersionName())
                .setMessage(versionUpdateBean.getRemarks())
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(this, VersionUpdateActivity.class);
                    intent.putExtra("version", versionUpdateBean.getUrl());
                    intent.putExtra("isForce", isForce);
                    startActivity(intent);
                });
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * H5 版本变化时清除网页缓存
     */
    @Override
    public void checkVersionUpdateSuccess(WebVersionBean versionUpdateBean) {
        if (versionUpdateBean == null || TextUtils.isEmpty(versionUpdateBean.getVersionCode())) {
            return;
        }
        if (!versionUpdateBean.getVersionCode().equals(SPUtils.getInstance().getString("webVersionCode", ""))) {
            new WebView(this).clearCache(true);
            SPUtils.getInstance().putString("webVersionCode", versionUpdateBean.getVersionCode());
        }
    }

    @Override
    public void getUserPermissionSuccess(BaseBean<Object> baseBean) {
        savePermission(baseBean);
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_PERMISSION_GET_COMPLETE));
    }

    @Override
    public void getUserChangePermissionSuccess(BaseBean<Object> baseBean) {
        savePermission(baseBean);
        EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_PERMISSION_CHANGE));
    }

    private void savePermission(BaseBean<Object> baseBean) {
        if ("-1".equals(baseBean.getErrorCode())) {
            SPUtils.getInstance().putString("permissionJson", new Gson().toJson(baseBean.getBody()));
        } else {
            SPUtils.getInstance().putString("permissionJson", "");
        }
    }

    /**
     * 开启时按间隔（秒）定时上报位置
     */
    @Override
    public void getLoopConfigSuccess(LoopConfigBean loopConfigBean) {
        loopHandler.removeCallbacksAndMessages(null);
        if (loopConfigBean == null || loopConfigBean.getUploadStatus() != 1 || loopConfigBean.getIntervalTime() <= 0) {
            return;
        }
        locationLoop = () -> {
            requestLocation();
            loopHandler.postDelayed(locationLoop, loopConfigBean.getIntervalTime() * 1000L);
        };
        loopHandler.post(locationLoop);
    }

    private void requestLocation() {
        if (MyApplication.mLocationManager == null || PermissionsUtil.lacksPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        MyApplication.mLocationManager.requestSingleFreshLocation(TencentLocationRequest.create(), this, Looper.getMainLooper());
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        if (error != TencentLocation.ERROR_OK) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        map.put("latitude", tencentLocation.getLatitude() + "");
        map.put("longitude", tencentLocation.getLongitude() + "");
        map.put("address", tencentLocation.getAddress() + "");
        mainPresenter.userLocationAddressReport(TokenManager.addTokens(map));
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void getCompanyUIConfigSuccess(List<UIConfigBean> uiConfigBeanList) {
        SPUtils.getInstance().putString("uiConfigJson", uiConfigBeanList == null || uiConfigBeanList.isEmpty() ? "" : new Gson().toJson(uiConfigBeanList));
    }

    /**
     * 桌面快捷方式：每个快捷方式打开对应的 H5 页面
     */
    @Override
    public void getAppShortMenuSuccess(List<ShortCutsBean> shortCutsBeanList) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortCutsUtils.removeAllShortCuts();
        List<ShortcutInfo> shortcutInfos = new ArrayList<>();
        for (ShortCutsBean bean : shortCutsBeanList) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setClass(this, WebContentActivity.class)
                    .putExtra("TAG", JumpConstant.SHORT_CUTS)
                    .putExtra("url", bean.getH5Url());
            shortcutInfos.add(new ShortcutInfo.Builder(this, String.valueOf(bean.getId()))
                    .setShortLabel(bean.getName())
                    .setIcon(Icon.createWithResource(this, R.mipmap.ic_launcher))
                    .setIntent(intent)
                    .build());
        }
        getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcutInfos);
    }

    /**
     * 开屏页（生日、入职周年、广告）数据，下次启动时由 AdvertActivity 读取
     */
    @Override
    public void getAdvertInfoSuccess(AdvertInfoBean advertInfoBean) {
        SPLoginUtils.put(this, "advertInfoJson", advertInfoBean == null ? "" : new Gson().toJson(advertInfoBean));
    }

    @Override
    public void getCommonConfigSuccess(CommonConfigBean commonConfigBean) {
        SPUtils.getInstance().putBoolean("visibleType", commonConfigBean != null && Boolean.TRUE.equals(commonConfigBean.getVisibleType()));
    }

    @Override
    public void getCommonConfigFailure() {

    }

    @Override
    public void getSensitiveWordSuccess(List<String> list) {
        SensitiveWordCacheUtils.putCacheValue(SensitiveWordCacheUtils.sensitiveWord, list == null ? new ArrayList<String>() : list, List.class);
    }

    @Override
    public void submitMobileInfoSuccess() {

    }

    @Override
    public void userActiveReportSuccess() {

    }

    @Override
    public void userLocationAddressReportSuccess() {

    }

    @Override
    public void failure() {

    }
}
