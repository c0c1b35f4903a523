/*
 * Runs course searches through the model and delivers the class list from the response's getData
 * back to the view on the Android main thread. Both public methods make the same model request
 * with the caller's params unchanged. They differ only in which view callback gets the result, so
 * the view decides whether a result replaces or extends what it shows.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.CourseSearchContract;
import com.evlaro.android.mvp.model.CourseSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CourseSearchPresenter implements CourseSearchContract.Presenter {
    CourseSearchContract.View view;
    CourseSearchModel model;

    public CourseSearchPresenter(CourseSearchContract.View view) {
        this.view = view;
        model = new CourseSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> params) {
        // observeOn moves the success callback onto the main thread so the view can touch widgets
        // directly; the threading of the request itself is decided in the model.
        model.getSearchResult(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<ClassListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<ClassListBean> classListBean) {
                        view.getSearchResultSuccess(classListBean.getData());
                    }
                });
    }

    @Override
    public void loadMoreSearchResult(HashMap<String, String> params) {
        model.getSearchResult(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<ClassListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<ClassListBean> classListBean) {
                        view.loadMoreSearchResultSuccess(classListBean.getData());
                    }
                });
    }
}
