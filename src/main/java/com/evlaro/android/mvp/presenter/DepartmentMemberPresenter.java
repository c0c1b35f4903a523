/*
 * Serves a department member view with two separate lookups through one model: company information
 * and department messages. Each call sends the caller's params, switches to the Android main
 * thread, unwraps the BaseBean body and calls the matching view success method. Neither call uses
 * the other's result, so the view may make them in any order.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentMemberContract;
import com.evlaro.android.mvp.model.DepartmentMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentMemberPresenter implements DepartmentMemberContract.Presenter {

    DepartmentMemberContract.View view;
    DepartmentMemberModel departmentMemberModel;

    public DepartmentMemberPresenter(DepartmentMemberContract.View view) {
        this.view = view;
        departmentMemberModel = new DepartmentMemberModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> params) {
        departmentMemberModel.getCompanyInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> params) {
        departmentMemberModel.getDepartmentMessage(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessage) {
                        view.getDepartmentMessageSuccess(departmentMessage.getBody());
                    }
                });
    }
}
