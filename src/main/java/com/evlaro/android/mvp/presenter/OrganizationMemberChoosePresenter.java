/*
 * Loads company info and department data through a model built in the constructor. Each result is
 * observed on the Android main thread and its body is passed to the view's matching callback. The
 * two requests are independent: neither waits for the other, and nothing here requires calling one
 * first. Company info uses a BaseObserver flagged false, and department data uses one flagged
 * true.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationMemberChooseContract;
import com.evlaro.android.mvp.model.OrganizationMemberChooseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationMemberChoosePresenter implements OrganizationMemberChooseContract.Presenter {
    OrganizationMemberChooseContract.View view;
    OrganizationMemberChooseModel organizationMemberChooseModel;

    public OrganizationMemberChoosePresenter(OrganizationMemberChooseContract.View view) {
        this.view = view;
        organizationMemberChooseModel = new OrganizationMemberChooseModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {
        organizationMemberChooseModel.getCompanyInfo(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        organizationMemberChooseModel.getDepartmentMessage(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        // The response body is forwarded unchanged, with no null check.
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
