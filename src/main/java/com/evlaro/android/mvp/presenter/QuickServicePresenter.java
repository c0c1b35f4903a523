/*
 * Presenter that sends two requests through QuickServiceModel, getUserCommonAppAndAll and
 * editUserCommonApp, and passes each response body to the matching view callback. Each method
 * hands the caller's params to the model, moves delivery to the Android main thread with
 * observeOn, and subscribes a BaseObserver whose resultSuccess forwards getBody() to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.QuickServiceBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.QuickServiceContract;
import com.evlaro.android.mvp.model.QuickServiceModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class QuickServicePresenter implements QuickServiceContract.Presenter {

    QuickServiceContract.View view;
    QuickServiceModel model;

    public QuickServicePresenter(QuickServiceContract.View view) {
        this.view = view;
        // The model is created here, one per presenter, so both requests go through the same
        // instance.
        model = new QuickServiceModel();
    }

    @Override
    public void getUserCommonAppAndAll(HashMap<String, String> params) {
        // observeOn makes the observer run on the Android main thread, so the view callback can
        // update the UI directly; how BaseObserver uses the view and true is decided in that
        // class.
        model.getUserCommonAppAndAll(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<QuickServiceBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<QuickServiceBean> baseBean) {
                        view.getUserCommonAppAndAllSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void editUserCommonApp(HashMap<String, String> params) {
        model.editUserCommonApp(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>> baseBean) {
                        // This response carries a list of HomeInfoBean.UserCommonAppDtoListDTO
                        // rather than a QuickServiceBean, so the view receives that list directly.
                        view.editUserCommonAppSuccess(baseBean.getBody());
                    }
                });
    }
}
