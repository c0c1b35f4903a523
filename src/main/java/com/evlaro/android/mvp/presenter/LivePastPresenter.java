/*
 * Fetches past live sessions as a list of LivePastItemBean through LivePastModel. It hands the
 * list from BaseTrainBean.getData to the view on the main thread. There is one method and no
 * load-more variant.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.LivePastItemBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.LivePastContract;
import com.evlaro.android.mvp.model.LivePastModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class LivePastPresenter implements LivePastContract.Presenter{

    LivePastContract.View view;
    LivePastModel model;

    public LivePastPresenter(LivePastContract.View view){
        this.view = view;
        model = new LivePastModel();
    }

    /**
     * The data list is passed on as received, null included, with true as BaseTrainObserver's
     * flag.
     */
    @Override
    public void getLivePastList(HashMap<String, String> params) {
        model.getLivePastList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<List<LivePastItemBean>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<List<LivePastItemBean>> baseBean) {
                        view.getLivePastListSuccess(baseBean.getData());
                    }
                });
    }
}
