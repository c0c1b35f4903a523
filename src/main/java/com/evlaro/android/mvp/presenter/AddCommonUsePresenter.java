/*
 * Loads a model-service listing and saves a common-app choice through an AddCommonUseModel, then
 * reports each result to the view. Both calls observe on the Android main thread and subscribe
 * with a BaseObserver built with the view and true. Nothing in the presenter orders the two calls,
 * so the caller decides which runs first.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddCommonUseContract;
import com.evlaro.android.mvp.model.AddCommonUseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddCommonUsePresenter implements AddCommonUseContract.Presenter {

    AddCommonUseContract.View view;
    AddCommonUseModel model;

    public AddCommonUsePresenter(AddCommonUseContract.View view) {
        this.view = view;
        model = new AddCommonUseModel();
    }

    @Override
    public void getModelService(HashMap<String, String> map) {
        model.getModelService(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WorkCloudModeBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<WorkCloudModeBean> baseBean) {
                        // Only the body of the reply reaches the view, as a WorkCloudModeBean.
                        view.getModelServiceSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void saveCommonApp(HashMap<String, Object> map) {
        // The map is typed String to Object, so values other than strings can be passed on to the
        // model unchanged.
        model.saveCommonApp(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The confirmation text comes from the server reply, and it is toasted
                        // before the view is told the save finished.
                        ToastUtils.show(baseBean.getMsg());
                        view.saveCommonAppSuccess();
                    }
                });
    }
}
