/*
 * Loads company information through the model and passes the unwrapped CompanyMessageBean to
 * getCompanyInfoSuccess on the Android main thread. The model is created in the constructor and
 * reused for every later request.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentChooseContract;
import com.evlaro.android.mvp.model.DepartmentChooseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentChoosePresenter implements DepartmentChooseContract.Presenter {

    DepartmentChooseContract.View view;
    DepartmentChooseModel departmentChooseModel;

    public DepartmentChoosePresenter(DepartmentChooseContract.View view) {
        this.view = view;
        departmentChooseModel = new DepartmentChooseModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> params) {
        // Each call subscribes anew with a fresh observer, so repeated calls each produce their
        // own view callback.
        departmentChooseModel.getCompanyInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }
}
