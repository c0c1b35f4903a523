/*
 * Hosts an H5 page in a WebView and serves the native requests the page makes through the android
 * JS bridge. loadPage picks the page address from the intent and appends login parameters.
 * initWebView wires progress, URL tracking and a push of request info and saved permissions after
 * each load. Most bridge calls either answer at once through callJs, or start a picker, map,
 * scanner, face check or upload and record the JS function name in pendingOperation, which
 * onActivityResult later uses to deliver the result. Uploads need the OSS token the presenter
 * fetches in initData, and the remote version checker follows onResume, onPause and destroy.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.AttendanceScope;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.bean.OutsidePunchClockEvent;
import com.evlaro.android.bean.WeChatApplicationBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.bean.bridge.res.LocationResBean;
import com.evlaro.android.constant.ChooseMemberStatus;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.constant.DataSavePool;
import com.evlaro.android.constant.JumpConstant;
import com.evlaro.android.databinding.ActivityWebContentBinding;
import com.evlaro.android.enums.CheckTypeEnum;
import com.evlaro.android.enums.OssFileSuffixEnum;
import com.evlaro.android.mvp.contract.WebContentContract;
import com.evlaro.android.mvp.presenter.WebContentPresenter;
import com.evlaro.android.ui.WebInterface;
import com.evlaro.android.ui.activity.face.FaceAuthActivity;
import com.evlaro.android.ui.activity.face.FaceFlowConstants;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.activity.organization.OrganizationStructureBaseActivity;
import com.evlaro.android.ui.activity.organization.position.OrganizationChoosePositionBaseActivity;
import com.evlaro.android.utils.ALiOSSClientUtilRewrite;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.ImageSaveUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.evlaro.android.utils.WeChatUtils;
import com.evlaro.android.web.PXJavaToJS;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * H5 页面容器：按 TAG 取页面地址，页面通过 JS 接口 android（WebInterface）调用原生功能。
 * 原生把结果交还页面时调用页面中与操作同名的函数，参数为一个字符串（多为 JSON），例如 javascript:SHOW_ALBUM('[...]')
 */
