/*
 * Runs three independent requests: company logo, company info and department data. Each one passes
 * the caller's map to one shared model, observes on the Android main thread and forwards the
 * response body to the matching view callback. This class needs no call order, and calls may
 * overlap, each delivering on its own. The logo request builds its BaseObserver with false and the
 * other two use true, which is the only difference between the three pipelines.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationDepartmentChooseContract;
import com.evlaro.android.mvp.model.OrganizationDepartmentChooseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationDepartmentChoosePresenter implements OrganizationDepartmentChooseContract.Presenter{
    /**
     * Set once in the constructor. Both fields are package-private and not final.
     */
    OrganizationDepartmentChooseContract.View view;
    OrganizationDepartmentChooseModel organizationDepartmentChooseModel;

    public OrganizationDepartmentChoosePresenter(OrganizationDepartmentChooseContract.View view) {
        this.view = view;
        organizationDepartmentChooseModel = new OrganizationDepartmentChooseModel();
    }

    @Override
    public void getCompanyLogo(HashMap<String, String> map) {
        // The map is handed on as is, and no keys are added or checked here.
        organizationDepartmentChooseModel.getCompanyLogo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyLogoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyLogoBean> alterPasswordBeanBaseBean) {
                        view.getCompanyLogoSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {
        organizationDepartmentChooseModel.getCompanyInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        organizationDepartmentChooseModel.getDepartmentMessage(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        // The body goes to the view as received, null included.
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
