/*
 * Serves a course detail screen against the training service. It loads the course, calls
 * findClassJoinLearn and joinLearnClass, and saves a study record. Each method forwards its
 * parameter map to the CourseDetailModel created in the constructor, observes on the Android main
 * thread, and reports success to the view through BaseTrainObserver. The detail and
 * findClassJoinLearn calls pass data on, while joining and saving only signal success.
 * findClassJoinLearn and saveStudyRecord give the observer false as its second argument, and the
 * other two give true.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.CourseDetailContract;
import com.evlaro.android.mvp.model.CourseDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    CourseDetailContract.View view;
    CourseDetailModel courseDetailModel;

    public CourseDetailPresenter(CourseDetailContract.View view){
        this.view = view;
        courseDetailModel = new CourseDetailModel();
    }

    @Override
    public void getCourseDetail(HashMap<String, String> params) {
        courseDetailModel.getCourseDetail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<ClassItemBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<ClassItemBean> baseBean) {
                        // The ClassItemBean from getData() is passed to the view unchanged.
                        CourseDetailPresenter.this.view.getCourseDetailSuccess(baseBean.getData());
                    }
                });
    }

    @Override
    public void findClassJoinLearn(HashMap<String, String> params) {
        courseDetailModel.findClassJoinLearn(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<SignUpBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseTrainBean<SignUpBean> baseBean) {
                        // The SignUpBean returned here goes to the view unchanged.
                        CourseDetailPresenter.this.view.findClassJoinLearnSuccess(baseBean.getData());
                    }
                });
    }

    @Override
    public void joinLearnClass(HashMap<String, String> params) {
        // No order relative to findClassJoinLearn is enforced here; any check before joining is up
        // to the view.
        courseDetailModel.joinLearnClass(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseTrainBean<Object> baseBean) {
                        CourseDetailPresenter.this.view.joinLearnClassSuccess();
                    }
                });
    }

    @Override
    public void saveStudyRecord(HashMap<String, String> params) {
        // Saving ignores the response body and gives BaseTrainObserver false as its second
        // argument.
        courseDetailModel.saveStudyRecord(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<Object>>(view,false) {

                    @Override
                    public void resultSuccess(BaseTrainBean<Object> baseBean) {
                        CourseDetailPresenter.this.view.saveStudyRecordSuccess();
                    }
                });
    }
}
