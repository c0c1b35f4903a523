/*
 * Loads pages of a course list for a fragment from the training service. Both methods issue the
 * same model request, getCourseList, with the caller's parameter map and observe on the Android
 * main thread. They differ only in which view callback receives the ClassListBean.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.CourseFragmentListContract;
import com.evlaro.android.mvp.model.CourseFragmentListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CourseFragmentListPresenter implements CourseFragmentListContract.Presenter {

    CourseFragmentListContract.View view;
    CourseFragmentListModel model;

    public CourseFragmentListPresenter(CourseFragmentListContract.View view){
        this.view = view;
        model = new CourseFragmentListModel();
    }

    @Override
    public void getCourseList(HashMap<String, String> params) {
        // Which page comes back depends only on the params; the presenter keeps no page counter.
        model.getCourseList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<ClassListBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<ClassListBean> baseBean) {
                        CourseFragmentListPresenter.this.view.getCourseListSuccess(baseBean.getData());
                    }
                });
    }

    @Override
    public void loadMoreCourseList(HashMap<String, String> params) {
        // The request is identical to getCourseList, so if both are in flight, a load-more result
        // can arrive before an earlier first-load result.
        model.getCourseList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<ClassListBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<ClassListBean> baseBean) {
                        CourseFragmentListPresenter.this.view.loadMoreCourseListSuccess(baseBean.getData());
                    }
                });
    }
}
