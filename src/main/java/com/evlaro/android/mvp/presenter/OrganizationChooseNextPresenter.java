/*
 * Supports the next step of organization selection by fetching company information and department
 * details through an OrganizationChooseNextModel created in the constructor. Both methods move
 * results to the main thread and forward only the response body to the view. The company request
 * uses a BaseObserver built with false and the department request one built with true, so
 * BaseObserver may treat the two requests differently.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationChooseNextContract;
import com.evlaro.android.mvp.model.OrganizationChooseNextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationChooseNextPresenter implements OrganizationChooseNextContract.Presenter {

    OrganizationChooseNextContract.View view;
    /**
     * Like view, this field is package-private and non-final, and it is set only in the
     * constructor.
     */
    OrganizationChooseNextModel organizationChooseNextModel;

    public OrganizationChooseNextPresenter(OrganizationChooseNextContract.View view) {
        this.view = view;
        organizationChooseNextModel = new OrganizationChooseNextModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {
        organizationChooseNextModel.getCompanyInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        // The company body goes to the view unchanged.
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        organizationChooseNextModel.getDepartmentMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        // Only the success path is handled here; other outcomes of the department
                        // request are left to BaseObserver.
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }

}
