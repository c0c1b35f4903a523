/*
 * Runs a department search through the model with the caller's params and delivers the unwrapped
 * DepartmentMessageBean to getSearchResultSuccess on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentSearchContract;
import com.evlaro.android.mvp.model.DepartmentSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentSearchPresenter implements DepartmentSearchContract.Presenter {

    private final DepartmentSearchContract.View view;
    private final DepartmentSearchModel model;

    public DepartmentSearchPresenter(DepartmentSearchContract.View view) {
        this.view = view;
        model = new DepartmentSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> params) {
        // Each call builds a new observer, so every search gets its own result callback. The
        // params pass through unchanged, so whatever the caller puts in the map fully decides the
        // request.
        model.getSearchResult(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getSearchResultSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
