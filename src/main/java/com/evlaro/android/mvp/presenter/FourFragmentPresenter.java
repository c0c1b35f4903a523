/*
 * Presenter for a tab that lists study-bar items: it calls FourFragmentModel.findAllList and hands
 * the StudyBarBean to the View on the Android main thread. It uses BaseTrainObserver and
 * BaseTrainBean, which read the payload with getData, where the BaseObserver-based presenters use
 * getBody.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.bean.studybar.StudyBarBean;
import com.evlaro.android.interfaces.BaseTrainObserver;
import com.evlaro.android.mvp.contract.FourFragmentContract;
import com.evlaro.android.mvp.model.FourFragmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class FourFragmentPresenter implements FourFragmentContract.Presenter {

    private final FourFragmentContract.View view;
    private final FourFragmentModel model;

    public FourFragmentPresenter(FourFragmentContract.View view) {
        this.view = view;
        model = new FourFragmentModel();
    }

    @Override
    public void findAllList(HashMap<String, String> map) {
        // The response type is BaseTrainBean, so the payload is read with getData() rather than
        // getBody(). The flag passed to BaseTrainObserver is true.
        this.model.findAllList(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseTrainObserver<BaseTrainBean<StudyBarBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseTrainBean<StudyBarBean> respond) {
                        view.findAllListSuccess(respond.getData());
                    }
                });
    }
}
