/*
 * Loads company certificate details for a result screen. The single request forwards the parameter
 * map to AuthenticationResultModel, observes on the Android main thread, and delivers the response
 * body to the view on success.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AuthenticationResultContract;
import com.evlaro.android.mvp.model.AuthenticationResultModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AuthenticationResultPresenter implements AuthenticationResultContract.Presenter {

    private final AuthenticationResultContract.View view;
    private final AuthenticationResultModel model;

    public AuthenticationResultPresenter(AuthenticationResultContract.View view){
        this.view = view;
        model = new AuthenticationResultModel();
    }

    @Override
    public void getCompanyCertificateInfo(HashMap<String, String> params) {
        model.getCompanyCertificateInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AuthenticationBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<AuthenticationBean> baseBean) {
                        // The view receives baseBean.getBody() exactly as returned, so it must
                        // cope with whatever the server put there, including null.
                        AuthenticationResultPresenter.this.view.getCompanyCertificateInfoSuccess(baseBean.getBody());
                    }
                });
    }
}
