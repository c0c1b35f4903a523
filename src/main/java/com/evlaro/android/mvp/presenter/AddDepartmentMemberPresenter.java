/*
 * Drives the add-department-member screen through one AddDepartmentMemberModel: it looks up
 * positions for an office, reads office settings and submits a new member. Every call moves its
 * result to the Android main thread before the overridden resultSuccess passes it to the view. Two
 * submit methods share the same model request and differ only in which view callback they fire.
 * That is how the view tells a plain add apart from an add-and-continue.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.OfficeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddDepartmentMemberContract;
import com.evlaro.android.mvp.model.AddDepartmentMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddDepartmentMemberPresenter implements AddDepartmentMemberContract.Presenter {

    AddDepartmentMemberContract.View view;
    AddDepartmentMemberModel model;

    public AddDepartmentMemberPresenter(AddDepartmentMemberContract.View view) {
        this.view = view;
        model = new AddDepartmentMemberModel();
    }

    @Override
    public void findPositionListByOffice(HashMap<String, String> map) {
        model.findPositionListByOffice(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DepartmentMessageBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<DepartmentMessageBean> baseBean) {
                        // The reply message is toasted even on this lookup, before the position
                        // data reaches the view.
                        ToastUtils.show(baseBean.getMsg());
                        view.findPositionListByOfficeSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getOfficeSetting(HashMap<String, String> map) {
        // Unlike the other three calls in this presenter, the observer here is built with false
        // rather than true.
        model.getOfficeSetting(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<OfficeBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<OfficeBean> baseBean) {

                        view.getOfficeSettingSuccess(baseBean.getBody());

                    }
                });
    }

    @Override
    public void addDepartmentMember(HashMap<String, String> map,String type) {
        // The type argument goes straight to the model alongside the map; the presenter never
        // inspects it.
        model.addDepartmentMember(map,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        view.addDepartmentMemberSuccess();
                    }
                });
    }

    @Override
    public void addDepartmentMemberContinue(HashMap<String, String> map, String type) {
        // Same model request and arguments as addDepartmentMember; only the success callback at
        // the end differs.
        model.addDepartmentMember(map,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        view.addDepartmentMemberContinueSuccess();
                    }
                });
    }

}
