/*
 * Hosts a WebView that shows either one of a few fixed pages, chosen by the "TAG" extra, or a page
 * named by the "url" and "name" extras. Page JavaScript can close the activity through the
 * "android" bridge. initData configures the WebView first, and then handleTag picks and loads the
 * page. The page title goes into the tv_title view, not through returnTitle.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.ActivityWebBinding;
import com.evlaro.android.utils.LogUtils;

public class WebActivity  extends BaseBindingActivity<ActivityWebBinding> {

    @Override
    public void initPresenter() {

    }

    @Override
    public ActivityWebBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_web);
    }
    private static final String TAG = "WebActivity";
    private String tag;
    private Intent intent;
    @Override
    public void initView() {
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void initData() {
        // Settings and the bridge are in place before handleTag calls loadUrl, so the first page
        // already has JavaScript and the bridge.
        initWebView();
        intent = getIntent();
        intent.getStringExtra("TAG");
        handleTag();
    }



    private void initWebView() {
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //让JavaScript可以自动打开windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);
        settings.setDatabaseEnabled(true);
        // getDir gives the app-private "database" directory, creating it if missing. It is used as
        // the geolocation database path.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 指定 WebView 在渲染 HTML 页面时允许 HTTP 的图片等资源，不加载 HTTP 脚本
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //添加通信方法
        mBinding.webView.addJavascriptInterface(new JsInterface(this), "android");
        //启用地理定位
        settings.setGeolocationDatabasePath(dir);
        //开启定位
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置h5缓存
        mBinding.webView.getSettings().setAppCacheEnabled(true);
        // With a plain WebViewClient, links the page follows load inside this WebView instead of
        // going to an external browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Exposed to page scripts as window.android. The stored context is not used by the bridge
     * method, which calls the outer activity's finish.
     */
    public class JsInterface {
        Context context;
        public JsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void htmlTransferAndroidView(String params) {
            LogUtils.e(TAG, "htmlTransferAndroidView=======H5调用了android界面,params: " + params);
            switch (params) {
                case "FINISH_H5_VIEW":
                    finish();
                    break;
            }
        }
    }

    private void handleTag() {
        intent = getIntent();
        tag = intent.getStringExtra("TAG");
        Bundle extras = getIntent().getExtras();
        Log.e(TAG, "handleTag: "+intent );
        Log.e(TAG, "handleTag: "+extras );
        // A non-empty TAG selects a fixed page. Otherwise the page comes from the "url" and "name"
        // extras.
        if (!TextUtils.isEmpty(tag)) {
            handleDefault(tag);
        } else {
            handleQuickLogin();
        }
    }

    private void handleDefault(String tag) {
        TextView titleTv = findViewById(R.id.tv_title);
        // Unknown tags fall to default, which loads nothing and leaves the title as it was.
        switch (tag){
            case"icp_bei":
                mBinding.webView.loadUrl("https://beian.miit.gov.cn");//icp备案号
                titleTv.setText("");
                break;
            case"privacy_policy":
                mBinding.webView.loadUrl(protocolPage(Constant.privacyPolicy));//隐私政策
                titleTv.setText("隐私政策");
                break;
            case"user_agreement":
                mBinding.webView.loadUrl(protocolPage(Constant.userAgreement));//用户协议
                titleTv.setText("用户协议");
                break;
            default:
                break;
        }
    }


    /**
     * Expects extras holding a non-null "name".
     */
    private void handleQuickLogin() {
        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        String name = extras.getString("name");
        TextView titleTv = findViewById(R.id.tv_title);
        // The two bracketed agreement names map to the built-in protocol pages and ignore "url".
        if (name.equals("《隐私协议》")) {
            mBinding.webView.loadUrl(protocolPage(Constant.privacyPolicy));//隐私政策
            titleTv.setText("隐私政策");
        } else if (name.equals("《用户协议》")) {
            mBinding.webView.loadUrl(protocolPage(Constant.userAgreement));//用户协议
            titleTv.setText("用户协议");
        } else {
            // Strips the 《 and 》 brackets for the title, so "《服务条款》" shows "服务条款".
            name = name.replace("《", "");
            name = name.replace("》", "");
            // Only http or https URLs are loaded. Any other scheme, or no url, leaves a blank page
            // under the title.
            if (isWebUrl(url)) {
                mBinding.webView.loadUrl(url);
            }
            titleTv.setText(name);
        }

    }

    /**
     * 协议页面与 H5 页面在同一站点，随 H5 地址设置
     */
    private static String protocolPage(String page) {
        return Uri.parse(Constant.BASE_H5_URL).buildUpon().path(Uri.parse(page).getPath()).build() + "?isFromAndroid=true";
    }

    private boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        // The scheme check ignores case, so "HTTPS" passes while "file" or no scheme fails.
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public String returnTitle() {
        // Returns null because handleDefault and handleQuickLogin set the title directly in
        // tv_title.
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


}
