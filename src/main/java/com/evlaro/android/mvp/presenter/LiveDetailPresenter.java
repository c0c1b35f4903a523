/*
 * Queries sign-up information for a live class and joins it through LiveDetailModel. Unlike the
 * BaseBean presenters, replies arrive as BaseTrainBean and are observed with BaseTrainObserver,
 * with the payload read by getData. findClassJoinLearn forwards a SignUpBean to the view, and
 * joinLearnClass only signals success.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.LiveDetailContract;
import com.evlaro.android.mvp.model.LiveDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LiveDetailPresenter implements LiveDetailContract.Presenter{

    LiveDetailContract.View view;
    LiveDetailModel model;

    public LiveDetailPresenter(LiveDetailContract.View view){
        this.view = view;
        model = new LiveDetailModel();
    }

    @Override
    public void findClassJoinLearn(HashMap<String, String> params) {
        model.findClassJoinLearn(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<SignUpBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseTrainBean<SignUpBean> baseBean) {
                        view.findClassJoinLearnSuccess(baseBean.getData());
                    }
                });
    }

    /**
     * Passes true to BaseTrainObserver where findClassJoinLearn passes false; the reply's data is
     * discarded and the view learns only that the call succeeded.
     */
    @Override
    public void joinLearnClass(HashMap<String, String> params) {
        model.joinLearnClass(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<Object> baseBean) {
                        view.joinLearnClassSuccess();
                    }
                });
    }
}
