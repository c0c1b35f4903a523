/*
 * Shows the paged comment list for one class inside the course detail screen and keeps it current
 * when a comment is posted. lazyInit reads classId from the arguments, binds the adapter to the
 * shared dataList and asks the presenter for page one. The presenter answers through
 * getCourseCommentSuccess, which replaces the list, or loadMoreCourseCommentSuccess, which appends
 * to it. Both success callbacks advance pageNum. Pull-down restarts from page one and pull-up asks
 * for the current pageNum. An EventBus event from PublishCommentActivity triggers an automatic
 * refresh.
 */
package com.evlaro.android.ui.fragment.studybar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.databinding.FragmentCourseCommentBinding;
import com.evlaro.android.mvp.contract.CourseCommentContract;
import com.evlaro.android.mvp.presenter.CourseCommentPresenter;
import com.evlaro.android.ui.activity.study.PublishCommentActivity;
import com.evlaro.android.ui.adapter.study.CourseCommentAdapter;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.TokenManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：课程详情中的评论界面
 */

public class CourseCommentFragment extends BaseFragment<FragmentCourseCommentBinding> implements CourseCommentContract.View {
    private String moduleType;
    private String  classId;
    /**
     * Next page to request: set to 1 by a refresh and raised after each accepted load, so after a
     * refresh and one load-more it is 3.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request, sent as the "pageSize" string.
     */
    private int pageSize = 8;
    private CourseCommentPresenter courseCommentPresenter;
    /**
     * Owned by the fragment and handed to the adapter by reference, so it is changed in place and
     * followed by notifyDataSetChanged instead of being replaced.
     */
    private List<CourseCommentBean> dataList = new ArrayList<>();
    private CourseCommentAdapter courseCommentAdapter;

    @Override
    public FragmentCourseCommentBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check stops a recreated view from registering the same instance
            // twice, which EventBus reports as an error.
            EventBus.getDefault().register(this);
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_comment, container, false);
    }

    /**
     * The caller's bundle becomes the arguments; lazyInit reads "classId" and "moduleType" from
     * it.
     */
    public static CourseCommentFragment newInstance(Bundle bundle) {
        CourseCommentFragment courseCommentFragment = new CourseCommentFragment();
        courseCommentFragment.setArguments(bundle);
        return courseCommentFragment;
    }

    @Override
    public void initPresenter() {
        courseCommentPresenter = new CourseCommentPresenter(this);
    }

    @Override
    public void initView() {
        //刷新列表
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down goes through getCourseComment, so it always starts again at page 1 and
            // replaces the list.
            getCourseComment();
        });

        //加载更多列表
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pull-up asks for whatever page pageNum holds, without resetting it.
            loadMoreCourseComment();
        });
    }

    @Override
    public void lazyInit() {
        //开始请求数据和向页面添加数据
        Bundle arguments = getArguments();
        // Both request builders send this field as "classId", so it must be set before the first
        // request.
        classId = arguments.getString("classId");
        moduleType = arguments.getString("moduleType");
        // The adapter has to exist before the first request, because the success callbacks call
        // notifyDataSetChanged on it.
        initList();
        getCourseComment();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        courseCommentAdapter = new CourseCommentAdapter(dataList,getLifecycleActivity());
        mBinding.recyclerview.setAdapter(courseCommentAdapter);
    }

    /**
     * 获取课程评论列表
     */
    private void getCourseComment() {
        // Resetting here makes a refresh fetch page 1 no matter how far load-more has gone.
        pageNum = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        // The presenter gets the map returned by TokenManager.addTokens, not the local map.
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        courseCommentPresenter.getCourseComment(tokenMap);
    }

    /**
     * 加载更多课程评论列表
     */
    private void loadMoreCourseComment() {
        // No reset: after the first refresh pageNum is already 2, so this asks for the second
        // page.
        HashMap<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        courseCommentPresenter.loadMoreCourseComment(tokenMap);
    }

    @Override
    public void failure() {

    }

    @Override
    public void getCourseCommentSuccess(List<CourseCommentBean> courseCommentBeanList) {
        // A null result still clears the list and moves pageNum from 1 to 2.
        mBinding.smartRefreshLayout.finishRefresh();
        dataList.clear();
        if(courseCommentBeanList != null) {
            dataList.addAll(courseCommentBeanList);
        }
        courseCommentAdapter.notifyDataSetChanged();
        pageNum++;

    }

    @Override
    public void loadMoreCourseCommentSuccess(List<CourseCommentBean> courseCommentBeanList) {
        mBinding.smartRefreshLayout.finishLoadMore();
        // A null or empty page counts as the end of the data. pageNum stays put, so the next
        // pull-up asks for the same page again.
        if (courseCommentBeanList != null && courseCommentBeanList.size() > 0) {
            dataList.addAll(courseCommentBeanList);
            courseCommentAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    /**
     * 监听评论发布情况
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventBean eventBean) {
        // Only events sent by a PublishCommentActivity are handled. Their status must match
        // PUBLISH_COURSE_COMMENT, compared by getStatus value.
        EventBean.ActionStatus actionStatus = eventBean.getActionStatus();
        if (eventBean.getActivity() instanceof PublishCommentActivity) {
            // autoRefresh fires the refresh listener set in initView, so the reload goes through
            // getCourseComment and starts at page 1.
            if (actionStatus.getStatus() == EventBean.ActionStatus.PUBLISH_COURSE_COMMENT.getStatus()) {
                //更新评论列表
                mBinding.smartRefreshLayout.autoRefresh();
            }
        }
    }

}
