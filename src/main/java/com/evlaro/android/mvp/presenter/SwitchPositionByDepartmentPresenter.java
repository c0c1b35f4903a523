/*
 * Presenter that loads department messages for position switching by department:
 * getDepartmentMessage passes params to SwitchPositionByDepartmentModel, observes on the Android
 * main thread and gives the DepartmentMessageBean body to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SwitchPositionByDepartmentContract;
import com.evlaro.android.mvp.model.SwitchPositionByDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class SwitchPositionByDepartmentPresenter implements SwitchPositionByDepartmentContract.Presenter {

    private final SwitchPositionByDepartmentContract.View view;
    private final SwitchPositionByDepartmentModel model;

    public SwitchPositionByDepartmentPresenter(SwitchPositionByDepartmentContract.View view) {
        this.view = view;
        model = new SwitchPositionByDepartmentModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> params) {
        // The body reaches view.getDepartmentMessageSuccess as-is, after BaseObserver has been
        // built with the view and true.
        model.getDepartmentMessage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
