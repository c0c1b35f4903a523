/*
 * Bridges H5 pages in a WebView to native code: JavaScript calls the @JavascriptInterface methods
 * with command strings and arguments, and each command is forwarded to the owning
 * WebContentActivity, used to start an activity, posted on EventBus, or stored as an app-wide
 * setting in MyApplication. WebView invokes these methods on a background thread, not the main
 * thread. htmlTransferAndroidView and htmlTransferAndroidView2 act directly on that calling
 * thread, while htmlTransferAndroidView1 and kpJSBridge post their dispatch to the UI thread.
 * kpJSBridge differs from the others by taking a single JSON envelope that Gson parses into a
 * JSBridgeBean before dispatching on its operation field. Commands that match no case are ignored
 * without any reply to the page.
 */
package com.evlaro.android.ui;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.bean.AttendanceScope;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.bridge.JSBridgeBean;
import com.evlaro.android.bean.share.ShareModel;
import com.evlaro.android.ui.activity.CompanyAuthenticationOneActivity;
import com.evlaro.android.ui.activity.FilePreviewActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.OutWorkClockActivity;
import com.evlaro.android.ui.activity.QuestionShareActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.FileUtils;
import com.evlaro.android.utils.GsonUtils;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.ShareUtil;
import com.evlaro.android.utils.UrlUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebInterface {
    /**
     * Owning activity: every command is forwarded to it or uses it as the Context for intents, so
     * the bridge is only usable while this activity is alive.
     */
    WebContentActivity webContentActivity;
    private static final String TAG = "WebInterface";

    public WebInterface(WebContentActivity webContentActivity) {
        this.webContentActivity = webContentActivity;
    }

    /**
     * H5 调用移动端的接口
     */
    @JavascriptInterface
    public void htmlTransferAndroidView(String params) {
        // Each call is logged before dispatch, so a command that matches no case still leaves a
        // trace in the log.
        LogUtils.e(TAG, "htmlTransferAndroidView" +
                "=======H5调用了android界面,params: " + params);
        // Matching is an exact, case-sensitive string comparison, and a command that is not listed
        // reaches default and does nothing.
        switch (params) {

            case "FINISH_H5_VIEW"://H5返回到列表界面
                // The online type held by the MyApplication singleton decides how closing the page
                // behaves. Types 1 and 2 start MainActivity without finishing this activity. Any
                // other value refreshes notification messages and then finishes this activity,
                // returning to the previous screen.
                int onLineType = MyApplication.getInstance().getOnLineType();

                if (onLineType == 1)
                {
                    Intent intent = new Intent(webContentActivity, MainActivity.class);
                    webContentActivity.startActivity(intent);
                } else if (onLineType == 2)
                {
                    Intent intent = new Intent(webContentActivity, MainActivity.class);
                    webContentActivity.startActivity(intent);
                } else
                {
                    // The refresh runs before finish() while the activity is still alive.
                    webContentActivity.notifyNotificationMessageRefresh();
                    webContentActivity.finish();
                }
                break;
            case "SKYDRIVE_UPLOAD"://网盘上传 手机端展示文件管理
                webContentActivity.showFileManager(true);
                break;
            case "OPEN_LOCAL_FILE_MANAGER"://打开本地文件管理器
                FileUtils.openLocalDownloadFile(webContentActivity);
                break;
            case "OPEN_FILE_MANAGER"://打开手机文件管理
                webContentActivity.checkPermissionAndShowFileManager();
                break;
            case "SHOW_ALBUM":
                // The one-argument form has no limit argument, so the album always opens with a
                // maximum of 9. Use htmlTransferAndroidView1 to pass maxItems.
                webContentActivity.showAlbum(9);
                break;
            case "SHOW_QUESTION_MAP"://问卷地图选择
                webContentActivity.getMapPosition();
                break;
            // H5 must send this literal exactly as written for the device-info request to match.
            case "getDeviceTypegetDeviceTypeAndMacAddress":
                //获取手机设备信息
                webContentActivity.getPhoneStateData();
                break;
            case "SHOW_MAP":
                webContentActivity.comeToMapViewActivity();
                break;
            // The clock-in screen opens with no extras here, unlike OUTSIDE_PUNCH_CLOCK in
            // htmlTransferAndroidView2, which adds attendanceId and standardDate.
            case "OUTSIDE_PUNCH_CLOCK":
                //外勤打卡
                Intent intent = new Intent(webContentActivity, OutWorkClockActivity.class);
                webContentActivity.startActivity(intent);
                break;
            case "SWITCH_CHOCK_TYPE":
                webContentActivity.returnH5ChockType();
                break;
            case "GET_GPS_POSITION":
                webContentActivity.returnH5CurrentPosition();
                break;
            case "SWITCH_DEPARTMENT_BY_GROUP"://直接返回全部部门
                // An empty second argument means no extra H5 data, and the boolean picks single
                // choice. The two-argument entry point sends params1 in that slot instead.
                webContentActivity.returnH5SwitchDepartment(false, "");
                break;
            case "SWITCH_DEPARTMENT_BY_GROUP_SINGLE"://返回单选
                webContentActivity.returnH5SwitchDepartment(true, "");
                break;
            case "COUNT_SWITCH_DEPARTMENT"://返回计数公司部门
                webContentActivity.returnH5CountViewSwitchDept();
                break;
            case "SWITCH_MEMBER_BY_GROUP"://全部成员
                webContentActivity.returnH5SwitchMember(false, "");
                break;
            case "SWITCH_MEMBER_BY_GROUP_SINGLE"://返回单选
                webContentActivity.returnH5SwitchMember(true, "");

                break;
            case "REFRESH_HOME_NOTICE"://刷新首页通知
                // Posted on the default EventBus with this bridge as source and a null payload.
                // Only subscribers handling NOTIFY_REFRESH_HOME_NOTICE react.
                EventBus.getDefault().post(
                        new EventBean(this, EventBean.ActionStatus.NOTIFY_REFRESH_HOME_NOTICE, null));
                break;
            case "SWITCH_WIFI"://获取当前连接的WiFi

                webContentActivity.returnH5CurrentWifi();
                break;
            case "TAKE_PHOTO"://拍照
                webContentActivity.checkPhotoPermission();
                break;
            case "GO_CERTIFICATION"://企业认证
                Intent intent1 = new Intent(webContentActivity, CompanyAuthenticationOneActivity.class);
                // This path always sends REAUTHENTICATION as the int 0.
                intent1.putExtra("REAUTHENTICATION", 0);
                webContentActivity.startActivity(intent1);
                break;
            // The orientation is only requested when the current configuration is portrait, so
            // repeating the command while already in landscape does nothing. SHOW_VERTICAL_SCREEN
            // mirrors this for the reverse direction.
            case "SHOW_CROSS_SCREEN":
                // 竖屏时切换成横屏
                if (webContentActivity.getResources()
                        .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    webContentActivity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case "SHOW_VERTICAL_SCREEN":
                // 查看是否在横屏
                if (webContentActivity.getResources()
                        .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    webContentActivity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            // The logout source is uploaded first, so the record carries the URL of the page that
            // triggered it.
            case "EXIT_TO_LOGIN":
                //记录退出登录的来源
                LogReportUtil.uploadLog("退出登录", "h5触发，当前url:" + webContentActivity.getUrl());
                LoginUtil.loginOutAndStart();
            // EXIT_TO_LOGIN has no break and continues into default, which only breaks, so nothing
            // more runs after the logout.
            default:
                break;

        }
    }

    /**
     * H5 调用移动端的接口 调用原生界面
     */
    @JavascriptInterface
    public void htmlTransferAndroidView1(final String params, final String params1) {
        LogUtils.e(TAG, "htmlTransferAndroidView1" +
                "H5调用了android界面,params: " + params + " params1: " + params1);
        // All work is posted to the UI thread, so this method returns to JavaScript at once and
        // the command runs later. params1 is a per-command argument: a JSON object for some
        // commands, plain or URL-encoded text for others.
        webContentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (params.equals("SHOW_ALBUM")) {
                    //显示相册
                    try {
                        // params1 must be a JSON object with an integer maxItems; for example,
                        // {"maxItems":3} opens the album limited to 3. Bad JSON or a missing key
                        // throws JSONException, which is only printed, so no album opens.
                        JSONObject jsonObject = new JSONObject(params1);
                        int maxItems = jsonObject.getInt("maxItems");
                        webContentActivity.showAlbum(maxItems);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (params.equals("OPEN_FILE_MANAGER")) {
                    //选择文档
                    try {
                        JSONObject jsonObject = new JSONObject(params1);
                        int maxItems = jsonObject.getInt("maxItems");
                        // closeToast is optional and only overwrites the global flag when present,
                        // so a value set by an earlier call stays in force when it is omitted.
                        if (jsonObject.has("closeToast")) {
                            boolean closeToast = jsonObject.getBoolean("closeToast");
                            //全局存储是否开启H5文件上传toast
                            MyApplication.getInstance().setCloseToast(closeToast);
                        }
                        //全局存储选择的文件个数
                        MyApplication.getInstance().setMaxSelectFileCount(maxItems);
                        // Reached only after maxItems and closeToast are stored globally. If
                        // maxItems was missing, the exception skips this call and no file manager
                        // opens.
                        webContentActivity.checkPermissionAndShowFileManager();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //移动端展示文件管理
                } else if (params.equals("TAKE_PHOTO")) {
                    try {
                        // params1 must be valid JSON even though only closeToast is read. Invalid
                        // JSON skips the permission check, so the camera never opens.
                        JSONObject jsonObject = new JSONObject(params1);
                        if (jsonObject.has("closeToast")) {
                            boolean closeToast = jsonObject.getBoolean("closeToast");
                            //全局存储是否开启H5文件上传toast
                            MyApplication.getInstance().setCloseToast(closeToast);
                        }
                        webContentActivity.checkPhotoPermission();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (params.equals("DISTANCE")) {
                    // params1 is handed over unparsed, and the activity interprets it.
                    webContentActivity.returnH5ChockDistance(params1);
                } else if (params.equals("SWITCH_MEMBER_BY_GROUP")) {
                        webContentActivity.returnH5SwitchMember(false,params1);
                } else if (params.equals("SELECT_PARTICIPANT")) {
                        // Participant selection is always multi-select from this entry point.
                        webContentActivity.returnH5SelectParticipant(false,params1);


                } else if (params.equals("SWITCH_MEMBER_BY_GROUP_SINGLE")) {
                        webContentActivity.returnH5SwitchMember(true, params1);
                } else if (params.equals("SWITCH_DEPARTMENT_BY_GROUP"))//直接返回全部部门
                {
                    webContentActivity.returnH5SwitchDepartment(false, params1);
                } else if (params.equals("SWITCH_DEPARTMENT_BY_GROUP_SINGLE"))//返回单选
                {
                    webContentActivity.returnH5SwitchDepartment(true, params1);
                } else if (params.equals("PREVIEW_FILE")) {
                    // params1 is passed unchanged as the fileName extra for FilePreviewActivity.
                    Intent intent = new Intent();
                    //文件名称
                    intent.putExtra("fileName", params1);
                    intent.setClass(webContentActivity, FilePreviewActivity.class);
                    webContentActivity.startActivity(intent);
                } else if (params.equals("SEND_TO_CONTACTS")) {
                    ToastUtils.show("功能开发中！");
                } else if (params.equals("attendanceRange")) {

                    // params1 is URL-decoded and then parsed by Gson as an AttendanceScope. If
                    // parsing yields null, run() returns early and no map opens.
                    String url = UrlUtil.getURLDecoderString(params1);
                    LogUtils.e(TAG, "htmlTransferAndroidView1" + url);
                    AttendanceScope scope = GsonUtils.parseJsonWithGson(url,
                            AttendanceScope.class);
                    if (scope == null) {
                        return;
                    }
                    webContentActivity.comeToAttendanceMapViewActivity(scope);
                } else if (params.equals("share_questionnaire")) {
                    //跳转问卷分享界面
                    try {
                        // Decoding is UTF-8. A malformed percent escape throws
                        // IllegalArgumentException, which is caught together with the encoding
                        // exception, so a bad string only prints a stack trace. A null ShareModel
                        // from ShareUtil also skips the launch.
                        String url = URLDecoder.decode(params1, "UTF-8");
                        Log.e("ENTRY_INVITATION_utf_8", url);
                        ShareModel shareModel = ShareUtil.getShareModel(url);
                        if (shareModel != null) {
                            Intent intent = new Intent(webContentActivity, QuestionShareActivity.class);
                            intent.putExtra("shareModel", shareModel);
                            webContentActivity.startActivity(intent);
                        }

                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                } else if (params.equals("PERMISSION_SWITCH_MEMBER_BY_GROUP")) {
                    //成员选择 只选自己有权限的
                        webContentActivity.returnH5SwitchMemberAuthority(false,
                                "", params1);
                } else if (params.equals("PERMISSION_SWITCH_MEMBER_BY_GROUP_SINGLE")) {
                    //成员选择 只选自己有权限的
                        webContentActivity.returnH5SwitchMemberAuthority(true,
                                "", params1);
                } else if (params.equals("PERMISSION_SWITCH_DEPARTMENT_BY_GROUP")) {
                    //部门选择 只选自己有权限的
                        webContentActivity.returnH5SwitchDepartmentAuthority(
                                false, "", params1);

                } else if (params.equals("PERMISSION_SWITCH_DEPARTMENT_BY_GROUP_SINGLE")) {
                    //部门选择 只选自己有权限的 单选
                        webContentActivity.returnH5SwitchDepartmentAuthority(
                                true, "", params1);

                } else if (params.equals("PERMISSION_COUNT_SWITCH_DEPARTMENT")) {
                    //计数部门选择 只选自己有权限的
                        webContentActivity.returnH5SwitchDepartmentAuthority(
                                true,
                                "", params1);
                } else if (params.equals("saveImgToAlbum")) {
                    // params1 is forwarded as-is. The PERMISSION_ branches above send an empty
                    // middle argument, and PERMISSION_COUNT_SWITCH_DEPARTMENT always uses single
                    // choice.
                    webContentActivity.saveImgToAlbum(params1);
                } else if (params.equals("SKYDRIVE_DOWNLOAD")) {
                    // The raw params1 is kept as a fallback, so a string that fails to decode is
                    // still passed on rather than dropped. For example, "a%2Fb" becomes "a/b",
                    // while "50%" throws and is passed on unchanged.
                    String decodeUrl = params1;

                    try {
                        decodeUrl = URLDecoder.decode(params1, "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    webContentActivity.saveCloudDiskFile(decodeUrl);

                } else if (params.equals("SWITCH_POSITION_BY_GROUP")) {

                    //顶部职位选择
                    webContentActivity.returnH5DepartmentPosition(false, "", params1);
                } else if (params.equals("SWITCH_POSITION_BY_GROUP_SINGLE")) {

                    //顶部职位选择  单选
                    webContentActivity.returnH5DepartmentPosition(true, "", params1);
                } else if (params.equals("CALL_PHONE")) {

                    //拨打号码
                    AppUtils.callDial(webContentActivity, params1);
                } else if (params.equals("VIDEO_WITH_SYSTEM_PLAYER")) {

                    //打开系统视频播放器
                    AppUtils.callSystemPlayer(webContentActivity, params1);
                } else if (params.equals("SHOW_DEPARTMENT_MEMBER_DETAIL")) {
                    // For the next few commands, params1 is passed straight to the activity or to
                    // AppUtils without any parsing here.
                    webContentActivity.gotoDepartmentMemberDetail(params1);
                } else if (params.equals("miniProgram")) {
                    // miniProgram and savePoster also pass the command name itself along with
                    // params1.
                    webContentActivity.gotoWechatProgram(params, params1);
                } else if (params.equals("savePoster")) {
                    webContentActivity.savePoster(params, params1);
                } else if (params.equals("SHOW_MAP")) {
                    // With an argument, SHOW_MAP calls the overload taking params1. The
                    // one-argument entry point calls the no-argument form.
                    webContentActivity.comeToMapViewActivity(params1);
                }else if(params.equals("UPLOAD_FILE")){
                    webContentActivity.mediaChoose(params1);
                }else if(params.equals("APPROVAL_SEND")){
                    webContentActivity.sendCustomApproveMessage(params1);
                } else if (params.equals("OPEN_ORGANIZATION")) {
                    webContentActivity.handleOpenOrganization(params1);
                } else if (params.equals("SWITCH_CHOCK_TYPE_ANDROID")) {
                    // traceId comes from params1 as JSON when present and non-blank. Otherwise, or
                    // if params1 is not JSON at all, a new id is generated, so the log entry and
                    // getH5ChockInfo always share a non-null id. For example, {"traceId":"  "}
                    // trims to empty and gets a fresh id.
                    String traceId;
                    try {
                        JSONObject params1Json = new JSONObject(params1);
                        traceId = params1Json.optString("traceId", null);
                        if (traceId == null || traceId.trim().isEmpty()) {
                            traceId = AppLogManager.getInstance().newTraceId();
                        }
                    } catch (Throwable ignored) {
                        traceId = AppLogManager.getInstance().newTraceId();
                    }

                    // Logging has its own catch-all, so a failure while building or writing the
                    // payload never prevents the getH5ChockInfo call below.
                    try {
                        BizPayload payload = new BizPayload();
                        payload.setAction("SWITCH_CHOCK_TYPE_ANDROID");
                        // LinkedHashMap keeps the fields in insertion order in the logged payload.
                        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
                        data.put("operation", "SWITCH_CHOCK_TYPE_ANDROID");
                        data.put("caller", "WebInterface#htmlTransferAndroidView1H5");
                        data.put("url", webContentActivity.getUrl());
                        data.put("params", params);
                        data.put("params1", params1);
                        payload.setData(data);
                        AppLogManager.getInstance().logBiz("H5", traceId, payload);
                    } catch (Throwable ignored) {
                    }

                    // Runs after logging, with the same traceId, so the native handling can be
                    // matched to the H5 log entry.
                    webContentActivity.getH5ChockInfo(params1, traceId);
                }
            }
        });
    }

    /**
     * H5 调用移动端的接口 OA 接收通知用
     */
    @JavascriptInterface
    public void htmlTransferAndroidView2(final String params
            , final  String params1
            , final String params2,final String params3) {
        // Unlike htmlTransferAndroidView1, this runs on the calling thread and is not posted to
        // the UI thread. params3 is accepted but never read.
        LogUtils.e(TAG, "htmlTransferAndroidView2 H5调用了android界面,params: " + params
                + " params1: " + params1 + "params2:" + params2);
        if (params.equals("RECEIVE_MEMBER")) {
            // params1 and params2 are forwarded in the same order.
            webContentActivity.returnH5SwitchNoticeMemberAndDepartment(params1, params2);
        } else if (params.equals("PERMISSION_SWITCH_DEPARTMENT_BY_GROUP")) {//部门选择 只选自己有权限的
            // params2 goes to the middle slot, which htmlTransferAndroidView1 fills with an empty
            // string, and params1 goes last. The member branch below follows the same order.
            webContentActivity.returnH5SwitchDepartmentAuthority(
                    false, params2, params1);

        } else if (params.equals("PERMISSION_SWITCH_MEMBER_BY_GROUP")) {
            //成员选择 只选自己有权限的
            webContentActivity.returnH5SwitchMemberAuthority(false,
                    params2, params1);
        } else if (params.equals("OUTSIDE_PUNCH_CLOCK")) {
            //外勤打卡
            Intent intent = new Intent(webContentActivity, OutWorkClockActivity.class);
            // params1 and params2 become the attendanceId and standardDate extras unchanged.
            intent.putExtra("attendanceId", params1);
            intent.putExtra("standardDate", params2);
            webContentActivity.startActivity(intent);

        }
    }

    /**
     * H5和原生交互，通过kpJSBridge传递Json
     *
     * @param jsonBridge 交互的Json
     */
    @JavascriptInterface
    public void kpJSBridge(final String jsonBridge) {
        // Expects a JSON object whose operation selects the case and whose data carries that
        // operation's fields.
        Log.e("WebInterface", "kpJSBridge: " + jsonBridge);
        try {
            // Parsing happens on the calling thread. Malformed JSON makes Gson throw, and the
            // outer handler catches it, so nothing is posted. Gson returns null for empty input,
            // in which case getOperation throws inside the posted task and the inner handler logs
            // it.
            final JSBridgeBean jsBridgeBean = new Gson()
                    .fromJson(jsonBridge, JSBridgeBean.class);
            webContentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                    // Operations without a case are ignored. Several cases dereference getData()
                    // directly, so missing data throws and is caught below. refreshPage,
                    // attendanceFace and setWebViewShield check for null instead.
                    switch (jsBridgeBean.getOperation()) {
                        case "scanQRCode":
                            // H5 调用扫码
                            webContentActivity.scanQRCode(jsBridgeBean.getData().isHideAlbum());
                            break;

                        case "refreshPage":
                            // 根据这个开关刷新H5页面
                            boolean isForce = false;
                            // Missing data defaults to a non-forced refresh.
                            if (jsBridgeBean.getData() != null) {
                                isForce = jsBridgeBean.getData().isForce();
                            }
                            webContentActivity.refreshPage(isForce);
                            break;

                        case "openPersonalPage":
                            // 查看用户的详情，跳转到原生页面
                            webContentActivity.gotoDepartmentMemberDetail(jsBridgeBean.getData().getUserId());
                            break;

                        case "tts":
                            // 传递给原函数 接受参数speechContent 是个String类型 调用语音播报
                            webContentActivity.speechText(jsBridgeBean.getData().getSpeechContent());
                            break;
                        case "refreshUserActive":
                            // 上报用户活跃
                           webContentActivity.userActiveReport();
                            break;

                        case "refreshLocationAddress":
                            // H5请求定位，获取经纬度信息，并解析成详细地址，上传
                            webContentActivity.reportLocationAddress();
                            break;


                        case "getLocation":
                            webContentActivity.getLocation();
                            break;

                        case "openLink":
                            // H5打开其他页面
                            webContentActivity.openLink(jsBridgeBean.getData().getUrl(), jsBridgeBean.getData().isUseSystemBrowser());
                            break;
                        case "interceptBackEvent":
                            // 拦截H5页面的按键功能
                            webContentActivity.interceptBackEvent(jsBridgeBean.getData().isInterceptBackEvent());
                            break;
                        case "attendanceFace":
                            // With no data, the defaults are type 0, web callback true and an
                            // empty shouldId.
                            webContentActivity.requestAttendanceFace(parseAttendanceFaceType(
                                    jsBridgeBean.getData() == null ? null : jsBridgeBean.getData().getType()),
                                    jsBridgeBean.getData() == null || jsBridgeBean.getData().isWebCallback(),
                                    jsBridgeBean.getData() == null ? "" : jsBridgeBean.getData().getShouldId());
                            break;
                        case "setWebViewShield":
                            // The shield is enabled only when data exists and useShield is true,
                            // and missing data disables it.
                            webContentActivity.setWebViewShield(jsBridgeBean.getData() != null
                                    && jsBridgeBean.getData().isUseShield());
                            break;
                        case "WRITE_H5_LOG":
                            // requestId, traceId and event are forwarded as-is.
                            // isH5LoggerSupported lets H5 check for this operation before sending
                            // it.
                            webContentActivity.writeH5Log(
                                    jsBridgeBean.getData().getRequestId(),
                                    jsBridgeBean.getData().getTraceId(),
                                    jsBridgeBean.getData().getEvent()
                            );
                            break;
                    }
                    } catch (Exception e2) {
                        // Any failure during dispatch, such as a null bean, operation or data, is
                        // only logged with the raw JSON, and nothing is reported back to the page.
                        Log.e("WebInterface", "jsBridge: " + "前端Json参数传递错误" + jsonBridge);
                        e2.printStackTrace();
                    }
                }
            });
        } catch (Exception e1) {
            // Catches parse failures before anything is posted to the UI thread.
            Log.e("WebInterface", "jsBridge: " + "前端Json参数传递错误" + jsonBridge);
            e1.printStackTrace();
        }
    }

    /**
     * The constant true is returned synchronously to the calling JavaScript.
     */
    @JavascriptInterface
    public boolean isH5LoggerSupported() {
        // H5 端可直接检测 Android 原生是否支持 WRITE_H5_LOG。
        return true;
    }

    /**
     * Calling equals on the literal makes this null-safe: "1" gives 1, and anything else,
     * including null or "2", gives 0.
     */
    private int parseAttendanceFaceType(String type) {
        return "1".equals(type) ? 1 : 0;
    }
}
