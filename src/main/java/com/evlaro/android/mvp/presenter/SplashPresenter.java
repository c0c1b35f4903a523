/*
 * Presenter that submits the mobile info params through SplashModel, observes the result on the
 * main thread and, on success, calls view.submitMobileInfoSuccess with no data.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SplashContract;
import com.evlaro.android.mvp.model.SplashModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class SplashPresenter implements SplashContract.Presenter {

    private SplashContract.View view;
    private SplashModel model;

    public SplashPresenter(SplashContract.View view) {
        this.view = view;
        model = new SplashModel();
    }

    /**
     * Params are typed HashMap<String, Object>, not String to String as in the other presenters,
     * so non-string values can be submitted; the response body is ignored.
     */
    @Override
    public void submitMobileInfo(HashMap<String, Object> params) {
        model.submitMobileInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.submitMobileInfoSuccess();
                    }
                });
    }
}
