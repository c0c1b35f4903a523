/*
 * Reports the start and the end of watching a past live video through LivePastVideoModel.
 * updateBeginWatch returns a String from the reply's data to the view. updateEndWatch ignores the
 * reply and only signals success. Both pass false to BaseTrainObserver and deliver on the main
 * thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.LivePastVideoContract;
import com.evlaro.android.mvp.model.LivePastVideoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LivePastVideoPresenter implements LivePastVideoContract.Presenter{

    LivePastVideoContract.View view;
    LivePastVideoModel model;

    public LivePastVideoPresenter(LivePastVideoContract.View view){
        this.view = view;
        model = new LivePastVideoModel();
    }

    @Override
    public void updateBeginWatch(HashMap<String, String> params) {
        model.updateBeginWatch(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseTrainBean<Object> baseBean) {
                        // The data is typed Object, so it is checked before the cast. A null or
                        // non-String value, a number for example, skips the view callback instead
                        // of throwing ClassCastException.
                        if (baseBean.getData() instanceof String) {
                            view.updateBeginWatchSuccess((String)baseBean.getData());
                        }
                    }
                });
    }

    @Override
    public void updateEndWatch(HashMap<String, String> params) {
        model.updateEndWatch(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseTrainBean<Object> baseBean) {
                        // Called on success whatever the data holds, including null.
                        view.updateEndWatchSuccess();
                    }
                });
    }
}
