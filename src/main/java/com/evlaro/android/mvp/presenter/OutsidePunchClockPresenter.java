/*
 * Forwards the outside punch-clock screen's requests to OutsidePunchClockModel and passes each
 * reply back to the view. Both methods follow the same path: the caller's map goes to the model,
 * observeOn moves later callbacks onto the Android main thread, and a BaseObserver subclass hands
 * the result to a view callback. The view is fixed at construction, and each presenter builds its
 * own model.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OutsidePunchClockContract;
import com.evlaro.android.mvp.model.OutsidePunchClockModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OutsidePunchClockPresenter implements OutsidePunchClockContract.Presenter {

    private final OutsidePunchClockContract.View view;
    private final OutsidePunchClockModel model;

    public OutsidePunchClockPresenter(OutsidePunchClockContract.View view) {
        this.view = view;
        this.model = new OutsidePunchClockModel();
    }

    @Override
    public void getAliToken(HashMap<String, String> parms) {
        // Only getBody() of the reply reaches the view. The BaseBean wrapper is dropped here.
        model.getAliToken(parms)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {
                @Override
                public void resultSuccess(BaseBean<AliTokenBean> alterPasswordBeanBaseBean) {
                    view.getAliTokenSuccess(alterPasswordBeanBaseBean.getBody());
                }
            });
    }

    @Override
    public void saveOutChockInInfo(HashMap<String, String> parms) {
        // BaseObserver gets true as its second argument here, unlike getAliToken. The Object
        // payload is ignored, so the view only learns that resultSuccess ran.
        model.saveOutChockInInfo(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        view.saveOutChockInInfoSuccess();
                    }
                });
    }
}
