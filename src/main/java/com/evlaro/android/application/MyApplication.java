/*
 * Process-wide application object. onCreate stores static references to itself and its context,
 * applies server addresses saved in preferences, starts toasts and the local log, and initialises
 * the third-party SDKs only once the stored agreeDeclare flag is true. It also carries state that
 * screens share through getInstance(): the selected-file list with its limit, the H5 toast flag
 * and the H5 source type. None of this state is persisted.
 */
package com.evlaro.android.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.constant.Environment;
import com.evlaro.android.rongyun.IMManager;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    private static MyApplication instance;
    private static Context context;

    /**
     * 微信登录
     */
    public static IWXAPI api;
    /**
     * 阿里云一键登录
     */
    public static PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * 腾讯定位
     */
    public static TencentLocationManager mLocationManager;

    /**
     * 文件选择：已选的文件、最多可选个数（-1 不限）
     */
    private final List<FileInfo> myFileInfos = new ArrayList<>();
    private int maxSelectFileCount = -1;
    /**
     * H5 文件上传时是否关闭提示
     */
    private boolean closeToast;
    /**
     * 打开 H5 页面的来源，H5 关闭页面时据此回到首页（1、2）或只关闭当前页
     */
    private int onLineType;

    /**
     * The statics are set first, so getInstance() and getContext() return non-null during the
     * later steps. The saved addresses are applied before any SDK starts. Both statics are null
     * until onCreate runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        initEnvironment();
        ToastUtils.init(this);
        // 本地应用日志（问题反馈时打包上传）
        AppLogManager.getInstance().init(this);
        // 第三方sdk在用户同意隐私政策后才初始化，已同意过的直接初始化
        if ((boolean) SPLoginUtils.getOtherMessage(this, "agreeDeclare", false)) {
            // When the flag is false, all six calls are skipped, and api, mPhoneNumberAuthHelper
            // and mLocationManager stay null until the same public methods are run later.
            initIM();
            initBugly();
            initQbSdk();
            initALiCloudLogin();
            initWechatLogin();
            initTencentLocation();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 服务器地址：设置中有值时替换默认地址，需在创建任何网络服务之前执行
     */
    private void initEnvironment() {
        // An empty string means nothing is saved. Each Constant is replaced only by a non-empty
        // value, so saving only the H5 address changes BASE_H5_URL and leaves the other two at
        // their defaults.
        String baseUrl = SPUtils.getInstance().getString(Environment.Environment_KEY_BASE_URL, "");
        String baseH5Url = SPUtils.getInstance().getString(Environment.Environment_KEY_BASE_H5_URL, "");
        String baseTrainUrl = SPUtils.getInstance().getString(Environment.Environment_KEY_BASE_TRAIN_URL, "");
        if (!TextUtils.isEmpty(baseUrl)) {
            Constant.BASE_URL = baseUrl;
        }
        if (!TextUtils.isEmpty(baseH5Url)) {
            Constant.BASE_H5_URL = baseH5Url;
        }
        if (!TextUtils.isEmpty(baseTrainUrl)) {
            Constant.BASE_TRAIN_URL = baseTrainUrl;
        }
        LogUtils.e(TAG, "BASE_URL=" + Constant.BASE_URL + " BASE_H5_URL=" + Constant.BASE_H5_URL + " BASE_TRAIN_URL=" + Constant.BASE_TRAIN_URL);
    }

    public void initIM() {
        IMManager.getInstance().init(this);
    }

    /**
     * 崩溃上报，本应用未接入
     */
    public void initBugly() {
    }

    /**
     * 腾讯X5内核（文件预览）
     */
    public void initQbSdk() {
        // Both callbacks only log; nothing waits for them or keeps the isX5 result.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.e(TAG, "X5 onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                LogUtils.e(TAG, "X5 onViewInitFinished: " + isX5);
            }
        });
    }

    public void initALiCloudLogin() {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, null);
    }

    public void initWechatLogin() {
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APP_ID, true);
        api.registerApp(Constant.WECHAT_APP_ID);
    }

    public void initTencentLocation() {
        mLocationManager = TencentLocationManager.getInstance(this);
    }

    /**
     * Finds the running process name by matching Process.myPid() against the running app
     * processes. Returns null when the ActivityManager or its process list is unavailable, or when
     * no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null || activityManager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public int getOnLineType() {
        return onLineType;
    }

    public void setOnLineType(int onLineType) {
        this.onLineType = onLineType;
    }

    public boolean isCloseToast() {
        return closeToast;
    }

    public void setCloseToast(boolean closeToast) {
        this.closeToast = closeToast;
    }

    /**
     * Returns the live list, not a copy, so a change made by one caller is seen by every other
     * reader.
     */
    public List<FileInfo> getMyFileInfos() {
        return myFileInfos;
    }

    /**
     * Skips a file that is already present by FileInfo.equals, so adding the same file twice keeps
     * one entry. The limit is not checked here; a caller that must respect it calls
     * checkSelectedFileCountIsFull first.
     */
    public void addFilesInfo(FileInfo fileInfo) {
        if (!myFileInfos.contains(fileInfo)) {
            myFileInfos.add(fileInfo);
        }
    }

    /**
     * Removes the first entry equal to fileInfo; an absent file leaves the list unchanged.
     */
    public void removeFileInfo(FileInfo fileInfo) {
        myFileInfos.remove(fileInfo);
    }

    public void clearFileInfos() {
        myFileInfos.clear();
    }

    public int getMaxSelectFileCount() {
        return maxSelectFileCount;
    }

    public void setMaxSelectFileCount(int maxSelectFileCount) {
        this.maxSelectFileCount = maxSelectFileCount;
    }

    /**
     * 已选文件是否达到最多可选个数
     */
    public boolean checkSelectedFileCountIsFull() {
        // A limit of zero or below means no limit. With a limit of 3, 3 selected gives true and 2
        // gives false; with -1, any size gives false.
        return maxSelectFileCount > 0 && myFileInfos.size() >= maxSelectFileCount;
    }
}
