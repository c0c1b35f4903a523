/*
 * Loads live broadcasts via LiveListModel and delivers the LiveListBean from BaseTrainBean.getData
 * on the main thread. Both methods issue model.getLiveList with the caller's map and pass true to
 * BaseTrainObserver. They differ only in which view callback receives the result, so the view can
 * tell a first load from an appended one.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.LiveListBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.LiveListContract;
import com.evlaro.android.mvp.model.LiveListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LiveListPresenter implements LiveListContract.Presenter{

    LiveListContract.View view;
    LiveListModel model;

    public LiveListPresenter(LiveListContract.View view){
        this.view = view;
        model = new LiveListModel();
    }

    @Override
    public void getLiveList(HashMap<String, String> params) {
        model.getLiveList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<LiveListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<LiveListBean> baseBean) {
                        view.getLiveListSuccess(baseBean.getData());
                    }
                });
    }

    /**
     * Identical request to getLiveList; the presenter keeps no counter, so the caller's map must
     * already carry whatever selects the next batch.
     */
    @Override
    public void loadMoreLiveList(HashMap<String, String> params) {
        model.getLiveList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseTrainObserver<BaseTrainBean<LiveListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<LiveListBean> baseBean) {
                        view.loadMoreLiveListSuccess(baseBean.getData());
                    }
                });
    }
}