public class WebContentActivity extends BaseBindingActivity<ActivityWebContentBinding>
        implements WebContentContract.View, WebContentRemoteVersionChecker.Host {
    private static final String TAG = "WebContentActivity";
    /**
     * Request codes let onActivityResult tell which native screen returned; each must stay
     * distinct, since a duplicate would route one screen's result through another branch.
     */
    private static final int REQUEST_CHOOSE = 701;
    private static final int REQUEST_RECEIVE_MEMBER = 702;
    private static final int REQUEST_MAP = 703;
    private static final int REQUEST_MAP_POSITION = 704;
    private static final int REQUEST_SCAN = 705;
    private static final int REQUEST_FACE = 706;
    private static final int REQUEST_FILE = 707;
    private static final int REQUEST_ALBUM = 708;
    private static final int REQUEST_CAMERA = 709;
    private static final int REQUEST_VIDEO = 710;
    private static final int REQUEST_CHOOSE_POSITION = 711;
    /**
     * 没有 url 传入的 TAG 对应的页面
     */
    private static final Map<String, String> TAG_PAGES = new HashMap<>();
    /**
     * 关闭后需要刷新待办的页面，其余页面关闭后刷新消息
     */
    private static final List<String> WAIT_HANDLE_TAGS = Arrays.asList(JumpConstant.WAIT_APPROVAL, JumpConstant.BACKLOG, JumpConstant.NO_READ, JumpConstant.MY_APPROVAL);
    /**
     * 作为参数带给页面的 intent 值
     */
    private static final String[] PAGE_EXTRAS = {"id", "approvalType", "messageType", "employeeId", "dataId", "msg_notice_id", "functionId", "targetId", "companyId", "companyName"};

    static {
        // These addresses are relative and get BASE_H5_URL prepended in loadPage; they are used
        // only when no service model, advert, push or notice_url address applies.
        TAG_PAGES.put(JumpConstant.WAIT_APPROVAL, "cloudApp/index.html#/waitApproval");
        TAG_PAGES.put(JumpConstant.BACKLOG, "cloudApp/index.html#/backlog");
        TAG_PAGES.put(JumpConstant.NO_READ, "cloudApp/index.html#/noRead");
        TAG_PAGES.put(JumpConstant.CUSTOM_APPROVE_WECHAT_MESSAGE, "cloudApp/index.html#/approvalDetail");
    }

    private String pageTag;
    private String url;
    private WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO;
    private WebContentPresenter webContentPresenter;
    private AliTokenBean aliTokenBean;
    private WebContentRemoteVersionChecker remoteVersionChecker;
    private TextToSpeech textToSpeech;
    /**
     * Set by the page through interceptBackEvent; while true, onBackPressed hands the key to the
     * page and neither goes back in history nor closes.
     */
    private boolean interceptBack;
    /**
     * 正在等待原生结果的 H5 操作，结果交给页面中同名的函数
     */
    private String pendingOperation;

    /**
     * Only TAG and the service model are set here; whenever the service model is non-null,
     * loadPage takes its url ahead of any TAG-based choice.
     */
    public static void startActivity(Context context, String TAG, WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO serviceFunctionsDTO) {
        Intent intent = new Intent(context, WebContentActivity.class);
        intent.putExtra("TAG", TAG);
        intent.putExtra("service_model", serviceFunctionsDTO);
        context.startActivity(intent);
    }

    @Override
    public ActivityWebContentBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_web_content);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public void initPresenter() {
        // Must exist before initData, which immediately requests the OSS token through it.
        webContentPresenter = new WebContentPresenter(this);
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public void initData() {
        // The token arrives asynchronously in getAliTokenSuccess; until then, or if the request
        // fails (failure does nothing), upload stops with an init-failure toast.
        webContentPresenter.getAliToken(TokenManager.addTokens(new HashMap<>()));
        // onResume, onPause and handleOnDestroy use the checker without a null check, so this
        // assignment has to happen before they run.
        remoteVersionChecker = new WebContentRemoteVersionChecker(this);
        loadPage();
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        // JavaScript is needed for the android bridge added below and for callJs, which runs code
        // through javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.webView.addJavascriptInterface(new WebInterface(this), "android");
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progressBar.setProgress(newProgress);
                // The bar hides at exactly 100 and reappears on any lower value, so each new
                // navigation shows it again.
                mBinding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps url on the page actually shown after in-page navigation or redirects;
                // getUrl and writeH5Log report this value.
                WebContentActivity.this.url = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including reloads and history steps, so the page
                // receives request info and permissions again each time; getJurisdiction gets an
                // empty string when nothing was saved under permissionJson.
                PXJavaToJS.writeRequestInfoToJS(view);
                callJs("getJurisdiction", SPUtils.getInstance().getString("permissionJson", ""));
            }
        });
    }

    /**
     * 页面地址：工作云模块的 url、广告的 forwardUrl、推送的 jumpUrl、公告的 notice_url、TAG 固定的页面，否则 url；
     * 相对地址拼在 BASE_H5_URL 后，本站页面带上登录参数
     */
    private void loadPage() {
        Intent intent = getIntent();
        pageTag = intent.getStringExtra("TAG");
        serviceFunctionsDTO = (WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO) intent.getSerializableExtra("service_model");
        // onLineType defaults to 0 when the extra is absent and is stored on the application
        // before the page loads.
        MyApplication.getInstance().setOnLineType(intent.getIntExtra("onLineType", 0));
        String page;
        // Branch order sets priority: an intent carrying both a service model and notice_url loads
        // the service model's url.
        if (serviceFunctionsDTO != null) {
            page = serviceFunctionsDTO.getUrl();
        } else if (JumpConstant.ADVERT.equals(pageTag)) {
            page = intent.getStringExtra("forwardUrl");
        } else if (JumpConstant.PUSH_DATA.equals(pageTag)) {
            page = intent.getStringExtra("jumpUrl");
        } else if (intent.hasExtra("notice_url")) {
            page = intent.getStringExtra("notice_url");
        } else if (TAG_PAGES.containsKey(pageTag)) {
            page = TAG_PAGES.get(pageTag);
        } else {
            page = intent.getStringExtra("url");
        }
        // When no source gave an address nothing is loaded, and the WebView stays blank after the
        // toast.
        if (TextUtils.isEmpty(page)) {
            ToastUtils.show("页面地址为空");
            return;
        }
        if (intent.getStringExtra("urlParams") != null) {
            page += intent.getStringExtra("urlParams");
        }
        // Any address not starting with http, such as cloudApp/index.html#/backlog, is treated as
        // relative to BASE_H5_URL.
        if (!page.startsWith("http")) {
            page = Constant.BASE_H5_URL + page;
        }
        // Only pages under BASE_H5_URL or BASE_URL get the intent extras and tokens; outside links
        // load unchanged. With no ? yet, one is added and the parameters follow, giving for
        // example ...#/backlog?&id=5&..., since each parameter starts with &.
        if (page.startsWith(Constant.BASE_H5_URL) || page.startsWith(Constant.BASE_URL)) {
            page += (page.contains("?") ? "" : "?") + pageParams(intent);
        }
        url = page;
        mBinding.webView.loadUrl(page);
    }

    /**
     * Builds &key=value pairs for each PAGE_EXTRAS key found in the extras, with URI-encoded
     * values, then adds the service model's functionId and the string from
     * TokenManager.webAddTokens(); for example, extras id=5 and companyName A B give
     * &id=5&companyName=A%20B followed by the token part.
     */
    private String pageParams(Intent intent) {
        StringBuilder params = new StringBuilder();
        Bundle extras = intent.getExtras();
        for (String key : PAGE_EXTRAS) {
            if (extras != null && extras.get(key) != null) {
                params.append("&").append(key).append("=").append(Uri.encode(String.valueOf(extras.get(key))));
            }
        }
        if (serviceFunctionsDTO != null && serviceFunctionsDTO.getFunctionId() != null) {
            params.append("&functionId=").append(serviceFunctionsDTO.getFunctionId());
        }
        return params.append(TokenManager.webAddTokens()).toString();
    }

    /**
     * 调用页面中的函数，参数为一个字符串
     */
    public void callJs(String function, String data) {
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled again; an unescaped quote or newline would end the single-quoted JS literal.
        // Percent becomes %25 so a literal % survives the percent-decoding of the javascript: URL.
        // Example: data it's gives javascript:f('it\'s'), and null gives f('').
        String argument = data == null ? "" : data.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("%", "%25");
        // Posted to the UI thread because JS bridge methods are invoked off the UI thread, and the
        // WebView has to be driven from its own thread.
        runOnUiThread(() -> mBinding.webView.loadUrl("javascript:" + function + "('" + argument + "')"));
    }

    public String getUrl() {
        return url;
    }

    @Override
    public WebView getWebView() {
        return mBinding.webView;
    }

    @Override
    public boolean isFinishingOrDestroyed() {
        // True from the moment finish() is called, not only once destruction has happened.
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Version checks run only while the activity is in the foreground; onPause stops them.
        remoteVersionChecker.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteVersionChecker.stop();
    }

    @Override
    public void handleOnDestroy() {
        super.handleOnDestroy();
        remoteVersionChecker.destroy();
        // The speech engine is created lazily by speechText, so null means speech was never used
        // and there is nothing to release.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        mBinding.webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Page interception wins over WebView history, and the activity closes only when neither
        // applies.
        if (interceptBack) {
            callJs("interceptBackEvent", "");
        } else if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void getAliTokenSuccess(AliTokenBean result) {
        aliTokenBean = result;
    }

    @Override
    public void failure() {

    }

    // ---------------- 页面关闭、刷新、返回键、防截屏 ----------------

    /**
     * 页面关闭时通知首页、工作云刷新待办或消息
     */
    public void notifyNotificationMessageRefresh() {
        // Pages whose TAG is in WAIT_HANDLE_TAGS make listeners refresh the to-do list; every
        // other page, including a null pageTag, triggers a read-message refresh.
        EventBus.getDefault().post(new EventBean(this, WAIT_HANDLE_TAGS.contains(pageTag)
                ? EventBean.ActionStatus.NOTIFY_WAIT_HANDLE_SUCCESS : EventBean.ActionStatus.NOTIFY_READ_SUCCESS));
    }

    public void refreshPage(boolean isForce) {
        // clearCache(true) also removes disk files, while false clears only the in-memory cache,
        // as in the punch-clock refresh below.
        mBinding.webView.clearCache(isForce);
        mBinding.webView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOutsidePunchClock(OutsidePunchClockEvent event) {
        refreshPage(false);
    }

    /**
     * 拦截时返回键交给页面的 interceptBackEvent 函数
     */
    public void interceptBackEvent(boolean interceptBackEvent) {
        // Stays in effect until the page sends false; navigation does not reset it.
        interceptBack = interceptBackEvent;
    }

    public void setWebViewShield(boolean useShield) {
        if (useShield) {
            // FLAG_SECURE blocks screenshots and screen recording of the window for every page
            // shown until it is cleared.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void openLink(String link, boolean useSystemBrowser) {
        if (useSystemBrowser) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            // TAG OTHER_URL matches none of loadPage's special branches, so the new screen reads
            // the link from the url extra.
            startActivity(new Intent(this, WebContentActivity.class).putExtra("TAG", "OTHER_URL").putExtra("url", link));
        }
    }

    // ---------------- 选择部门、成员、职位 ----------------

    public void returnH5SwitchDepartment(boolean single, String selected) {
        // Single selection picks the _SINGLE callback name, so the page can tell which kind of
        // answer it receives.
        choose(single ? "SWITCH_DEPARTMENT_BY_GROUP_SINGLE" : "SWITCH_DEPARTMENT_BY_GROUP", CheckTypeEnum.DEPARTMENT, single, selected, null);
    }

    public void returnH5CountViewSwitchDept() {
        choose("COUNT_SWITCH_DEPARTMENT", CheckTypeEnum.DEPARTMENT, false, "", null);
    }

    public void returnH5SwitchMember(boolean single, String selected) {
        choose(single ? "SWITCH_MEMBER_BY_GROUP_SINGLE" : "SWITCH_MEMBER_BY_GROUP", CheckTypeEnum.MEMBER, single, selected, null);
    }

    public void returnH5SelectParticipant(boolean single, String selected) {
        choose("SELECT_PARTICIPANT", CheckTypeEnum.MEMBER, single, selected, null);
    }

    /**
     * 只能选择有权限的部门，businessFunctionId 为页面传入的业务功能标识
     */
    public void returnH5SwitchDepartmentAuthority(boolean single, String selected, String businessFunctionId) {
        choose(single ? "PERMISSION_SWITCH_DEPARTMENT_BY_GROUP_SINGLE" : "PERMISSION_SWITCH_DEPARTMENT_BY_GROUP", CheckTypeEnum.DEPARTMENT, single, selected, businessFunctionId);
    }

    public void returnH5SwitchMemberAuthority(boolean single, String selected, String businessFunctionId) {
        choose(single ? "PERMISSION_SWITCH_MEMBER_BY_GROUP_SINGLE" : "PERMISSION_SWITCH_MEMBER_BY_GROUP", CheckTypeEnum.MEMBER, single, selected, businessFunctionId);
    }

    /**
     * Stores the callback name first because the result arrives later in onActivityResult, which
     * calls pendingOperation; starting another request before this one returns replaces it. A
     * non-null businessFunctionId turns on permission filtering (usingDisabled) and passes the
     * function id from the service model or, without one, the intent's functionId extra.
     */
    private void choose(String operation, CheckTypeEnum checkTypeEnum, boolean single, String selected, String businessFunctionId) {
        pendingOperation = operation;
        Intent intent = new Intent(this, OrganizationChooseBaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CheckTypeEnum", checkTypeEnum);
        intent.putExtras(bundle);
        intent.putExtra("multiSelect", !single);
        intent.putExtra("targetMessage", selected);
        intent.putExtra("chooseMemberStatus", ChooseMemberStatus.WORK_CLOUD);
        if (businessFunctionId != null) {
            intent.putExtra("usingDisabled", true);
            intent.putExtra("businessFunctionId", businessFunctionId);
            intent.putExtra("functionId", serviceFunctionsDTO == null ? getIntent().getStringExtra("functionId") : serviceFunctionsDTO.getFunctionId());
        }
        startActivityForResult(intent, REQUEST_CHOOSE);
    }

    public void returnH5DepartmentPosition(boolean single, String selected, String params) {
        // Uses the same single/multi naming as choose, but the answer comes back under
        // REQUEST_CHOOSE_POSITION.
        pendingOperation = single ? "SWITCH_POSITION_BY_GROUP_SINGLE" : "SWITCH_POSITION_BY_GROUP";
        startActivityForResult(new Intent(this, OrganizationChoosePositionBaseActivity.class).putExtra("multiSelect", !single), REQUEST_CHOOSE_POSITION);
    }

    /**
     * 通知接收人：部门（id_名称,...）和成员（JSON）
     */
    public void returnH5SwitchNoticeMemberAndDepartment(String departmentMessage, String memberMessage) {
        // The receiver picker signals completion with result code 714 and returns
        // usersAndDepartments, which goes to the page unchanged.
        pendingOperation = "RECEIVE_MEMBER";
        Intent intent = new Intent(this, SwitchReceiveMemberActivity.class);
        intent.putExtra("departmentMessage", departmentMessage);
        intent.putExtra("memberMessage", memberMessage);
        startActivityForResult(intent, REQUEST_RECEIVE_MEMBER);
    }

    public void handleOpenOrganization(String businessFunctionId) {
        OrganizationStructureBaseActivity.startActivity(this, null, businessFunctionId);
    }

    public void gotoDepartmentMemberDetail(String userId) {
        startActivity(new Intent(this, DepartmentMemberDetailActivity.class).putExtra("userId", userId));
    }

    // ---------------- 定位、地图、WiFi、考勤 ----------------

    private interface OnLocated {
        void onLocated(TencentLocation location);
    }

    /**
     * Requests one fresh fix only when both location permissions are granted. The listener is
     * bound to the main looper, so onLocated runs on the UI thread. On any error code the page
     * gets no callback, only a toast with the reason.
     */
    private void locate(OnLocated onLocated) {
        withPermission(PermissionsGuideUtils.PermissionType.location, () -> MyApplication.mLocationManager.requestSingleFreshLocation(
                TencentLocationRequest.create(), new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation location, int error, String reason) {
                        if (error == TencentLocation.ERROR_OK) {
                            onLocated.onLocated(location);
                        } else {
                            ToastUtils.show("定位失败:" + reason);
                        }
                    }

                    @Override
                    public void onStatusUpdate(String name, int status, String desc) {
                    }
                }, Looper.getMainLooper()), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Only latitude and longitude are set on LocationResBean before it is serialized.
     */
    private String locationJson(TencentLocation location) {
        LocationResBean locationResBean = new LocationResBean();
        locationResBean.setLatitude(location.getLatitude());
        locationResBean.setLongitude(location.getLongitude());
        return new Gson().toJson(locationResBean);
    }

    public void getLocation() {
        locate(location -> callJs("getLocation", locationJson(location)));
    }

    public void returnH5CurrentPosition() {
        locate(location -> callJs("GET_GPS_POSITION", locationJson(location)));
    }

    /**
     * 打卡信息：当前位置、地址和连接的 WiFi
     */
    private Map<String, Object> chockInfo(TencentLocation location) {
        // LinkedHashMap keeps the JSON keys in insertion order: latitude, longitude, address, then
        // wifiName and wifiMac.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("latitude", location.getLatitude());
        info.put("longitude", location.getLongitude());
        info.put("address", location.getAddress());
        info.putAll(wifiInfo());
        return info;
    }

    private Map<String, Object> wifiInfo() {
        WifiInfo wifiInfo = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        Map<String, Object> info = new LinkedHashMap<>();
        // getSSID wraps the name in double quotes, so "Office" becomes Office; missing connection
        // info or a missing SSID becomes an empty string.
        info.put("wifiName", wifiInfo == null || wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID().replace("\"", ""));
        info.put("wifiMac", wifiInfo == null || wifiInfo.getBSSID() == null ? "" : wifiInfo.getBSSID());
        return info;
    }

    public void returnH5ChockType() {
        locate(location -> callJs("SWITCH_CHOCK_TYPE", new Gson().toJson(chockInfo(location))));
    }

    public void getH5ChockInfo(String params, String traceId) {
        locate(location -> {
            Map<String, Object> info = chockInfo(location);
            // traceId goes into the same map so the page can match this answer to its request.
            info.put("traceId", traceId);
            callJs("SWITCH_CHOCK_TYPE_ANDROID", new Gson().toJson(info));
        });
    }

    public void returnH5CurrentWifi() {
        callJs("SWITCH_WIFI", new Gson().toJson(wifiInfo()));
    }

    /**
     * 当前位置到考勤点（latitudeNum、longitudeNum）的距离，单位米
     */
    public void returnH5ChockDistance(String params) {
        // Coordinates are parsed before locating, so malformed params only log an error and the
        // page gets no DISTANCE call.
        try {
            JSONObject point = new JSONObject(params);
            double latitude = point.getDouble(Constant.LATITUDE_NUM);
            double longitude = point.getDouble(Constant.LONGITUDE_NUM);
            locate(location -> {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, distance);
                // distanceBetween writes metres into distance[0]; rounding sends a whole number,
                // for example 123.6 becomes 124.
                callJs("DISTANCE", String.valueOf(Math.round(distance[0])));
            });
        } catch (JSONException e) {
            logError(e);
        }
    }

    public void reportLocationAddress() {
        locate(location -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", UserDataUtil.getUserId());
            map.put("latitude", location.getLatitude() + "");
            map.put("longitude", location.getLongitude() + "");
            map.put("address", location.getAddress() + "");
            // The report goes through the presenter with login tokens added; the page is not
            // called back.
            webContentPresenter.userLocationAddressReport(TokenManager.addTokens(map));
        });
    }

    public void userActiveReport() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        webContentPresenter.userActiveReport(TokenManager.addTokens(map));
    }

    public void getMapPosition() {
        // The result returns under REQUEST_MAP_POSITION and reaches the page only with RESULT_OK,
        // serialized from the location_map extra.
        pendingOperation = "SHOW_QUESTION_MAP";
        startActivityForResult(new Intent(this, ChooseLocationMapActivity.class), REQUEST_MAP_POSITION);
    }

    public void comeToMapViewActivity() {
        comeToMapViewActivity(null);
    }

    /**
     * 地图选点，location 为要显示的位置（latitudeNum、longitudeNum）
     */
    public void comeToMapViewActivity(String location) {
        // Unlike most requests, a REQUEST_MAP result goes to the page for any result code, as long
        // as an intent comes back.
        pendingOperation = "SHOW_MAP";
        startActivityForResult(new Intent(this, MapLocationChooseActivity.class).putExtra(Constant.SHOW_MAP_AT_LOCATION, location), REQUEST_MAP);
    }

    public void comeToAttendanceMapViewActivity(AttendanceScope scope) {
        startActivity(new Intent(this, AttendanceScopeActivity.class).putExtra(AttendanceScopeActivity.AttendanceTransTag, scope));
    }

    public void requestAttendanceFace(int type, boolean webCallback, String shouldId) {
        pendingOperation = "attendanceFace";
        // webCallback travels to the face screen; onActivityResult skips the page call when the
        // returned EXTRA_WEB_CALLBACK is false, and treats a missing value as true.
        FaceAuthActivity.startForResult(this, type, FaceFlowConstants.ENTRY_SOURCE_WEB, webCallback, shouldId, "", REQUEST_FACE);
    }

    // ---------------- 设备、扫码、语音、日志、微信、审批 ----------------

    public void getPhoneStateData() {
        Map<String, Object> info = new LinkedHashMap<>();
        // The page reads the brand under model and the model name under systemName; WiFi name and
        // MAC are appended from wifiInfo.
        info.put("model", Build.BRAND);
        info.put("systemName", Build.MODEL);
        info.put("systemVersion", Build.VERSION.RELEASE);
        info.put("deviceCode", DeviceIdUtils.getDeviceId(this));
        info.putAll(wifiInfo());
        callJs("getDeviceTypegetDeviceTypeAndMacAddress", new Gson().toJson(info));
    }

    public void scanQRCode(boolean hideAlbum) {
        pendingOperation = "scanQRCode";
        // Camera permission gates the scanner, and only result code 2000 with a QRCode extra is
        // forwarded to the page.
        withPermission(PermissionsGuideUtils.PermissionType.camera, () -> startActivityForResult(new Intent(this, CustomCaptureActivity.class)
                .putExtra("type", 1).putExtra("hideAlbum", hideAlbum), REQUEST_SCAN), Manifest.permission.CAMERA);
    }

    public void speechText(String speechContent) {
        if (textToSpeech == null) {
            // The engine starts asynchronously, so the first text is spoken from its init
            // callback; QUEUE_FLUSH makes each new text cut off whatever is still being read.
            textToSpeech = new TextToSpeech(this, status -> textToSpeech.speak(speechContent, TextToSpeech.QUEUE_FLUSH, null, "h5"));
        } else {
            textToSpeech.speak(speechContent, TextToSpeech.QUEUE_FLUSH, null, "h5");
        }
    }

    public void writeH5Log(String requestId, String traceId, JsonObject event) {
        BizPayload payload = new BizPayload();
        payload.setAction("WRITE_H5_LOG");
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("requestId", requestId);
        // url is the page most recently started in the WebView, not necessarily the one first
        // loaded.
        data.put("url", url);
        data.put("event", event == null ? null : event.toString());
        payload.setData(data);
        AppLogManager.getInstance().logBiz("H5", traceId, payload);
    }

    public void gotoWechatProgram(String params, String json) {
        // Returns with a toast when com.tencent.mm is not installed, before the page's JSON is
        // parsed.
        if (!WeChatUtils.checkApkExist(this, "com.tencent.mm")) {
            ToastUtils.show("本机没有安装微信，无法打开微信小程序");
            return;
        }
        WeChatApplicationBean bean = new Gson().fromJson(json, WeChatApplicationBean.class);
        // type has to be a numeric string, because Integer.valueOf turns it into the mini-program
        // type.
        WeChatUtils.gotoWxMiniProgram(this, Constant.WECHAT_APP_ID, bean.getUserName(), bean.getPath(), Integer.valueOf(bean.getType()));
    }

    /**
     * 审批插件选中的审批单交回会话发送
     */
    public void sendCustomApproveMessage(String messageContent) {
        Intent data = new Intent();
        data.putExtra("messageContent", messageContent);
        // targetId comes from the launching intent, so the caller that started this page for a
        // result learns both the message and the conversation it belongs to.
        data.putExtra("targetId", getIntent().getStringExtra("targetId"));
        setResult(RESULT_OK, data);
        finish();
    }

    // ---------------- 保存图片、下载文件 ----------------

    public void saveImgToAlbum(String image) {
        saveImage(image);
    }

    public void savePoster(String params, String image) {
        saveImage(image);
    }

    /**
     * image 为图片地址或 base64（可带 data:image/...;base64, 前缀）
     */
    private void saveImage(String image) {
        // Addresses starting with http are fetched with Glide; anything else is treated as base64.
        if (image.startsWith("http")) {
            Glide.with(this).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    saveBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            // Everything after the first comma is decoded, which drops a data:image/png;base64,
            // prefix; without a comma indexOf gives -1, so the whole string is decoded.
            byte[] bytes = Base64.decode(image.substring(image.indexOf(",") + 1), Base64.DEFAULT);
            saveBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    private void saveBitmap(Bitmap bitmap) {
        // An undecodable image gives a null bitmap and the failure toast; saving uses PNG at
        // quality 100.
        Uri uri = bitmap == null ? null : ImageSaveUtil.saveAlbum(this, bitmap, Bitmap.CompressFormat.PNG, 100, true);
        ToastUtils.show(uri == null ? "保存失败" : "已保存到相册");
    }

    public void saveCloudDiskFile(String fileUrl) {
        Uri uri = Uri.parse(fileUrl);
        // The file name is the URL's last path segment, and the system download manager shows a
        // notification when the download completes.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtils.show("开始下载，完成后可在下载目录查看");
    }

    // ---------------- 选择文件、图片、视频并上传 ----------------

    public void checkPermissionAndShowFileManager() {
        // Opens the picker in non-skydrive mode, so the result is delivered to OPEN_FILE_MANAGER.
        withPermission(PermissionsGuideUtils.PermissionType.storage, () -> showFileManager(false), Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * skyDrive：网盘上传
     */
    public void showFileManager(boolean skyDrive) {
        pendingOperation = skyDrive ? "SKYDRIVE_UPLOAD" : "OPEN_FILE_MANAGER";
        // The chosen files come back through MyApplication's file list rather than the intent,
        // which is why onActivityResult lets REQUEST_FILE through with null data.
        startActivityForResult(new Intent(this, DocumentChooseActivity.class), REQUEST_FILE);
    }

    public void showAlbum(int maxItems) {
        pendingOperation = "SHOW_ALBUM";
        selectPicture(maxItems);
    }

    public void checkPhotoPermission() {
        pendingOperation = "TAKE_PHOTO";
        // Only camera permission is requested; the photo returns under REQUEST_CAMERA and is
        // uploaded like album images.
        withPermission(PermissionsGuideUtils.PermissionType.camera_and_storage, () -> PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CAMERA), Manifest.permission.CAMERA);
    }

    private void selectPicture(int maxItems) {
        // isCamera adds a capture tile to the gallery, and isCompress makes a compressed copy,
        // which mediaPaths prefers.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxItems)
                .imageSpanCount(3)
                .isCamera(true)
                .isCompress(true)
                .forResult(REQUEST_ALBUM);
    }

    /**
     * videoMaxSecond limits picked videos, and recordVideoSecond limits new recordings to the same
     * number of seconds.
     */
    private void takeVideo(int maxItems, int maxSeconds) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxItems)
                .videoMaxSecond(maxSeconds)
                .recordVideoSecond(maxSeconds)
                .isPreviewVideo(true)
                .forResult(REQUEST_VIDEO);
    }

    /**
     * 上传文件（UPLOAD_FILE）：页面参数 image、video 为可选类型（默认都可），count 为图片个数，videoCount、videoMaxTime 为视频个数和时长（秒）
     */
    public void mediaChoose(String params) {
        pendingOperation = "UPLOAD_FILE";
        try {
            // Empty params parse as {}, so every option falls back: both types allowed, 9 images,
            // and 1 video of at most 20 seconds.
            JSONObject json = new JSONObject(TextUtils.isEmpty(params) ? "{}" : params);
            showChooseMediaTypeDialog(json.optBoolean("image", true), json.optBoolean("video", true),
                    json.optInt("count", 9), json.optInt("videoCount", 1), json.optInt("videoMaxTime", 20));
        } catch (JSONException e) {
            logError(e);
        }
    }

    private void showChooseMediaTypeDialog(boolean canImage, boolean canVideo, int count, int videoCount, int videoMaxTime) {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_media_choose, null);
        root.findViewById(R.id.rl_album).setVisibility(canImage ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.rl_video).setVisibility(canVideo ? View.VISIBLE : View.GONE);
        // The divider shows only when both rows are visible.
        root.findViewById(R.id.line).setVisibility(canImage && canVideo ? View.VISIBLE : View.GONE);
        // Both rows share one listener, which passes the saved limits and the dialog to the
        // _lambda method below.
        View.OnClickListener listener = new WebContentChooseMediaTypeClickListener(this, canImage, canVideo, count, videoCount, videoMaxTime, dialog);
        root.findViewById(R.id.rl_album).setOnClickListener(listener);
        root.findViewById(R.id.rl_video).setOnClickListener(listener);
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 上传文件弹窗中相册、视频的点击（WebContentChooseMediaTypeClickListener 按此名称调用）
     */
    public void _lambda$showChooseMediaTypeDialog$3$com_evlaro_android_ui_activity_WebContentActivity(boolean canImage, boolean canVideo, int count, int videoCount, int videoMaxTime, Dialog dialog, View view) {
        // The dialog closes before any permission prompt; a click on a row whose type is not
        // allowed does nothing further.
        dialog.dismiss();
        if (view.getId() == R.id.rl_album && canImage) {
            // Album needs read-storage permission and video needs camera, while both use the
            // camera_and_storage guide if permission is denied for good.
            withPermission(PermissionsGuideUtils.PermissionType.camera_and_storage, () -> selectPicture(count), Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (view.getId() == R.id.rl_video && canVideo) {
            withPermission(PermissionsGuideUtils.PermissionType.camera_and_storage, () -> takeVideo(videoCount, videoMaxTime), Manifest.permission.CAMERA);
        }
    }

    private void upload(List<String> paths, OssFileSuffixEnum ossFileSuffixEnum) {
        // Captured before the asynchronous upload so that a newer request changing
        // pendingOperation does not redirect this result.
        String operation = pendingOperation;
        // An empty selection returns silently without calling the page.
        if (paths.isEmpty()) {
            return;
        }
        if (aliTokenBean == null || aliTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        // The progress toast is skipped when the application has toasts closed; the failure toast
        // always shows.
        boolean showToast = !MyApplication.getInstance().isCloseToast();
        if (showToast) {
            ToastUtils.show("文件上传中...");
        }
        ALiOSSClientUtilRewrite.getInstance().uploadFiles(new ALiOSSClientUtilRewrite.MultiUploadFileListener() {
            @Override
            public void uploadSuccess(List<String> ossPaths) {
                // The page receives the OSS paths as a JSON array, in the order uploadFiles
                // reports them.
                callJs(operation, new Gson().toJson(ossPaths));
            }

            @Override
            public void uploadFailed(String message) {
                ToastUtils.show("上传失败，请重新上传");
            }

            @Override
            public void uploadProgress(String fileName, long uploadedSize, long totalSize) {
            }
        }, aliTokenBean, ossFileSuffixEnum, paths.toArray(new String[0]));
    }

    /**
     * For each picked item, the compressed path is used if it exists, then the real path, then the
     * raw path; the last one is added even if it does not exist either.
     */
    private List<String> mediaPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            String path = media.getCompressPath();
            if (!AppUtils.isPathExists(path)) {
                path = media.getRealPath();
            }
            if (!AppUtils.isPathExists(path)) {
                path = media.getPath();
            }
            paths.add(path);
        }
        return paths;
    }

    // ---------------- 原生页面的结果交给页面 ----------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Most branches read extras from data, so a null intent ends here; REQUEST_FILE is exempt
        // because its files come from MyApplication.
        if (data == null && requestCode != REQUEST_FILE) {
            return;
        }
        // Organization selection reports 2000 as success; any other code, such as a cancel,
        // delivers nothing.
        if (requestCode == REQUEST_CHOOSE && resultCode == 2000) {
            Serializable list = data.getExtras().getSerializable("hasChooseMemberList");
            callJs(pendingOperation, new Gson().toJson(list));
        } else if (requestCode == REQUEST_CHOOSE_POSITION && resultCode == 2000) {
            // 职位选择的结果放在 DataSavePool 里，不在返回的 Intent 中
            callJs(pendingOperation, new Gson().toJson(DataSavePool.getHasChooseList()));
        } else if (requestCode == REQUEST_RECEIVE_MEMBER && resultCode == 714) {
            callJs(pendingOperation, data.getStringExtra("usersAndDepartments"));
        } else if (requestCode == REQUEST_MAP) {
            callJs(pendingOperation, data.getStringExtra("returnH5Message"));
        } else if (requestCode == REQUEST_MAP_POSITION && resultCode == RESULT_OK) {
            callJs(pendingOperation, new Gson().toJson(data.getSerializableExtra("location_map")));
        } else if (requestCode == REQUEST_SCAN && resultCode == 2000) {
            callJs(pendingOperation, data.getStringExtra("QRCode"));
        } else if (requestCode == REQUEST_FACE && resultCode == RESULT_OK && data.getBooleanExtra(FaceFlowConstants.EXTRA_WEB_CALLBACK, true)) {
            Map<String, Object> result = new LinkedHashMap<>();
            // status defaults to 0 and fallback to false when the face screen omits them.
            result.put("status", data.getIntExtra("extra_status", 0));
            result.put("facePicUrl", data.getStringExtra("extra_face_pic_url"));
            result.put("fallback", data.getBooleanExtra("face_recognition_fallback", false));
            callJs(pendingOperation, new Gson().toJson(result));
        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK) {
            List<String> paths = new ArrayList<>();
            for (FileInfo fileInfo : MyApplication.getInstance().getMyFileInfos()) {
                paths.add(fileInfo.getFilePath());
            }
            // Cleared after copying so the next file pick starts from an empty list.
            MyApplication.getInstance().clearFileInfos();
            // Files from the document picker are uploaded with the IMAGE suffix enum, like album
            // pictures.
            upload(paths, OssFileSuffixEnum.IMAGE);
        } else if ((requestCode == REQUEST_ALBUM || requestCode == REQUEST_CAMERA) && resultCode == RESULT_OK) {
            upload(mediaPaths(data), OssFileSuffixEnum.IMAGE);
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            upload(mediaPaths(data), OssFileSuffixEnum.VIDEO);
        }
    }

    /**
     * granted runs only when every requested permission is granted; a partial grant does nothing.
     * A permanent denial shows the guide dialog for permissionType, and any other denial shows
     * only a toast.
     */
    private void withPermission(PermissionsGuideUtils.PermissionType permissionType, Runnable granted, String... permissions) {
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, boolean all) {
                if (all) {
                    granted.run();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean never) {
                if (never) {
                    PermissionsGuideUtils.showCommonPermissionDialog(WebContentActivity.this, PermissionsGuideUtils.commonTitle, permissionType, deniedPermissions);
                } else {
                    ToastUtils.show("未获得权限，无法使用该功能");
                }
            }
        });
    }

    private void logError(Exception e) {
        // Only the message is logged; the page gets no error callback.
        LogUtils.e(TAG, "H5参数错误: " + e.getMessage());
    }
}
