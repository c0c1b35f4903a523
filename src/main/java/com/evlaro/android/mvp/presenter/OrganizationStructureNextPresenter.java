/*
 * Loads department data and a company watermark through one model created in the constructor. Each
 * is observed on the Android main thread and forwarded to the view. getDepartmentMessage takes an
 * isRoot flag that never reaches the model. The anonymous observer captures it and hands it back
 * with the body, so the view can tell which kind of request a result answers. The two calls are
 * independent and can run in either order.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.OrganizationStructureNextContract;
import com.evlaro.android.mvp.model.OrganizationStructureNextModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class OrganizationStructureNextPresenter implements OrganizationStructureNextContract.Presenter{

    OrganizationStructureNextContract.View view;
    OrganizationStructureNextModel organizationStructureNextModel;

    public OrganizationStructureNextPresenter(OrganizationStructureNextContract.View view) {
        this.view = view;
        organizationStructureNextModel = new OrganizationStructureNextModel();
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map, boolean isRoot) {
        organizationStructureNextModel.getDepartmentMessage(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> departmentMessageBeanBaseBean) {
                        view.getDepartmentMessageSuccess(departmentMessageBeanBaseBean.getBody(), isRoot);
                    }
                });
    }

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> map) {
        organizationStructureNextModel.getWatermarkByCompanyId(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }
}
