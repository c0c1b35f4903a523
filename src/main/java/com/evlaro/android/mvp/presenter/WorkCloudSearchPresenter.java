/*
 * Sends a module search through a WorkCloudSearchModel and hands the ServiceModuleSearchBean body
 * of the reply to the view's moduleSearchSuccess on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ServiceModuleSearchBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WorkCloudSearchContract;
import com.evlaro.android.mvp.model.WorkCloudSearchModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class WorkCloudSearchPresenter implements WorkCloudSearchContract.Presenter {
    private final WorkCloudSearchContract.View view;
    private final WorkCloudSearchModel model;

    public WorkCloudSearchPresenter(WorkCloudSearchContract.View view) {
        this.view = view;
        this.model = new WorkCloudSearchModel();
    }

    @Override
    public void moduleSearch(HashMap<String, String> params) {
        // The params map goes to the model as given, and true is passed as the second BaseObserver
        // argument; only the body reaches the view.
        model.moduleSearch(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ServiceModuleSearchBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ServiceModuleSearchBean> alterPasswordBeanBaseBean) {
                        view.moduleSearchSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }
}
