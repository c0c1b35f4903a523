/*
 * Runs the department search for organization selection. getSearchResult hands the map to an
 * OrganizationChooseSearchModel built in the constructor, receives the reply on the main thread
 * and passes the search-result body to the view. Both fields are final and set once. The
 * BaseObserver is built with true and overrides only resultSuccess, so every other outcome is left
 * to it.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationChooseSearchContract;
import com.evlaro.android.mvp.model.OrganizationChooseSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationChooseSearchPresenter implements OrganizationChooseSearchContract.Presenter {

    private final OrganizationChooseSearchContract.View view;
    private final OrganizationChooseSearchModel model;

    public OrganizationChooseSearchPresenter(OrganizationChooseSearchContract.View view) {
        this.view = view;
        this.model = new OrganizationChooseSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String,String>map) {
        model.getSearchResult(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentSearchResultBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentSearchResultBean> departmentSearchResultBeanBaseBean) {
                        // The search-result body is passed through as is.
                        view.getSearchResultSuccess(departmentSearchResultBeanBaseBean.getBody());
                    }
                });
    }

}
