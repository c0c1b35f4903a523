/*
 * Shows a paged list of courses in one classification, with pull-down refresh, pull-up load-more
 * and an empty-state image. lazyInit reads the classification id, binds the adapter to dataList
 * and requests page one. Each request carries the user's id and company id when known, the
 * classification id and the paging values. getCourseListSuccess replaces the list and always
 * advances pageNum. loadMoreCourseListSuccess appends and advances pageNum only when the page has
 * rows. failure stops both loading indicators and leaves pageNum unchanged.
 */
package com.evlaro.android.ui.fragment.studybar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.databinding.FragmentCourseListBinding;
import com.evlaro.android.mvp.contract.CourseFragmentListContract;
import com.evlaro.android.mvp.presenter.CourseFragmentListPresenter;
import com.evlaro.android.ui.adapter.study.CourseListAdapter;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：课程界面
 */
public class CourseListFragment extends BaseFragment<FragmentCourseListBinding> implements CourseFragmentListContract.View {

    private CourseFragmentListPresenter courseFragmentListPresenter;
    /**
     * Next page to request: a refresh sets it to 1 and success moves it to 2, and each non-empty
     * load-more adds one.
     */
    private int pageNum = 1;
    /**
     * Rows per request, sent as the "pageSize" string.
     */
    private int pageSize = 8;
    /**
     * Shared with the adapter by reference, so it is cleared or extended in place and never
     * replaced.
     */
    private List<ClassItemBean> dataList = new ArrayList<>();
    private CourseListAdapter courseListAdapter;
    /**
     * Classification id set from the "id" argument in lazyInit and sent as "classificationId".
     */
    private String id;

    /**
     * Builds its own bundle holding only "id", the one key lazyInit reads.
     */
    public static CourseListFragment newInstance(String id) {
        CourseListFragment courseListFragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        courseListFragment.setArguments(args);
        return courseListFragment;
    }
    /**
     * 数据绑定
     */
    @Override
    public FragmentCourseListBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_list, container, false);
    }

    @Override
    public void initPresenter() {
        courseFragmentListPresenter = new CourseFragmentListPresenter(this);
    }



    @Override
    public void initView() {

        //刷新列表
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down goes through getCourseList, which resets to page 1 and replaces the list.
            getCourseList();
        });

        //加载更多列表
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pull-up requests the page held in pageNum without resetting it.
            loadMoreCourseList();
        });
    }

    @Override
    public void lazyInit() {
        // id is read before the first request because both request builders send it.
        id = getArguments().getString("id");
        initList();
        getCourseList();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter must exist before getCourseList, since both success callbacks call
        // notifyDataSetChanged on it.
        courseListAdapter = new CourseListAdapter(getLifecycleActivity(),dataList);
        mBinding.recyclerview.setAdapter(courseListAdapter);
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {
        // Resetting here makes a refresh always fetch page 1, however far load-more has gone.
        pageNum = 1;
        HashMap<String, String> map = new HashMap<>();
        // userId is added only when a profile is stored, and companyId only when that profile has
        // a company.
        if (UserDataUtil.getPersonaInfoBean()!=null) {
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        // The key is added whenever arguments exist. The value is the id field read in lazyInit.
        if (getArguments()!= null) {
            map.put("classificationId", id);
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        courseFragmentListPresenter.getCourseList(tokenMap);
    }

    /**
     * 加载课程更多
     */
    private void loadMoreCourseList() {
        // Builds the same parameters as getCourseList, but with the current pageNum instead of 1.
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean()!=null) {
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        if (getArguments()!= null) {
            map.put("classificationId", id);
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        courseFragmentListPresenter.loadMoreCourseList(tokenMap);
    }

    @Override
    public void failure() {
        // Both indicators are stopped because failure does not say which request failed. pageNum
        // is untouched, so a retry asks for the same page.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getCourseListSuccess(ClassListBean classListBean) {
        mBinding.smartRefreshLayout.finishRefresh();
        List<ClassItemBean> list = classListBean.getList();
        // The list is cleared even when the response has no items, so an empty refresh removes the
        // old rows.
        dataList.clear();
        if(list != null) {
            dataList.addAll(list);
        }
        // A null or empty result shows ivEmpty. Otherwise INVISIBLE hides it but keeps its space
        // in the layout.
        if (list == null || list.size() == 0) {
            mBinding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivEmpty.setVisibility(View.INVISIBLE);
        }
        courseListAdapter.notifyDataSetChanged();
        // This runs even for an empty result, so pageNum goes from 1 to 2 either way.
        pageNum++;

    }

    @Override
    public void loadMoreCourseListSuccess(ClassListBean classListBean) {
        List<ClassItemBean> list = classListBean.getList();
        mBinding.smartRefreshLayout.finishLoadMore();
        // A null or empty page ends loading with a "no more data" toast. pageNum stays put, so the
        // next pull-up asks for that page again.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            courseListAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

}
