/*
 * Lists the chapters of one course, shows how many are finished and passes the tapped chapter to
 * the hosting screen. lazyInit reads classId, binds the adapter to courseDirectoryList and asks
 * the presenter for the chapter list. findColumnSuccess appends the result, refreshes the adapter
 * and writes a "finished/total" progress line. A tap marks only that item as checked and hands it
 * to CourseDetailActivity through a cast. That means the fragment has to be hosted by that
 * activity.
 */
package com.evlaro.android.ui.fragment.studybar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.databinding.FragmentCourseDirectoryBinding;
import com.evlaro.android.mvp.contract.CourseDirectoryContract;
import com.evlaro.android.mvp.presenter.CourseDirectoryPresenter;
import com.evlaro.android.ui.activity.study.CourseDetailActivity;
import com.evlaro.android.ui.adapter.study.CourseDirectoryAdapter;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：课程详情中的目录界面
 */

public class CourseDirectoryFragment extends BaseFragment<FragmentCourseDirectoryBinding> implements
        CourseDirectoryContract.View, CourseDirectoryAdapter.OnCourseDirectoryClickListener {

    private CourseDirectoryPresenter courseDirectoryPresenter;
    private String moduleType;
    private String classId;
    private CourseDirectoryAdapter courseDirectoryAdapter;
    /**
     * Set to the tapped position in onItemClick; stays -1 until the first tap.
     */
    private int currentPosition = -1;  //记录点击的位置
    /**
     * Given to the adapter by reference, so results are added in place and shown after
     * notifyDataSetChanged.
     */
    private List<ClassItemBean> courseDirectoryList = new ArrayList<>();

    @Override
    public FragmentCourseDirectoryBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_directory, container, false);
    }

    /**
     * The bundle must carry "classId" and "moduleType" for lazyInit.
     */
    public static CourseDirectoryFragment newInstance(Bundle bundle) {
        CourseDirectoryFragment courseDirectoryFragment = new CourseDirectoryFragment();
        courseDirectoryFragment.setArguments(bundle);
        return courseDirectoryFragment;
    }

    @Override
    public void initPresenter() {
        courseDirectoryPresenter = new CourseDirectoryPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyInit() {
        Bundle arguments = getArguments();
        classId = arguments.getString("classId");
        moduleType = arguments.getString("moduleType");
        // The adapter is created before the request, since findColumnSuccess notifies it.
        initList();
        getCourseDirectory();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseDirectoryAdapter = new CourseDirectoryAdapter(getLifecycleActivity(), courseDirectoryList);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        mBinding.recyclerview.setAdapter(courseDirectoryAdapter);
        // Item taps come back to this fragment through onItemClick.
        courseDirectoryAdapter.setOnCourseDirectoryClickListener(this);
    }

    /**
     * 获取课程目录
     */
    private void getCourseDirectory() {
        HashMap<String, String> map = new HashMap<>();
        // userId is sent only when a profile is stored, and companyId only when that profile also
        // has a company; otherwise those keys are left out.
        if (UserDataUtil.getPersonaInfoBean()!=null) {
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        // The course's classId is sent as "columnId", together with the fixed flag "1".
        map.put("columnId", classId);
        map.put("flag", "1");
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        courseDirectoryPresenter.findColumn(tokenMap);

    }

    @Override
    public void failure() {

    }

    /**
     * 课程目录加载成功
     */
    @Override
    public void findColumnSuccess(List<ClassItemBean> list) {
        //目录数据
         courseDirectoryList.addAll(list);
         // The response is added to what the list already holds. The progress line counts only the
         // items in this response.
         courseDirectoryAdapter.notifyDataSetChanged();
        //设置已完成和未完成的课程章节数据
        setFinishStudyCourseData(list);
    }

    /**
     * 设置已完成和未完成的课程章节数据
     */
    private void setFinishStudyCourseData(List<ClassItemBean> list) {
        // Only a finish rate of exactly 100 counts. Rates 100, 40 and 100 give "进度：2/3".
        int finishCourseSize = 0;
        for (ClassItemBean classItemBean : list) {
            //完成率：100%表示完成学习的课程数量
            if (classItemBean.getFinishRate() == 100) {
                finishCourseSize++;
            }
        }
        mBinding.tvCourseProgress.setText("进度：" + finishCourseSize + "/" + list.size());
    }

    @Override
    public void onItemClick(ClassItemBean classItemBean, int position) {
        // The position is recorded before the selection changes, so currentPosition always matches
        // the last tapped item.
        currentPosition = position;
        //清空之前的状态
        for (ClassItemBean item : courseDirectoryList) {
            item.setChecked(false);
        }
        classItemBean.setChecked(true);
        courseDirectoryAdapter.notifyDataSetChanged();
        //处理点击事件
        handleCourseClick(classItemBean);
    }

    /**
     * 处理点击事件
     */
    public void handleCourseClick(ClassItemBean classItemBean) {
        //交给课程详情页处理
        ((CourseDetailActivity)getLifecycleActivity()).handleCourseColumnClick(classItemBean);
    }

}
