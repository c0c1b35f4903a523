/*
 * Presenter that loads department messages for position switching by company: getDepartmentMessage
 * passes params to SwitchPositionByCompanyModel, observes on the Android main thread and gives the
 * DepartmentMessageBean body to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SwitchPositionByCompanyContract;
import com.evlaro.android.mvp.model.SwitchPositionByCompanyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class SwitchPositionByCompanyPresenter implements SwitchPositionByCompanyContract.Presenter {

    private final SwitchPositionByCompanyContract.View view;
    private final SwitchPositionByCompanyModel model;

    public SwitchPositionByCompanyPresenter(SwitchPositionByCompanyContract.View view) {
        this.view = view;
        model = new SwitchPositionByCompanyModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> params) {
        // Uses the same result type, flag true and view callback name as the department-switch
        // presenters; only the model class differs.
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
