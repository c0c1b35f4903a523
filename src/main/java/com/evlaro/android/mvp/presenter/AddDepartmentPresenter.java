/*
 * Creates a department and fetches the list of department types through an AddDepartmentModel,
 * passing results to the view on the Android main thread. The presenter holds no state besides the
 * view and model references. Each call is therefore a one-shot subscription whose result goes
 * straight to the matching view callback.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddDepartmentContract;
import com.evlaro.android.mvp.model.AddDepartmentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class AddDepartmentPresenter implements AddDepartmentContract.Presenter {

    AddDepartmentContract.View view;
    AddDepartmentModel model;

    public AddDepartmentPresenter(AddDepartmentContract.View view) {
        this.view = view;
        model = new AddDepartmentModel();
    }

    @Override
    public void createDepartment(HashMap<String, String> map) {
        model.createDepartment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The message text comes from the server reply and is toasted before the
                        // view hears of success.
                        ToastUtils.show(baseBean.getMsg());
                        view.createDepartmentSuccess();
                    }
                });
    }

    @Override
    public void getDepartmentTypeList(HashMap<String, String> map) {
        model.getDepartmentTypeList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<DepartmentTypeBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<List<DepartmentTypeBean>> baseBean) {
                        // The body is a List of DepartmentTypeBean and is passed on directly, so
                        // an empty list reaches the view unchanged.
                        view.getDepartmentTypeListSuccess(baseBean.getBody());
                    }
                });
    }

    }
