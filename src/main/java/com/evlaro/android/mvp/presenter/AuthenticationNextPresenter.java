/*
 * Drives a follow-up authentication step: fetching a token, submitting the entered details and
 * requesting an SMS code. Each call forwards its parameter map to the one AuthenticationNextModel
 * created in the constructor and observes the response on the Android main thread. Only the token
 * request passes a body on to the view; the commit and SMS calls just signal success. The token
 * request gives BaseObserver false as its second argument, and the other two give true.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AuthenticationNextContract;
import com.evlaro.android.mvp.model.AuthenticationNextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AuthenticationNextPresenter implements AuthenticationNextContract.Presenter {

    AuthenticationNextContract.View view;
    AuthenticationNextModel model;

    public AuthenticationNextPresenter(AuthenticationNextContract.View view) {
        this.view = view;
        model = new AuthenticationNextModel();
    }

    @Override
    public void getAliToken(HashMap<String, String> params) {
        model.getAliToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view, false) {

                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> baseBean) {
                        AuthenticationNextPresenter.this.view.getAliTokenSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void commitMessage(HashMap<String, String> params) {
        model.commitMessage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The commit response body is not read; success alone is reported.
                        AuthenticationNextPresenter.this.view.commitMessageSuccess();
                    }
                });
    }

    @Override
    public void getSMSCode(HashMap<String, String> params) {
        model.getSMSCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SMSCodeBean>>(view, true) {

                    @Override
                    public void resultSuccess(BaseBean<SMSCodeBean> baseBean) {
                        // The SMSCodeBean body is ignored; the view learns only that the request
                        // succeeded.
                        AuthenticationNextPresenter.this.view.getSMSCodeSuccess();
                    }
                });
    }
}
