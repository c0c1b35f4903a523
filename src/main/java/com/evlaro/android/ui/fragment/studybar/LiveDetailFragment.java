/*
 * Shows a live session's details as an H5 page in a WebView. lazyInit applies the WebView
 * settings, reads liveId from the arguments and loads a URL. That URL is built from the stored
 * user id and company id, liveId and the token suffix from TokenManager. The page is loaded once;
 * this fragment has no event handling or reload.
 */
package com.evlaro.android.ui.fragment.studybar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.FragmentLiveDetailBinding;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

/**
 * 功能描述：直播的详情(WebView)
 */
public class LiveDetailFragment extends BaseFragment<FragmentLiveDetailBinding> {
    /**
     * Read from the "liveId" argument in lazyInit and sent in the URL as liveId.
     */
    private String liveId;
    /**
     * userId and companyId are filled from the stored profile in loadWebViewData. Each is set only
     * if the profile, and for companyId its company, exists.
     */
    private String  userId;
    private String  companyId;
    private String briefUrl;

    @Override
    public FragmentLiveDetailBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_detail, container, false);
    }
    /**
     * The bundle must carry "liveId" for lazyInit.
     */
    public static LiveDetailFragment newInstance(Bundle bundle) {
        LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
        liveDetailFragment.setArguments(bundle);
        return liveDetailFragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyInit() {
        // Settings go first so JavaScript and DOM storage are on before loadUrl runs.
        setWebViewParams();
        liveId = getArguments().getString("liveId");
        loadWebViewData();
    }

    /**
     * 加载WebView数据
     */
    public void loadWebViewData(){
        //加载webView
        if (UserDataUtil.getPersonaInfoBean()!=null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        // The page query carries userId, companyId and liveId, in that order.
        briefUrl = Constant.BASE_URL + "webpage/mods/h5/alone/page/training/liveDetails.html?userId=" + userId + "&companyId=" + companyId + "&liveId=" + liveId;
        // The token query text from TokenManager.webAddTokens is appended after the page's own
        // parameters.
        briefUrl = briefUrl + TokenManager.webAddTokens();
        mBinding.webView.loadUrl(briefUrl);
    }

    private void setWebViewParams(){
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // App cache ceiling: 1024 * 1024 * 8 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setDomStorageEnabled(true);//是否开启本地DOM存储
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setLoadWithOverviewMode(true);//是否使用预览模式加载页面

        // The app cache directory is the application's cache directory.
        String dir = getLifecycleActivity().getApplication().getCacheDir().getAbsolutePath();
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDatabaseEnabled(true);
        settings.setAppCachePath(dir);//设置缓存路径
        // LOAD_NO_CACHE makes each load fetch from the network rather than reuse a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式

    }

}
