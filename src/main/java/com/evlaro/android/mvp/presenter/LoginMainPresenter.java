/*
 * Connects the main login screen to its model. Each method hands a request map to LoginMainModel,
 * moves the reply onto the Android main thread and passes the result to the view through a
 * BaseObserver subclass. The methods share only the view and model fields, and no order of calls
 * is required among them. The WeChat state and third-party login config calls pass true as the
 * observer's second argument, while the others pass false. uploadLog is the one method outside the
 * contract, and on success it only writes a log line.
 */
package com.evlaro.android.mvp.presenter;

import android.util.Log;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.login.ThirdLoginConfigBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.LoginMainContract;
import com.evlaro.android.mvp.model.LoginMainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LoginMainPresenter implements LoginMainContract.Presenter {

    /**
     * Receives every success callback and is also handed to each BaseObserver this class creates.
     */
    LoginMainContract.View view;
    /**
     * Created once in the constructor and reused for every request from this presenter.
     */
    LoginMainModel loginMainModel;

    public LoginMainPresenter(LoginMainContract.View view) {
        this.view = view;
        loginMainModel = new LoginMainModel();
    }

    @Override
    public void getWechatState(HashMap<String, String> requestBody) {
        // observeOn moves the reply onto the main thread, because Android lets views be touched
        // only there.
        loginMainModel.getWechatState(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WechatStateBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<WechatStateBean> baseBean) {
                        view.getWechatStateSuccess(baseBean.getBody());
                    }
                });

    }

    @Override
    public void thirdLogin(HashMap<String, String> requestBody) {
        loginMainModel.thirdLogin(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LoginSuccessBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<LoginSuccessBean> baseBean) {
                        // Unlike the other callbacks, this one hands the view the whole BaseBean
                        // rather than only its body.
                        view.thirdLoginSuccess(baseBean);
                    }
                });
    }

    @Override
    public void getUserInfo(HashMap<String, String> requestBody) {
        loginMainModel.getUserInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        // Only the body reaches the view, so the reply's code and message stay
                        // inside the observer.
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> requestBody) {
        loginMainModel.getCompanyInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getThirdLoginConfig(HashMap<String, String> requestBody) {
        loginMainModel.getThirdLoginConfig(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ThirdLoginConfigBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ThirdLoginConfigBean> baseBean) {
                        view.getThirdLoginConfigSuccess(baseBean.getBody());
                    }
                });

    }

    /**
     * Not part of the contract. The result only reaches Logcat under the "uploadLog" tag, and the
     * view is never told.
     */
    public void uploadLog(HashMap<String, Object> requestBody) {
        loginMainModel.uploadLog(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> objectBaseBean) {
                        Log.i("uploadLog", "resultSuccess");
                    }
                });
    }

}
