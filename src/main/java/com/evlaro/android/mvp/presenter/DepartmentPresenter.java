/*
 * Loads department messages and a company watermark through one model built in the constructor.
 * Both calls follow the same path: send the caller's params, switch to the Android main thread,
 * unwrap the BaseBean body and hand it to the matching view success method. The two requests are
 * independent and can complete in either order.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.DepartmentContract;
import com.evlaro.android.mvp.model.DepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class DepartmentPresenter implements DepartmentContract.Presenter {

    private final DepartmentContract.View view;
    private final DepartmentModel model;

    public DepartmentPresenter(DepartmentContract.View view) {
        this.view = view;
        model = new DepartmentModel();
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

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> params) {
        // The watermark lookup passes false as the observer's second argument and the department
        // lookup passes true, the same split the member detail presenter uses for its watermark
        // request.
        model.getWatermarkByCompanyId(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }
}
