/*
 * Runs a member search. The query map goes to a model created in the constructor, the result is
 * observed on the Android main thread and the response body goes to the view's search callback.
 * Each call is a fresh subscription with its own callback.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationMemberSearchContract;
import com.evlaro.android.mvp.model.OrganizationMemberSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationMemberSearchPresenter implements OrganizationMemberSearchContract.Presenter {
    private final OrganizationMemberSearchContract.View view;
    private final OrganizationMemberSearchModel model;

    public OrganizationMemberSearchPresenter(OrganizationMemberSearchContract.View view) {
        this.view = view;
        model = new OrganizationMemberSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> map) {
        model.getSearchResult(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getSearchResultSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
