/*
 * Runs a search. getSearchResult passes the query map to a model created in the constructor,
 * delivers on the Android main thread and hands the response body to the view's search callback.
 * Every call starts a separate subscription, and nothing here cancels or orders earlier searches
 * when a new one starts.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationDepartmentSearchContract;
import com.evlaro.android.mvp.model.OrganizationDepartmentSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationDepartmentSearchPresenter implements OrganizationDepartmentSearchContract.Presenter {
    private final OrganizationDepartmentSearchContract.View view;
    private final OrganizationDepartmentSearchModel model;

    public OrganizationDepartmentSearchPresenter(OrganizationDepartmentSearchContract.View view) {
        this.view = view;
        model = new OrganizationDepartmentSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> map) {
        model.getSearchResult(map).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, false) {
            @Override
            public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                view.getSearchResultSuccess(departmentMessageBeanBaseBean.getBody());
            }
        });
    }
}
