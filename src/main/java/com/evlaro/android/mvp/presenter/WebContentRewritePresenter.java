/*
 * Fetches a token through a WebContentRewriteModel and hands the reply body to a
 * WebContentRewriteContract.View on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WebContentContract;
import com.evlaro.android.mvp.contract.WebContentRewriteContract;
import com.evlaro.android.mvp.model.WebContentRewriteModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class WebContentRewritePresenter implements  WebContentContract.Presenter{
    private final WebContentRewriteContract.View view;
    private final WebContentRewriteModel model;

    public WebContentRewritePresenter(WebContentRewriteContract.View view) {
        this.view = view;
        // Each presenter builds its own model instance.
        this.model =  new WebContentRewriteModel();
    }

    @Override
    public void getAliToken(HashMap<String, String> params) {
        // observeOn switches only result delivery to the main thread, so getAliTokenSuccess runs
        // there; the request's own thread is set by the model's observable.
        model.getAliToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> alterPasswordBeanBaseBean) {
                        view.getAliTokenSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void userActiveReport(HashMap<String, String> params) {

    }

    @Override
    public void userLocationAddressReport(HashMap<String, String> params) {

    }
}
