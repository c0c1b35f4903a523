/*
 * Loads positions and creates a new position through PositionListModel for the position-list
 * screen. Both calls send the caller's map to the model and observe the reply on the Android main
 * thread. They report back through the view, and creation also shows a toast.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PositionBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PositionListContract;
import com.evlaro.android.mvp.model.PositionListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class PositionListPresenter implements PositionListContract.Presenter {

    private final PositionListContract.View view;
    private final PositionListModel model;

    public PositionListPresenter(PositionListContract.View view) {
        this.view = view;
        this.model = new PositionListModel();
    }

    @Override
    public void getPositionList(HashMap<String, String> parms) {
        // The list body is handed to the view as is. An empty or null list is left for the view to
        // handle.
        model.getPositionList(parms)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean<List<PositionBean>>>(view,true) {
                @Override
                public void resultSuccess(BaseBean<List<PositionBean>> baseBean) {
                    view.getPositionListSuccess(baseBean.getBody());
                }
            });
    }

    @Override
    public void createPositionInOffice(HashMap<String, String> parms) {
        // The reply payload is typed Object and is not passed to the view.
        model.createPositionInOffice(parms)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                @Override
                public void resultSuccess(BaseBean<Object> teamBeanBaseBean) {
                    // The toast text comes from the server's getMsg(). It is shown before the view
                    // callback, so it appears even if the view then reloads the list.
                    ToastUtils.show(teamBeanBaseBean.getMsg());
                    view.createPositionInOfficeSuccess();
                }
            });
    }



}
