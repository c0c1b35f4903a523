/*
 * Runs a department member search through the model and passes the unwrapped DepartmentMessageBean
 * to getSearchResultSuccess on the Android main thread. Search results use the same bean type as
 * the plain department lookups, so both arrive in the same shape.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentMemberSearchContract;
import com.evlaro.android.mvp.model.DepartmentMemberSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentMemberSearchPresenter implements DepartmentMemberSearchContract.Presenter {

    private final DepartmentMemberSearchContract.View view;
    private final DepartmentMemberSearchModel model;

    public DepartmentMemberSearchPresenter(DepartmentMemberSearchContract.View view) {
        this.view = view;
        model = new DepartmentMemberSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> params) {
        model.getSearchResult(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getSearchResultSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
