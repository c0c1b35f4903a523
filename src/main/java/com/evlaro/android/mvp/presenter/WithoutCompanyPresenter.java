/*
 * Drives three requests for a view, each delivered on the Android main thread. getUserInfo and
 * getCompanyInfo fetch data and pass the BaseBean body to the matching view callback. logout
 * decides success itself from the success field of the reply.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.interfaces.BaseCustomObserver;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WithoutCompanyContract;
import com.evlaro.android.mvp.model.WithoutCompanyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class WithoutCompanyPresenter implements WithoutCompanyContract.Presenter {
    private final WithoutCompanyContract.View view;
    private final WithoutCompanyModel model;

    public WithoutCompanyPresenter(WithoutCompanyContract.View view) {
        this.view = view;
        this.model = new WithoutCompanyModel();
    }

    @Override
    public void getUserInfo(HashMap<String, String> params) {
        model.getUserInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> params) {
        model.getCompanyInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void logout(HashMap<String, String> params) {
        model.logout(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCustomObserver<LogoutBean>(view,false) {
                    @Override
                    public void resultSuccess(LogoutBean logoutBeanBaseBean) {
                        // Only the exact string "1" counts as success; "0", "true" or any other
                        // value takes the failure branch.
                        if(logoutBeanBaseBean.getSuccess().equals("1")) {
                            view.logoutSuccess(logoutBeanBaseBean);
                        }else{
                            // On failure the view is told first, and then the server's message is
                            // shown as a toast.
                            view.failure();
                            ToastUtils.show(logoutBeanBaseBean.getMsg());
                        }
                    }
                });
    }
}
