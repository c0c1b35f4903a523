/*
 * Sends a request to create a position in an office through the model. When the observer's success
 * callback runs, it shows the server message as a toast and then tells the view the position was
 * created.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.CreatePositionContract;
import com.evlaro.android.mvp.model.CreatePositionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CreatePositionPresenter implements CreatePositionContract.Presenter {
    CreatePositionContract.View view;
    CreatePositionModel model;

    public CreatePositionPresenter(CreatePositionContract.View view) {
        this.view = view;
        model = new CreatePositionModel();
    }

    @Override
    public void createPositionInOffice(HashMap<String, String> params) {
        model.createPositionInOffice(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> teamBeanBaseBean) {
                        // The message from the response wrapper is shown as it comes; the body is
                        // ignored, since the view callback takes no data.
                        ToastUtils.show(teamBeanBaseBean.getMsg());
                        view.createPositionInOfficeSuccess();
                    }
                });
    }
}
