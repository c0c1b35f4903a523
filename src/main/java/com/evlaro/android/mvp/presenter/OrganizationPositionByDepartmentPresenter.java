/*
 * Requests department data through a model built in the constructor, switches delivery to the
 * Android main thread and passes the response body to the view. A single method carries the whole
 * flow. Nothing is cached, so each call subscribes afresh and produces its own callback.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationPositionByDepartmentContract;
import com.evlaro.android.mvp.model.OrganizationPositionByDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationPositionByDepartmentPresenter implements OrganizationPositionByDepartmentContract.Presenter {
    OrganizationPositionByDepartmentContract.View view;
    OrganizationPositionByDepartmentModel positionByDepartmentModel;

    public OrganizationPositionByDepartmentPresenter(OrganizationPositionByDepartmentContract.View view) {
        this.view = view;
        positionByDepartmentModel = new OrganizationPositionByDepartmentModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        // The map goes to the model untouched, so which department is fetched depends only on the
        // keys the caller put in it.
        positionByDepartmentModel.getDepartmentMessage(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
