/*
 * Loads company info and department details for the add-member-by-department screen through an
 * AddMemberByDepartmentModel. Two public methods, getCompanyInfo and queryCompanyMessage, issue
 * the same model request and differ only in the view callback they fire. The view can therefore
 * tell which of its own calls produced a given answer. Every reply is observed on the Android main
 * thread before the overridden resultSuccess forwards its body.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddMemberByDepartmentContract;
import com.evlaro.android.mvp.model.AddMemberByDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddMemberByDepartmentPresenter implements AddMemberByDepartmentContract.Presenter {

    AddMemberByDepartmentContract.View view;
    AddMemberByDepartmentModel addMemberByDepartmentModel;

    public AddMemberByDepartmentPresenter(AddMemberByDepartmentContract.View view) {
        this.view = view;
        addMemberByDepartmentModel = new AddMemberByDepartmentModel();
    }

    @Override
    public void getCompanyInfo(HashMap<String, String> map) {

        // The observer is built with false, as in queryCompanyMessage, whereas the department
        // lookup below passes true.
        addMemberByDepartmentModel.getCompanyInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> baseBean) {

                            view.getCompanyInfoSuccess(baseBean.getBody());

                    }
                });

    }

    @Override
    public void queryCompanyMessage(HashMap<String, String> map) {

        // This is the same model call and argument as getCompanyInfo; only the view method reached
        // on success changes.
        addMemberByDepartmentModel.getCompanyInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CompanyMessageBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<CompanyMessageBean> baseBean) {

                        view.queryCompanyMessageSuccess(baseBean.getBody());

                    }
                });
    }

    @Override
    public void getDepartmentMessage(HashMap<String, String> map) {

        addMemberByDepartmentModel.getDepartmentMessage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> baseBean) {

                        view.getDepartmentMessageSuccess(baseBean.getBody());

                    }
                });

    }
}
