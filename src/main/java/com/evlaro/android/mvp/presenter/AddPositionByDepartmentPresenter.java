/*
 * Loads company info and department details for the add-position-by-department screen through an
 * AddPositionByDepartmentModel. Each method subscribes once, moves the reply to the Android main
 * thread and hands the body to the matching view callback. The company lookup builds its observer
 * with false and the department lookup with true. Nothing is cached, so each call goes to the
 * model again.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddPositionByDepartmentContract;
import com.evlaro.android.mvp.model.AddPositionByDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddPositionByDepartmentPresenter implements AddPositionByDepartmentContract.Presenter {

    AddPositionByDepartmentContract.View view;
    AddPositionByDepartmentModel addPositionByDepartmentModel;

    public AddPositionByDepartmentPresenter(AddPositionByDepartmentContract.View view) {
        this.view = view;
        addPositionByDepartmentModel = new AddPositionByDepartmentModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {

        addPositionByDepartmentModel.getCompanyInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> baseBean) {

                        view.getCompanyInfoSuccess(baseBean.getBody());

                    }
                });

    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {
        addPositionByDepartmentModel.getDepartmentMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> baseBean) {

                        view.getDepartmentMessageSuccess(baseBean.getBody());

                    }
                });
    }
}
