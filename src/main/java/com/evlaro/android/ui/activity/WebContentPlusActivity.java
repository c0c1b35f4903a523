/*
 * Shows the page named by the url extra in a WebView, with header buttons and a bottom dialog that
 * copy the address or open it in the external browser. A failed main-frame load hides the WebView
 * behind an error layout, and back steps through the page history before closing.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityWebContentPlusBinding;
import com.evlaro.android.utils.BrowserUtils;
import com.evlaro.android.utils.ClipboardUtils;

public class WebContentPlusActivity extends BaseBindingActivity<ActivityWebContentPlusBinding> {

    private static final String TAG = "WebContentPlusActivity";

    /**
     * Set from the url extra in loadUrl and read by the copy and open-in-browser actions, so those
     * act on the starting address, not on the page currently shown.
     */
    private String url;

    @Override
    public ActivityWebContentPlusBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_web_content_plus);
    }

    @Override
    public void initView() {
        // These listeners read url only when clicked, so they use whatever loadUrl has stored by
        // then.
        mBinding.ivBack.setOnClickListener(v -> finish());

        mBinding.ivMore.setOnClickListener(v -> showDialog());

        mBinding.tvJump.setOnClickListener(v -> BrowserUtils.openBrowser(this, url));

        mBinding.tvCopy.setOnClickListener(v -> ClipboardUtils.copy(url, "复制成功", this));
    }

    @Override
    public void initData() {
        // The client and settings are applied before the first loadUrl so the error handler sees
        // that load.
        initWebView();
        loadUrl();
    }

    private void initWebView() {
        WebSettings webSettings = mBinding.webView.getSettings();
        //设置支持JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setBlockNetworkImage(false);
        webSettings.setDatabaseEnabled(true);
        final String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Unlike the face page, this WebView loads insecure subresources on secure pages in every
        // case.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setGeolocationDatabasePath(dir);

        // 启用地理定位
        webSettings.setGeolocationEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mBinding.webView.getSettings().setAppCacheEnabled(true);
        // This plain client is replaced by the one set in the next statement, so only the
        // error-handling client is in effect.
        mBinding.webView.setWebViewClient(new WebViewClient());

        // 设置WebViewClient
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, "onReceivedError: " + error.getDescription().toString());
                // Only main-frame failures switch to the error view; a missing image or script on
                // a page that did load leaves it shown.
                if (request.isForMainFrame()) {
                    handleError();
                }
            }
        });
    }

    private void loadUrl() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        mBinding.webView.loadUrl(url);
    }

    /**
     * Nothing in this class shows the WebView again after this.
     */
    private void handleError() {
        mBinding.webView.setVisibility(View.GONE);
        mBinding.llError.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {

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

    /**
     * Builds a full-width dialog pinned to the bottom that closes on an outside touch; its copy
     * and open-in-browser entries act on url like the header buttons and then dismiss it.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_copy_link, null);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView tvCopy = v.findViewById(R.id.tv_copy);
        TextView tvJump = v.findViewById(R.id.tv_jump);
        ImageView ivClose = v.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(v1 -> dialog.dismiss());

        tvCopy.setOnClickListener(v1 -> {
            ClipboardUtils.copy(url, "复制成功", this);
            dialog.dismiss();
        });

        tvJump.setOnClickListener(v1 -> {
            BrowserUtils.openBrowser(this, url);
            dialog.dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
    /**
     * 返回前一个页面
     */
    private void goBack() {
        // If the binding holds no WebView, back does nothing; otherwise the WebView goes back one
        // page when it has history, and the default back handling runs when it doesn't.
        if (mBinding.webView != null) {
            if(mBinding.webView.canGoBack()){
                mBinding.webView.goBack();
            }else {
                super.onBackPressed();
            }
        }
    }
}
