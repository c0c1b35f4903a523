/*
 * Shares a questionnaire through QuestionShareModel. It observes the reply on the Android main
 * thread, shows the server message as a toast and then tells the view.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.QuestionShareContract;
import com.evlaro.android.mvp.model.QuestionShareModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class QuestionSharePresenter implements QuestionShareContract.Presenter {

    QuestionShareContract.View view;
    QuestionShareModel model;

    public QuestionSharePresenter(QuestionShareContract.View view) {
        this.view = view;
        this.model = new QuestionShareModel();
    }

    @Override
    public void shareQuestionnaire(HashMap<String, Object> parms) {
        // The map takes Object values, unlike most requests. The reply payload itself is not used.
        model.shareQuestionnaire(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The toast shows getMsg() before the view is told, so the message appears
                        // even if the view closes the screen.
                        ToastUtils.show(baseBean.getMsg());
                        view.shareQuestionnaireSuccess();
                    }
                });
    }
}
