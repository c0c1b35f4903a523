/*
 * Presenter for the password-reset flow: it fetches a picture code, requests an SMS code, and
 * submits the reset, each through ForgetPasswordModel and each reporting back to the View on the
 * Android main thread. The presenter does not enforce the order of the three steps; the view
 * decides which parameters each call carries. Every call uses the one-argument BaseObserver
 * constructor.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ForgetPasswordContract;
import com.evlaro.android.mvp.model.ForgetPasswordModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {

    private final ForgetPasswordContract.View view;
    private final ForgetPasswordModel model;

    public ForgetPasswordPresenter(ForgetPasswordContract.View view) {
        this.view = view;
        model = new ForgetPasswordModel();
    }

    /**
     * 获取图片验证码
     *
     * @param map
     */
    @Override
    public void getPictureCode(HashMap<String, String> map) {
        // Passes the PictureCodeBean body to getPictureSuccess, a callback whose name differs from
        // that of this method.
        this.model.getPictureCode(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<PictureCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<PictureCodeBean> respond) {
                        view.getPictureSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 获取短信验证码
     *
     * @param map
     */
    @Override
    public void getSMSCode(HashMap<String, String> map) {
        // Forwards the SMSCodeBean body as received.
        this.model.getSMSCode(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<SMSCodeBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<SMSCodeBean> respond) {
                        view.getSMSCodeSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 重置密码
     *
     * @param map
     */
    @Override
    public void resetPassword(HashMap<String, String> map) {
        // Shows no toast after a reset, unlike the other presenters' change requests. The view
        // gets only a no-argument success call.
        this.model.resetPassword(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        view.resetPasswordSuccess();
                    }
                });
    }
}
