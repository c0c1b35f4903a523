/*
 * Presenter for a login flow with five requests through SecurityLoginModel: picture code, SMS
 * code, the login itself, user info and company info. Each is observed on the Android main thread
 * and forwards its response body to a matching view callback. The code and login requests use
 * BaseObserver's view-only constructor, while the user info and company info requests pass false
 * as a second argument. The presenter keeps nothing from any response, so data one request needs
 * from another's result must be put into params by the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SecurityLoginContract;
import com.evlaro.android.mvp.model.SecurityLoginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class SecurityLoginPresenter implements SecurityLoginContract.Presenter {
    private final SecurityLoginContract.View view;
    /**
     * Final fields set once in the constructor; the view is the only receiver of every result.
     */
    private final SecurityLoginModel model;

    public SecurityLoginPresenter(SecurityLoginContract.View view) {
        this.view = view;
        model = new SecurityLoginModel();
    }

    @Override
    public void getPictureCode(HashMap<String, String> params) {
        // Picture-code and SMS-code handling matches RegisterPresenter, but goes through
        // SecurityLoginModel instead.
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
                        view.getSMSCodeSuccess(smsCodeBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void securityLogin(HashMap<String, String> params) {
        // securityLogin delivers a LoginSuccessBean; since the presenter stores nothing from it,
        // later calls such as getUserInfo get their inputs only through params.
        model.securityLogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LoginSuccessBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<LoginSuccessBean> securityLoginBeanBaseBean) {
                        view.securityLoginSuccess(securityLoginBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getUserInfo(HashMap<String, String> params) {
        // Passes false here, unlike the one-argument observers above; what the flag changes is
        // defined inside BaseObserver.
        model.getUserInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> params) {
        // Returns a CompanyMessageBean, the same bean type SwitchDepartmentByCompanyPresenter
        // forwards from its own model.
        model.getCompanyInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }


}
