/*
 * Runs a position search. The query map goes to a model built in the constructor, the response is
 * observed on the Android main thread and its body goes to the view's search callback. Each call
 * is a new subscription, and nothing here cancels or orders earlier searches.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationPositionSearchContract;
import com.evlaro.android.mvp.model.OrganizationPositionSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationPositionSearchPresenter implements OrganizationPositionSearchContract.Presenter {
    private final OrganizationPositionSearchContract.View view;
    private final OrganizationPositionSearchModel model;

    public OrganizationPositionSearchPresenter(OrganizationPositionSearchContract.View view) {
        this.view = view;
        model = new OrganizationPositionSearchModel();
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
