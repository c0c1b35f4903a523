/*
 * Shows a class's detail as an H5 page in a WebView and reloads it after a course comment is
 * published. lazyInit applies the WebView settings first, then reads classId and moduleType and
 * builds the page URL. The URL uses the stored user id and company id, classId and the token
 * suffix from TokenManager. The fragment registers with EventBus when its binding is created.
 * onEvent reloads the loaded page when PublishCommentActivity reports a new course comment.
 */
package com.evlaro.android.ui.fragment.studybar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.databinding.FragmentCourseDetailBinding;
import com.evlaro.android.ui.activity.study.PublishCommentActivity;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 功能描述：课程详情（WebView）
 */
public class CourseDetailFragment extends BaseFragment<FragmentCourseDetailBinding> {
    /**
     * Chooses the page: only "course" gives briefUrl a page path in loadWebViewData.
     */
    private String moduleType;
    private String classId;
    /**
     * userId and companyId are filled from the stored profile in loadWebViewData. Each is set only
     * if the profile, and for companyId its company, exists.
     */
    private String  userId;
    private String  companyId;
    private String briefUrl;

    @Override
    public FragmentCourseDetailBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered here so onEvent can reload the page; the isRegistered check avoids
            // registering the same instance twice.
            EventBus.getDefault().register(this);
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_detail, container, false);
    }
    /**
     * The bundle must carry "classId" and "moduleType" for lazyInit.
     */
    public static CourseDetailFragment newInstance(Bundle bundle) {
        CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
        courseDetailFragment.setArguments(bundle);
        return courseDetailFragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyInit() {
        // Settings are applied before loadUrl so JavaScript and DOM storage are on for the first
        // load.
        setWebViewParams();
        Bundle arguments = getArguments();
        classId = arguments.getString("classId");
        moduleType = arguments.getString("moduleType");
        loadWebViewData();

    }
    public void loadWebViewData(){
        //加载webView
        if (UserDataUtil.getPersonaInfoBean()!=null) {
            userId = UserDataUtil.getPersonaInfoBean().getId();
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            }
        }
        // The course page takes userId, companyId and newCourseId, the last taken from classId.
        if("course".equals(moduleType)){
            //课程详情
            briefUrl = Constant.BASE_URL + "webpage/mods/h5/alone/page/training/courseDetails.html?userId=" + userId + "&companyId=" + companyId + "&newCourseId=" + classId;
        }
        // The token query text from TokenManager.webAddTokens is appended after the page's own
        // parameters.
        briefUrl = briefUrl + TokenManager.webAddTokens();
        mBinding.webView.loadUrl(briefUrl);
    }
    private void setWebViewParams(){
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // App cache ceiling: 1024 * 1024 * 8 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setAppCacheEnabled(true);//是否使用缓存

        // The app cache is stored under the application's cache directory.
        String dir = getLifecycleActivity().getApplication().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(dir);//设置缓存路径

        settings.setDatabaseEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, including the reload after a comment,
        // so the new comment is not hidden by a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
    }
    /**
     * 监听评论发布情况
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        // Same filter as the comment list: the sender must be PublishCommentActivity and the
        // status must be PUBLISH_COURSE_COMMENT. reload re-requests the URL already loaded.
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        if (eventBean.getActivity() instanceof PublishCommentActivity) {
            if (actionStatus.getStatus() == EventBean.ActionStatus.PUBLISH_COURSE_COMMENT.getStatus()) {
                //课程评论发布成功，刷新h5页面
                mBinding.webView.reload();
            }
        }
    }
}
