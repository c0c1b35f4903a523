/*
 * Requests department message data through a model built in the constructor and passes the
 * unwrapped DepartmentMessageBean to the view's getDepartmentMessageSuccess. The request and
 * unwrap steps match the other department presenters; only the model class and the view contract
 * differ.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentMemberNoDepartmentContract;
import com.evlaro.android.mvp.model.DepartmentMemberNoDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentMemberNoDepartmentPresenter implements DepartmentMemberNoDepartmentContract.Presenter {

    DepartmentMemberNoDepartmentContract.View view;
    DepartmentMemberNoDepartmentModel model;

    public DepartmentMemberNoDepartmentPresenter(DepartmentMemberNoDepartmentContract.View view) {
        this.view = view;
        model = new DepartmentMemberNoDepartmentModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> params) {
        // observeOn makes the success callback run on the main thread, so the view may update
        // widgets directly.
        model.getDepartmentMessage(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
