/*
 * Sends a password-change request from the view to the server and reports the result back. The
 * constructor builds its own AlterPasswordModel. alterPassword passes the caller's parameter map
 * to that model, moves delivery to the Android main thread, and hands the body of a successful
 * response to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AlterPasswordBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AlterPasswordContract;
import com.evlaro.android.mvp.model.AlterPasswordModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AlterPasswordPresenter implements AlterPasswordContract.Presenter {

    private final AlterPasswordModel model;
    private final AlterPasswordContract.View view;

    public AlterPasswordPresenter(AlterPasswordContract.View view){
        this.view = view;
        model = new AlterPasswordModel();
    }

    @Override
    public void alterPassword(HashMap<String, String> params) {
        // observeOn makes resultSuccess, and so the view callback, run on the main thread, where
        // UI work is allowed. Only success is handled in this class; other outcomes are left to
        // BaseObserver.
        model.alterPassword(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AlterPasswordBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<AlterPasswordBean> baseBean) {
                        AlterPasswordPresenter.this.view.alterPasswordSuccess(baseBean.getBody());
                    }
                });
    }

}
