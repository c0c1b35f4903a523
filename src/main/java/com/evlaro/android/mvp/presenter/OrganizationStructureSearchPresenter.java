/*
 * Runs a structure search. The query map goes to a model created in the constructor, the result is
 * observed on the Android main thread and its body is forwarded to the view's search callback.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationStructureSearchContract;
import com.evlaro.android.mvp.model.OrganizationStructureSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationStructureSearchPresenter implements OrganizationStructureSearchContract.Presenter {
    private final OrganizationStructureSearchContract.View view;
    private final OrganizationStructureSearchModel model;

    public OrganizationStructureSearchPresenter(OrganizationStructureSearchContract.View view) {
        this.view = view;
        model = new OrganizationStructureSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> map) {
        model.getSearchResult(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentSearchResultBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentSearchResultBean> departmentMessageBeanBaseBean) {
                        view.getSearchResultSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
