/*
 * Presenter that fetches alert history through HistoryEventModel and delivers the list body to the
 * View on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AlertHistoryBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.HistoryEventContract;
import com.evlaro.android.mvp.model.HistoryEventModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class HistoryEventPresenter implements HistoryEventContract.Presenter {

    HistoryEventContract.View view;
    /**
     * Created in the constructor; one per presenter.
     */
    HistoryEventModel model;

    public HistoryEventPresenter(HistoryEventContract.View view) {
        this.view = view;
        model = new HistoryEventModel();
    }

    @Override
    public void getAlertHistory(HashMap<String, String> params) {
        // Each call issues a new request; the list body is handed over as one piece, with no
        // merging of earlier results.
        model.getAlertHistory(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<AlertHistoryBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<AlertHistoryBean>> bean) {
                        view.getAlertHistorySuccess(bean.getBody());
                    }
                });
    }
}
