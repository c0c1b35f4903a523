/*
 * Hosts a web page in a WebView and gives it native features: location, photo and video capture
 * with upload, and phone dialing. initData reads the needLocation extra, configures the WebView
 * with the JSBridge object, loads the url extra, asks the presenter for an upload token, and
 * starts location only when needLocation is true. The token comes back in getAliTokenSuccess and
 * is kept in ossTokenBean, which both upload paths require. selectPicture and takeVideo launch
 * pickers whose results return to onActivityResult under request codes 709 and 712. When a page
 * finishes loading, request info and the stored permission JSON are pushed into it through script
 * calls.
 */
package com.evlaro.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.evlaro.android.R;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.bridge.req.AlbumReqBean;
import com.evlaro.android.bean.bridge.req.CallPhoneReqBean;
import com.evlaro.android.databinding.ActivityWebContentRewriteBinding;
import com.evlaro.android.enums.OssFileSuffixEnum;
import com.evlaro.android.mvp.contract.WebContentRewriteContract;
import com.evlaro.android.mvp.presenter.WebContentRewritePresenter;
import com.evlaro.android.ui.WebRewriteInterface;
import com.evlaro.android.utils.ALiOSSClientUtil;
import com.evlaro.android.utils.ALiOSSClientUtilRewrite;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.GlideEngine;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.MapLocationUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.web.PXJavaToJS;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WebContentRewriteActivity extends BaseBindingActivity<ActivityWebContentRewriteBinding> implements AMapLocationListener, WebContentRewriteContract.View {
    private static final String TAG = "WebContentRewrite";
    private static final String APP_CACHE_DIRNAME = "/web_cache";
    /**
     * Option and client are created in locationNow only after permissions are granted; the client
     * stays null if its constructor throws, which onDestroy checks before releasing it.
     */
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    private boolean needLocation; //页面是否需要定位
    private String phoneNumber; //电话号码
    /**
     * Upload credentials from the presenter; null until getAliTokenSuccess runs, and both upload
     * methods refuse to start without it and its bucket name.
     */
    private AliTokenBean ossTokenBean;
    /**
     * Maximum recording length in seconds given to the camera in takeVideo, so a recording stops
     * at 20 seconds.
     */
    private int videoMaxTime = 20;
    private WebContentRewritePresenter webContentRewritePresenter;
    /**
     * Last recorded video file, taken in onActivityResult from the first usable of the real, plain
     * and Android Q paths.
     */
    private String videoPath;

    @Override
    public ActivityWebContentRewriteBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_web_content_rewrite);
    }


    @Override
    public void initPresenter() {
        webContentRewritePresenter = new WebContentRewritePresenter(this);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // needLocation must be read before the check below, and the WebView must be configured
        // before loadUrl so the bridge and settings apply to the first page.
        handleIntent();
        initWebView();
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
        // The request is asynchronous and its result arrives later in getAliTokenSuccess, so an
        // upload started before then only shows the init-failure toast.
        getAliToken();
        if (needLocation) {
            getCurrentPosition();
        }
    }


    @Override
    public String returnTitle() {
        return null;
    }


    private void handleIntent() {
        // Defaults to false, so without the extra no permission prompt or location request
        // happens.
        needLocation = getIntent().getBooleanExtra("needLocation", false);
    }


    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);//页面自适应手机屏幕
        webSettings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBlockNetworkImage(false);  //设置是否在webview加载网络图片资源
        webSettings.setDatabaseEnabled(true);
        // Private app directory, used below as the geolocation database path.
        String dir = getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//LOAD_DEFAULT LOAD_NO_CACHE LOAD_CACHE_ELSE_NETWORK LOAD_CACHE_ONLY LOAD_CACHE_NORMAL
        // Exposes a WebRewriteInterface built with this activity to page scripts under the global
        // name JSBridge.
        mBinding.webView.addJavascriptInterface(new WebRewriteInterface(this), "JSBridge");
        // Files-dir path ending in /web_cache, shared by the web database and the application
        // cache.
        final String cachePath = getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        mBinding.webView.getSettings().setDatabasePath(cachePath);
        mBinding.webView.getSettings().setAppCachePath(cachePath);
        mBinding.webView.getSettings().setAppCacheEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any progress dialog still showing is closed once the page has loaded.
                NetworkProgressUtil.dismissProgress();
                LogUtils.e(TAG, "onPageFinished: " + url);
                super.onPageFinished(view, url);
                // Request info is written into the page before getJurisdiction runs.
                PXJavaToJS.writeRequestInfoToJS(view);
                // The permission JSON saved in shared preferences is handed to the page's
                // getJurisdiction function; with nothing saved an empty string is passed instead,
                // so the function always gets one string argument.
                String permissionJsonStr = SPUtils.getInstance().getString("permissionJson", "");
                if (TextUtils.isEmpty(permissionJsonStr)) {
                    mBinding.webView.loadUrl("javascript:getJurisdiction('')");
                } else {
                    mBinding.webView.loadUrl("javascript:getJurisdiction(' " + permissionJsonStr + "')");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
    }


    /**
     * 获取阿里云OSS上传凭证
     */
    private void getAliToken() {
        // The request map carries only the values TokenManager adds.
        HashMap<String, String> map = new HashMap<>();
        map = TokenManager.addTokens(map);
        webContentRewritePresenter.getAliToken(map);
    }


    /**
     * 点击定位
     */
    public void getCurrentPosition() {
        // Both fine and coarse location must be granted; a partial grant only shows a toast, a
        // permanent denial opens the permission guide dialog, and an ordinary denial does nothing.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            WebContentRewriteActivity.this.locationNow();
                        } else {
                            ToastUtils.show("获取部分权限成功，但部分权限未正常授予,导致定位功能不可用");
                        }
                    }


                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(WebContentRewriteActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, permissions);
                        }
                    }
                });
    }


    /**
     * Privacy flags are set first, ahead of the client constructor; if the constructor throws, the
     * stack trace is printed and location never starts, leaving mLocationClient null.
     */
    private void locationNow() {
        //设置是否已经给用户弹出隐私弹窗了，必须调用!
        ServiceSettings.updatePrivacyShow(this, true, true);
        //设置是否已经给用户同意隐私条款了，必须调用!
        ServiceSettings.updatePrivacyAgree(this, true);
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);


        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //设置是否获取最近一次高精度定位结果
        mLocationOption.setOnceLocationLatest(true);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtils.e(TAG, "onLocationChanged: " + amapLocation.getLatitude() + "=====" + amapLocation.getLongitude() + "=====" + amapLocation.getErrorCode());
        // The page's locating view is removed on every callback, success or failure.
        mBinding.webView.loadUrl("javascript:removeLocatingView()");
        if (amapLocation != null) {
            // Error code 0 is a successful fix; the formatted time and the
            // city-district-street-number string are only logged, and nothing is sent to the page.
            if (amapLocation.getErrorCode() == 0) {
                //获取时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                StringBuffer sb = new StringBuffer();
                sb.append(amapLocation.getCity()).append(amapLocation.getDistrict()).append(amapLocation.getStreet()).append(amapLocation.getStreetNum());
                Log.e(TAG, "onLocationChanged: buffer" + sb.toString() + "/n" + amapLocation.toString());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("AMapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // The numeric code is turned into readable text by MapLocationUtil before it is
                // shown.
                ToastUtils.show("定位失败:" + MapLocationUtil.getErrorMessage(amapLocation.getErrorCode()));
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before the activity goes away; the null check covers
        // pages that never started location or whose client failed to build.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    //拍摄视频并上传
    public void takeVideo() {
        // The camera opens only if the permission is actually held when the callback runs; request
        // code 712 routes the recording to the video branch of onActivityResult.
        PermissionsUtil.requestSingle(Manifest.permission.CAMERA, this, () -> {
            if (!PermissionsUtil.lacksPermission(WebContentRewriteActivity.this, Manifest.permission.CAMERA)) {
                PictureSelector.create(WebContentRewriteActivity.this)
                        .openCamera(PictureMimeType.ofVideo())
                        .isCompress(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .recordVideoSecond(videoMaxTime)
                        .forResult(712);
            }
        });
    }


    // 相册选择图片
    public void selectPicture(String params) {
        // params is a JSON string whose count field caps the selection, e.g. count 9 allows up to
        // nine images in a three-column grid; the result returns under request code 709.
        AlbumReqBean albumReqBean = new Gson().fromJson(params, AlbumReqBean.class);
        PictureSelector.create(WebContentRewriteActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(albumReqBean.getCount())
                .imageSpanCount(3)
                .selectionMode(2)   //多选
                .isPreviewImage(true)   //是否可预览图片
                .isCamera(true)   //是否显示拍照按钮
                .isCompress(true)
                .isGif(true)   //是否显示gif
                .isPreviewEggs(true)
                .forResult(709);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 709:
                    // Code 709 comes from selectPicture; the selected items are uploaded as
                    // images.
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    uploadImageList(obtainMultipleResult);
                    break;
                case 712:
                    List<LocalMedia> obtainVideoResult = PictureSelector.obtainMultipleResult(data);
                    // Only the first recorded item is used; an empty result ends the handling.
                    if (obtainVideoResult == null || obtainVideoResult.size() == 0) {
                        return;
                    }
                    // Falls back from the real path to the plain path and then the Android Q copy
                    // path, keeping the first that exists on disk; if none exists, the last
                    // candidate is still passed to the upload.
                    videoPath = obtainVideoResult.get(0).getRealPath();
                    if (!AppUtils.isPathExists(videoPath)) {
                        videoPath = obtainVideoResult.get(0).getPath();
                    }
                    if (!AppUtils.isPathExists(videoPath)) {
                        videoPath = obtainVideoResult.get(0).getAndroidQToPath();
                    }
                    LogUtils.e(TAG, "onActivityResult videoPath: " + videoPath);
                    uploadVideo(videoPath);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void failure() {

    }

    @Override
    public void getAliTokenSuccess(AliTokenBean aliTokenBean) {
        // Kept for the upload checks and also passed to ALiOSSClientUtil.iniTOSSUtil2.
        ossTokenBean = aliTokenBean;
        ALiOSSClientUtil.iniTOSSUtil2(aliTokenBean);
    }


    /**
     * Resolves each item to a local file, preferring the compressed copy, then the plain path,
     * then the Android Q path, and uploads them all in one call tagged IMAGE, in list order.
     */
    private void uploadImageList(List<LocalMedia> obtainMultipleResult) {
        // Without a token or a bucket name no upload is attempted.
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        ToastUtils.show("图片上传中...");
        List<String> paths = new ArrayList<>();
        for (LocalMedia localMedia : obtainMultipleResult) {
            String localPath = localMedia.getCompressPath();
            if (!AppUtils.isPathExists(localPath)) {
                localPath = localMedia.getPath();
            }
            if (!AppUtils.isPathExists(localPath)) {
                localPath = localMedia.getAndroidQToPath();
            }
            paths.add(localPath);
        }

        ALiOSSClientUtilRewrite.getInstance().uploadFiles(new ALiOSSClientUtilRewrite.MultiUploadFileListener() {
            @Override
            public void uploadSuccess(List<String> ossPaths) {
                runOnUiThread(() -> {
                });
            }

            @Override
            public void uploadFailed(String message) {
                // Cancelling first replaces the in-progress toast with the failure message.
                ToastUtils.cancel();
                ToastUtils.show("上传失败，请重新上传");
            }

            @Override
            public void uploadProgress(String fileName, long uploadedSize, long totalSize) {

            }


        }, ossTokenBean, OssFileSuffixEnum.IMAGE, paths.toArray(new String[0]));

    }

    /**
     * Uploads one file tagged VIDEO, with the same token guard and failure toast as the image
     * upload.
     */
    private void uploadVideo(String videoPath) {
        if (ossTokenBean == null || ossTokenBean.getBucketName() == null) {
            ToastUtils.show("文件上传初始化失败");
            return;
        }
        ToastUtils.show("视频上传中...");
        ALiOSSClientUtilRewrite.getInstance().uploadFiles(new ALiOSSClientUtilRewrite.MultiUploadFileListener() {
            @Override
            public void uploadSuccess(List<String> ossPaths) {
                runOnUiThread(() -> {
                });
            }

            @Override
            public void uploadFailed(String message) {
                ToastUtils.cancel();
                ToastUtils.show("上传失败，请重新上传");
            }

            @Override
            public void uploadProgress(String fileName, long uploadedSize, long totalSize) {

            }
        }, ossTokenBean, OssFileSuffixEnum.VIDEO, videoPath);
    }

    //跳转打电话界面
    public void callPhone(String phoneNumber) {
        Gson gson = new Gson();
        // The parameter holds JSON rather than a bare number; the parsed phoneNumber opens the
        // dialer and is also kept in the field.
        CallPhoneReqBean callPhoneReqBean = gson.fromJson(phoneNumber, CallPhoneReqBean.class);
        AppUtils.callDial(this, callPhoneReqBean.getPhoneNumber());
        this.phoneNumber = callPhoneReqBean.getPhoneNumber();
    }
}
