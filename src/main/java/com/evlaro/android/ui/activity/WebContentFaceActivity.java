/*
 * Shows a face-verification web page in a WebView and routes its navigations. The page comes from
 * a deep link's realnameUrl parameter or from the url extra, which gets a base-address prefix when
 * relative and a suffix of tokens and user ids. The WebViewClient keeps web loads in the app,
 * swaps the face callback for the result page, consumes js: links and hands alipays: links to the
 * installed app, while the page can close the activity through the android bridge.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.ActivityWebContentFaceBinding;
import com.evlaro.android.utils.IsInstallApp;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.SPUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.UUID;

public class WebContentFaceActivity extends BaseBindingActivity<ActivityWebContentFaceBinding> {
    /**
     * Appended to the app's files directory to form one folder that serves as both the WebView
     * database path and the app cache path.
     */
    private final static String APP_CACHE_DIRNAME = "/web_cache";

    private static final String TAG = "WebContentFaceActivity";

    @Override
    public ActivityWebContentFaceBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_web_content_face);
    }

    /**
     * setIntent must come before processExtraData, because that method reads getIntent; without it
     * a reused activity would reload the first intent's page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Chooses the page to load: a deep link's data wins, and the url extra is read only when the
     * intent has no data Uri.
     */
    private void processExtraData() {
        NetworkProgressUtil.showProgress(this);
        final Intent intent = getIntent();
        final Uri intentData = intent.getData();
        if (intentData != null) {
            final String realnameUrl = intentData.getQueryParameter("realnameUrl");
            if (!TextUtils.isEmpty(realnameUrl)) {
                try {
                    String url = URLDecoder.decode(realnameUrl, "utf-8");
                    final String scheme = Uri.parse(url).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        mBinding.webView.loadUrl(url);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            String url = intent.getStringExtra("url");
            // A relative extra such as page/a.html becomes Constant.BASE_H5_URL followed by
            // page/a.html; any value starting with http, including https, is kept as given.
            if (!url.startsWith("http")) {
                url = Constant.BASE_H5_URL + url;
            }
            // The token suffix is built from the final address, so it starts with ? only when that
            // address has no query yet.
            String urlTokenSuffix = addTokens(url);

            mBinding.webView.loadUrl(url + urlTokenSuffix);
        }

    }

    @Override
    public void initData() {
        // The settings, client and bridge are set up before processExtraData so the first load
        // already uses them.
        initWebView();
        processExtraData();
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        // 支持JS和java的交互
        mBinding.webView.addJavascriptInterface(new JavaScriptinterface(this), "android");


        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setBlockNetworkImage(false);
        webSettings.setDatabaseEnabled(true);
        final String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setGeolocationDatabasePath(dir);

        // 启用地理定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        final String cacheDirPath = getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        mBinding.webView.getSettings().setDatabasePath(cacheDirPath);
        mBinding.webView.getSettings().setAppCachePath(cacheDirPath);
        mBinding.webView.getSettings().setAppCacheEnabled(true);

        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                final Uri parse = Uri.parse(url);
                // 日志中不输出查询参数，避免泄露令牌
                Log.e(TAG, "shouldOverrideUrlLoading url " + parse.buildUpon().clearQuery().fragment(null).build());
                // Web addresses are loaded in this same WebView and true is returned, so the
                // system never hands them to a browser.
                if (parse.getScheme().equals("http") || parse.getScheme().equals("https")) {

                    //在app中加载
                    if (url.contains("identity/person/authResult/FACE_CALLBACK")) {
                        // When the flow reaches the face callback address, the result page is
                        // loaded instead with a fresh token suffix, and that whole address is
                        // URL-decoded before loading.
                        String urlsuffix = Constant.BASE_H5_URL + "webpage/mods/h5/page/contractReg/faceResult.html";
                        urlsuffix += addTokens(urlsuffix);
                        try {
                            String urlFinal = URLDecoder.decode(urlsuffix, "utf-8");
                            mBinding.webView.loadUrl(urlFinal);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else if (parse.getScheme().equals("js")) {

                    if (parse.getAuthority().equals("tsignRealBack")) {
                        boolean status = false;
                        String verifycode = null;

                        if (null != parse.getQueryParameter("verifycode")) {
                            verifycode = parse.getQueryParameter("verifycode");
                        }
                        status = parse.getBooleanQueryParameter("status", false);

                        if (status) {
                            //成功
                            ToastUtils.show("认证成功");
                        }

                    }
                    return true;
                } else if (parse.getScheme().equals("alipays")) {
                    // Without the Alipay app the link can't be opened, so a toast asks the user to
                    // install it and the navigation is consumed.
                    if (!IsInstallApp.checkAliPayInstalled(WebContentFaceActivity.this)) {
                        ToastUtils.show("需使用支付宝的人脸认证，请下载并安装支付宝后重试！");
                        return true;
                    }

                    try {
                        Intent intent;
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the indicator shown by processExtraData; this runs for every finished
                // page, including ones reached by links.
                NetworkProgressUtil.dismissProgress();
                // 日志中不输出查询参数，避免泄露令牌
                Log.e(TAG, "onPageFinished: " + (url == null ? null : Uri.parse(url).buildUpon().clearQuery().fragment(null).build()));
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and closes the activity only when there is
        // no earlier page; returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String addTokens(String url) {
        StringBuilder tokenStringBuilder = new StringBuilder();
        final String clientToken = SPUtils.getInstance().getString("key_client_token", "");
        final String privateKey = SPUtils.getInstance().getString("key_private_key", "");
        if (!url.contains("?")) {
            tokenStringBuilder.append("?");
        }
        tokenStringBuilder.append("&clientToken=").append(clientToken);
        tokenStringBuilder.append("&privateKey=").append(privateKey);
        if (UserDataUtil.getPersonaInfoBean() != null) {
            tokenStringBuilder.append("&fkUserId=").append(UserDataUtil.getPersonaInfoBean().getId());
        } else {
            tokenStringBuilder.append("&fkUserId=");
        }
        // fkCompanyId needs both a user and a company; if either is missing the key is still sent
        // with an empty value.
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            tokenStringBuilder.append("&fkCompanyId=").append(UserDataUtil.getPersonaInfoBean().getCompany().getId());
        } else {
            tokenStringBuilder.append("&fkCompanyId=");
        }
        tokenStringBuilder.append("&fkTimestamp=").append(String.valueOf(System.currentTimeMillis()));
        tokenStringBuilder.append("&fkNonce=").append(UUID.randomUUID().toString().replace("-", ""));
        return tokenStringBuilder.toString();
    }

    @Override
    public String returnTitle() {
        return null;
    }

    /**
     * Registered on the WebView under the name android, so page scripts call its annotated methods
     * as android.htmlTransferAndroidView(...).
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        // H5 调用 Android 界面
        @JavascriptInterface
        public void htmlTransferAndroidView(String params) {
            LogUtils.e(TAG, "htmlTransferAndroidView H5调用了android界面,params: " + params);
            // Only the exact string FINISH_H5_VIEW acts, closing the activity; any other value is
            // just logged.
            if (params.equals("FINISH_H5_VIEW")) {
                finish();

            }
        }
    }
}
