/*
 * Fetches a course's column list from the training service. findColumn sends the parameter map to
 * CourseDirectoryModel, observes on the Android main thread, and passes the ClassItemBean list
 * from getData() to the view on success.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.CourseDirectoryContract;
import com.evlaro.android.mvp.model.CourseDirectoryModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class CourseDirectoryPresenter implements CourseDirectoryContract.Presenter {

    CourseDirectoryContract.View view;
    CourseDirectoryModel courseDirectoryModel;

    public CourseDirectoryPresenter(CourseDirectoryContract.View view){
        this.view = view;
        courseDirectoryModel = new CourseDirectoryModel();
    }

    @Override
    public void findColumn(HashMap<String, String> params) {
        courseDirectoryModel.findColumn(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<List<ClassItemBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<List<ClassItemBean>> baseBean) {
                        // The list is passed as received; empty or null data is left to the view
                        // to handle.
                        CourseDirectoryPresenter.this.view.findColumnSuccess(baseBean.getData());
                    }
                });
    }
}
