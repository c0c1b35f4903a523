/*
 * Connects the mobile-binding screen to its requests: captcha images, SMS codes, third-party
 * login, user and company info, and log upload. Each call goes to a MobileBindModel that the
 * presenter builds itself. Every method follows one path: the model returns a stream, observeOn
 * moves its results to the Android main thread, and a BaseObserver subclass overrides only
 * resultSuccess, so every other outcome is left to BaseObserver. No state is kept between calls,
 * so requests are independent and may be made in any order.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MobileBindContract;
import com.evlaro.android.mvp.model.MobileBindModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 获取验证码
 */
public class MobileBindPresenter implements MobileBindContract.Presenter {

    /**
     * Set once in the constructor, this view is passed to every BaseObserver and receives every
     * success callback for the presenter's lifetime.
     */
    private final MobileBindContract.View view;
    private final MobileBindModel model;

    public MobileBindPresenter(MobileBindContract.View view) {
        this.view = view;
        this.model = new MobileBindModel();
    }

    @Override
    public void getPictureCode(HashMap<String, String> map) {
        // Results are moved to the main thread before the observer runs, so the view callback may
        // touch the UI. Only the body of the envelope is passed on, not its message.
        model.getPictureCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PictureCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<PictureCodeBean> pictureCodeBeanBaseBean) {
                        view.getPictureSuccess(pictureCodeBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getSMSCode(HashMap<String, String> map) {
        model.getSMSCode(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SMSCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<SMSCodeBean> smsCodeBeanBaseBean) {
                        view.getSMSCodeSuccess(smsCodeBeanBaseBean.getBody());
                    }
                });
    }

    /**
     * 第三方登录
     *
     * @param map
     */
    @Override
    public void thirdLogin(HashMap<String, String> map) {
        // Unlike the other methods, thirdLogin passes the whole BaseBean to the view, not just its
        // body, so the view can read the envelope fields too. Its observer is built with true,
        // where getUserInfo and getCompanyInfo pass false.
        model.thirdLogin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LoginSuccessBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<LoginSuccessBean> baseBean) {
                        view.thirdLoginSuccess(baseBean);

                    }
                });
    }

    @Override
    public void getUserInfo(HashMap<String, String> map) {
        model.getUserInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {
        model.getCompanyInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    public void uploadLog(HashMap<String, Object> map) {
        // uploadLog takes an Object-valued map and carries no @Override, so it sits outside the
        // contract. Its success handler is empty, so nothing reaches the view when it succeeds.
        model.uploadLog(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                    }
                });
    }
}
