/*
 * Sends a message report through MessageReportModel, moves the reply onto the main thread and
 * tells the view only that it succeeded.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MessageReportContract;
import com.evlaro.android.mvp.model.MessageReportModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class MessageReportPresenter implements MessageReportContract.Presenter {

    MessageReportContract.View view;
    /**
     * Owned by this presenter and created once in the constructor.
     */
    MessageReportModel messageReportModel;

    public MessageReportPresenter(MessageReportContract.View view) {
        this.view = view;
        messageReportModel = new MessageReportModel();
    }

    @Override
    public void messageReport(HashMap<String, String> requestBody) {
        messageReportModel.messageReport(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        // The reply body is ignored. messageReportSuccess takes no arguments, so
                        // the view learns only that the call completed, without seeing any data
                        // from the server.
                        view.messageReportSuccess();
                    }
                });
    }

}
