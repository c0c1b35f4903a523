/*
 * Fetches the course type titles for a course list screen from the training service.
 * findTableTitleList forwards the parameter map to CourseListModel, observes on the Android main
 * thread, and passes the CourseTypeBean list from getData() to the view on success.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseTypeBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.CourseListContract;
import com.evlaro.android.mvp.model.CourseListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class CourseListPresenter implements CourseListContract.Presenter {

    CourseListContract.View view;
    CourseListModel courseListModel;

    public CourseListPresenter(CourseListContract.View view){
        this.view = view;
        courseListModel = new CourseListModel();
    }

    @Override
    public void findTableTitleList(HashMap<String, String> params) {
        // No result is kept between calls; each call makes a new request and delivers its list to
        // the view.
        courseListModel.findTableTitleList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<List<CourseTypeBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<List<CourseTypeBean>> baseBean) {
                        CourseListPresenter.this.view.findTableTitleListSuccess(baseBean.getData());
                    }
                });
    }
}
