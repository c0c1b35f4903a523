/*
 * Fetches a token and the stored company certificate details for an authentication screen. Both
 * requests go through the AuthenticationModel created in the constructor and are observed on the
 * Android main thread. Each passes its response body to the matching view callback. Both construct
 * BaseObserver with false as the second argument, while AuthenticationResultPresenter passes true
 * for the same certificate call.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AuthenticationContract;
import com.evlaro.android.mvp.model.AuthenticationModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AuthenticationPresenter implements AuthenticationContract.Presenter{

    private final AuthenticationContract.View view;
    private final AuthenticationModel model;

    public AuthenticationPresenter(AuthenticationContract.View view){
        this.view = view;
        model = new AuthenticationModel();
    }

    @Override
    public void getAliToken(HashMap<String, String> params) {
        model.getAliToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> baseBean) {
                        AuthenticationPresenter.this.view.getAliTokenSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyCertificateInfo(HashMap<String, String> params) {
        // Nothing orders this call against getAliToken, so when both are started their callbacks
        // may reach the view in either order.
        model.getCompanyCertificateInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AuthenticationBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<AuthenticationBean> baseBean) {
                        AuthenticationPresenter.this.view.getCompanyCertificateInfoSuccess(baseBean.getBody());
                    }
                });
    }
}
