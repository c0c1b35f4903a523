/*
 * Presenter that requests company information through SwitchDepartmentByCompanyModel and hands the
 * CompanyMessageBean body to view.getCompanyInfoSuccess on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SwitchDepartmentByCompanyContract;
import com.evlaro.android.mvp.model.SwitchDepartmentByCompanyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class SwitchDepartmentByCompanyPresenter implements SwitchDepartmentByCompanyContract.Presenter {
    SwitchDepartmentByCompanyContract.View view;
    /**
     * Holds the SwitchDepartmentByCompanyModel created in the constructor; it is the only model
     * this presenter calls.
     */
    SwitchDepartmentByCompanyModel addMemberByDepartmentModel;

    public SwitchDepartmentByCompanyPresenter(SwitchDepartmentByCompanyContract.View view) {
        this.view = view;
        addMemberByDepartmentModel = new SwitchDepartmentByCompanyModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> params) {
        // Observed on the main thread with false as BaseObserver's second argument before the body
        // is passed to the view.
        addMemberByDepartmentModel.getCompanyInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }
}
