/*
 * Fetches department data. getDepartmentMessage hands the caller's map to a model created in the
 * constructor, moves delivery onto the Android main thread and passes the response body to the
 * view. The presenter keeps the view and the model for its whole life and holds no state between
 * requests.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationDepartmentChooseNextContract;
import com.evlaro.android.mvp.model.OrganizationDepartmentChooseNextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationDepartmentChooseNextPresenter implements OrganizationDepartmentChooseNextContract.Presenter {
    private final OrganizationDepartmentChooseNextContract.View view;
    private final OrganizationDepartmentChooseNextModel model;

    public OrganizationDepartmentChooseNextPresenter(OrganizationDepartmentChooseNextContract.View view) {
        this.view = view;
        model = new OrganizationDepartmentChooseNextModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        // observeOn moves only the downstream callback onto the main thread, so the view is
        // updated on the UI thread. This class does not choose which thread the request itself
        // runs on.
        model.getDepartmentMessage(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        // Only the body is forwarded and no other field of the wrapper is read
                        // here. A null body reaches the view unchanged.
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
