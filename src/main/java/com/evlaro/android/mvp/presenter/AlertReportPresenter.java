/*
 * Backs the alert-report screen, using one AlertReportModel to fetch an AliTokenBean, the list of
 * alert types, an EventUrlBean and alarm info, and to submit a report. Every method follows one
 * route: it subscribes to the model stream, shifts delivery to the Android main thread, and lets
 * the overridden resultSuccess pass the body or a bare notice to the view. The token and type
 * lookups build their observers with false, the other three with true. No order is enforced
 * between the calls, so any sequencing is left to the caller.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AlarmInfoBean;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.EventReportType;
import com.evlaro.android.bean.EventUrlBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AlertReportContract;
import com.evlaro.android.mvp.model.AlertReportModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class AlertReportPresenter implements AlertReportContract.Presenter {

    AlertReportContract.View view;
    AlertReportModel model;

    public AlertReportPresenter(AlertReportContract.View view){

        this.view = view;
        model = new AlertReportModel();

    }

    @Override
    public void getAliToken(HashMap<String, String> map) {
        model.getAliToken(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> baseBean) {
                        view.getAliTokenSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getAlertTypeV2(HashMap<String, String> map) {
        model.getAlertTypeV2(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<EventReportType>>>(view,false) {

                    @Override
                    public void resultSuccess(BaseBean<List<EventReportType>> baseBean) {
                        // The body is a List of EventReportType and goes to the view without
                        // filtering or sorting.
                        view.getAlertTypeV2Success(baseBean.getBody());
                    }
                });
    }

    @Override
    public void alertReportV2(HashMap<String, Object> map) {
        // The report map is typed String to Object, unlike the String-to-String maps of the
        // lookups, so non-string values can be submitted.
        model.alertReportV2(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // Nothing from the reply reaches the view, and no message toast is shown,
                        // unlike the submit methods of the other presenters here.
                        view.alertReportV2Success();
                    }
                });
    }

    @Override
    public void getEventListModel(HashMap<String, String> map) {
        model.getEventListModel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<EventUrlBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<EventUrlBean> baseBean) {
                        view.getEventListModelSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getAlarmInfoList(HashMap<String, String> map) {
        model.getAlarmInfoList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AlarmInfoBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<AlarmInfoBean> baseBean) {
                        view.getAlarmInfoListSuccess(baseBean.getBody());
                    }
                });
    }
}
