/*
 * Runs a position search by passing the caller's map to PositionSearchModel, observing the reply
 * on the Android main thread and giving the body to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PositionSearchContract;
import com.evlaro.android.mvp.model.PositionSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PositionSearchPresenter implements PositionSearchContract.Presenter {

    private final PositionSearchContract.View view;
    private final PositionSearchModel model;

    public PositionSearchPresenter(PositionSearchContract.View view) {
        this.view = view;
        this.model = new PositionSearchModel();
    }

    @Override
    public void getSearchResult(HashMap<String, String> parms) {
        // The search returns the same DepartmentMessageBean type used for department lookups
        // elsewhere, so the view can show both with one layout.
        model.getSearchResult(parms)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view,false) {
            @Override
            public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                view.getSearchResultSuccess(departmentMessageBeanBaseBean.getBody());
            }
        });
    }
}
