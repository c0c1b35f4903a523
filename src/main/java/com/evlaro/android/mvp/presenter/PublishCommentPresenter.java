/*
 * Reads and saves the user's course comment through PublishCommentModel. Unlike the other
 * presenters, it uses BaseTrainObserver and BaseTrainBean. The payload is therefore read with
 * getData() rather than getBody(). Both calls observe on the Android main thread before calling
 * the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.CourseCommentBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.PublishCommentContract;
import com.evlaro.android.mvp.model.PublishCommentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PublishCommentPresenter implements PublishCommentContract.Presenter {

    PublishCommentContract.View view;
    PublishCommentModel model;

    public PublishCommentPresenter(PublishCommentContract.View view) {
        this.view = view;
        this.model = new PublishCommentModel();
    }

    @Override
    public void findCommentByUserId(HashMap<String, String> parms) {
        // The CourseCommentBean from getData() goes to the view as received, to be shown before
        // editing.
        model.findCommentByUserId(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<CourseCommentBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<CourseCommentBean> baseBean) {
                        view.findCommentByUserIdSuccess(baseBean.getData());
                    }
                });
    }

    @Override
    public void saveComment(HashMap<String, String> parms) {
        // The saved result is typed Object and dropped, so saveCommentSuccess receives nothing.
        // The view must use its own input if it needs the saved text.
        model.saveComment(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<Object> baseBean) {
                        view.saveCommentSuccess();
                    }
                });
    }
}
