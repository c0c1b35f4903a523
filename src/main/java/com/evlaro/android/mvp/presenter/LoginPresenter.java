/*
 * Drives the account login screen: picture captcha, SMS code, two login requests, then user and
 * company info. Each request goes through LoginModel, and the reply is delivered on the main
 * thread to the matching view callback with only its body. The code sets no order between the
 * calls, so any sequence such as logging in before fetching user info is up to the view. The
 * captcha, SMS and security login calls build BaseObserver with the view alone, while the other
 * three also pass false.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.LoginContract;
import com.evlaro.android.mvp.model.LoginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class LoginPresenter implements LoginContract.Presenter {
    /**
     * Final, so the presenter stays bound to the one view given at construction.
     */
    private final LoginContract.View view;
    /**
     * Owned by this presenter and built fresh in the constructor.
     */
    private final LoginModel model;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        model = new LoginModel();
    }

    @Override
    public void getPictureCode(HashMap<String, String> requestBody) {
        model.getPictureCode(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PictureCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<PictureCodeBean> pictureCodeBeanBaseBean) {
                        // Only the body is passed on, so the view never sees the reply's code or
                        // message fields.
                        view.getPictureSuccess(pictureCodeBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getSMSCode(HashMap<String, String> requestBody) {
        model.getSMSCode(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SMSCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<SMSCodeBean> smsCodeBeanBaseBean) {
                        view.getSMSCodeSuccess(smsCodeBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void securityLogin(HashMap<String, String> requestBody) {
        // securityLogin and login both deliver a LoginSuccessBean body, but to different view
        // callbacks.
        model.securityLogin(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LoginSuccessBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<LoginSuccessBean> securityLoginBeanBaseBean) {
                        view.securityLoginSuccess(securityLoginBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void login(HashMap<String, String> requestBody) {
        // Passes false as well as the view, unlike the three requests above.
        model.login(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LoginSuccessBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<LoginSuccessBean> loginBeanBaseBean) {
                        view.loginSuccess(loginBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getUserInfo(HashMap<String, String> requestBody) {
        // Same bean type and view callback name as getUserInfo in LoginMainPresenter, but it goes
        // through its own LoginModel.
        model.getUserInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> requestBody) {
        model.getCompanyInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }
}
