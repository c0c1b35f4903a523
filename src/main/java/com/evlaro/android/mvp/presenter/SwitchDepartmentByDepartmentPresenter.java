/*
 * Presenter that loads department messages: getDepartmentMessage forwards params to
 * SwitchDepartmentByDepartmentModel, switches to the Android main thread and gives the
 * DepartmentMessageBean body to view.getDepartmentMessageSuccess.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SwitchDepartmentByDepartmentContract;
import com.evlaro.android.mvp.model.SwitchDepartmentByDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class SwitchDepartmentByDepartmentPresenter implements SwitchDepartmentByDepartmentContract.Presenter {

    private final SwitchDepartmentByDepartmentContract.View view;
    private final SwitchDepartmentByDepartmentModel model;

    public SwitchDepartmentByDepartmentPresenter(SwitchDepartmentByDepartmentContract.View view) {
        this.view = view;
        model = new SwitchDepartmentByDepartmentModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> params) {
        // BaseObserver gets true here; the same DepartmentMessageBean request is also made by the
        // two SwitchPosition presenters, each through its own model class.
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
