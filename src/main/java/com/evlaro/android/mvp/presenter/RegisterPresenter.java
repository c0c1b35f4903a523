/*
 * Presenter for registration that issues three independent requests through RegisterModel: a
 * picture code, an SMS code and the register call. Each is observed on the Android main thread and
 * forwards its response body to its own view callback. Nothing here tracks whether one request
 * finished before another starts, so any ordering between them comes from the caller.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.RegisterBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.RegisterContract;
import com.evlaro.android.mvp.model.RegisterModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class RegisterPresenter implements RegisterContract.Presenter {

    private final RegisterContract.View view;
    private final RegisterModel model;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        // The model is built here rather than passed in, so every request of this presenter goes
        // to a fresh RegisterModel.
        model = new RegisterModel();
    }

    @Override
    public void getPictureCode(HashMap<String, String> params) {
        // These observers use the one-argument BaseObserver constructor that takes only the view,
        // unlike presenters that pass a true or false flag.
        model.getPictureCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PictureCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<PictureCodeBean> pictureCodeBeanBaseBean) {
                        view.getPictureSuccess(pictureCodeBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getSMSCode(HashMap<String, String> params) {
        model.getSMSCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SMSCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<SMSCodeBean> smsCodeBeanBaseBean) {
                        // The SMSCodeBean body goes to the view unchanged; the presenter keeps no
                        // copy of it.
                        view.getSMSCodeSuccess(smsCodeBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void register(HashMap<String, String> params) {
        model.register(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<RegisterBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<RegisterBean> registerBeanBaseBean) {
                        // registerSuccess receives the RegisterBean body; what follows a
                        // successful registration is left to the view.
                        view.registerSuccess(registerBeanBaseBean.getBody());
                    }
                });
    }
}
