/*
 * Requests department message data through the model with the caller's params and passes the
 * unwrapped body to the view on the Android main thread. The view and model are fixed at
 * construction, so one presenter serves one view for its whole lifetime.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentChooseNextContract;
import com.evlaro.android.mvp.model.DepartmentChooseNextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentChooseNextPresenter implements DepartmentChooseNextContract.Presenter {

    private final DepartmentChooseNextContract.View view;
    private final DepartmentChooseNextModel model;

    public DepartmentChooseNextPresenter(DepartmentChooseNextContract.View view) {
        this.view = view;
        model = new DepartmentChooseNextModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> params) {
        model.getDepartmentMessage(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
