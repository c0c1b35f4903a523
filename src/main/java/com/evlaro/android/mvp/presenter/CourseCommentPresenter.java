/*
 * Loads pages of course comments from the training service, which uses BaseTrainBean and
 * BaseTrainObserver rather than BaseBean. Both methods call the same model request,
 * getCourseComment. They differ only in which view callback receives the list, so the parameter
 * map alone decides what is fetched.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.CourseCommentContract;
import com.evlaro.android.mvp.model.CourseCommentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class CourseCommentPresenter implements CourseCommentContract.Presenter {

    CourseCommentContract.View view;
    CourseCommentModel courseCommentModel;

    public CourseCommentPresenter(CourseCommentContract.View view){
        this.view = view;
        courseCommentModel = new CourseCommentModel();
    }

    @Override
    public void getCourseComment(HashMap<String, String> params) {
        courseCommentModel.getCourseComment(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<List<CourseCommentBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<List<CourseCommentBean>> baseBean) {
                        // Training responses carry their payload in getData(), not getBody().
                        CourseCommentPresenter.this.view.getCourseCommentSuccess(baseBean.getData());
                    }
                });
    }

    @Override
    public void loadMoreCourseComment(HashMap<String, String> params) {
        // This is the same request as getCourseComment. Any paging has to come from the caller's
        // params, since the presenter keeps no page state.
        courseCommentModel.getCourseComment(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<List<CourseCommentBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<List<CourseCommentBean>> baseBean) {
                        CourseCommentPresenter.this.view.loadMoreCourseCommentSuccess(baseBean.getData());
                    }
                });
    }
}
