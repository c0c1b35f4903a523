/*
 * Fetches company and department details for the position-choice screen through
 * PositionChooseModel. Each call sends the caller's map to the model and observes the reply on the
 * Android main thread. An anonymous BaseObserver then forwards getBody() to the view. The company
 * lookup passes false as the second BaseObserver argument and the department lookup passes true.
 * The fields are package-private and not final, and they are set only in the constructor.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PositionChooseContract;
import com.evlaro.android.mvp.model.PositionChooseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PositionChoosePresenter implements PositionChooseContract.Presenter {

    PositionChooseContract.View view;
    PositionChooseModel positionChooseModel;

    public PositionChoosePresenter(PositionChooseContract.View view) {
        this.view = view;
        // Each presenter creates its own model. Nothing here is shared between presenters.
        positionChooseModel = new PositionChooseModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> parms) {
        // The CompanyMessageBean body goes to the view unchanged. This presenter does not link the
        // two lookups.
        positionChooseModel.getCompanyInfo(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> companyMessageBeanBaseBean) {
                        view.getCompanyInfoSuccess(companyMessageBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> parms) {
        // The department lookup is independent of getCompanyInfo here. Any order between the two
        // calls must be kept by the caller.
        positionChooseModel.getDepartmentMessage(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody());
                    }
                });
    }
}
