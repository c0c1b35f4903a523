/*
 * Fetches system-notification data for one screen. Each public method passes the caller's string
 * map to a SystemNotifyModel request and switches the resulting stream to the Android main thread.
 * On success it hands the response body to the matching view callback. The presenter keeps no
 * state beyond the view and its own model, so its methods can be called in any order and calls can
 * overlap, each reporting to the view when its own response arrives.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AttendanceListBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ExampleIdBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SystemNotifyContract;
import com.evlaro.android.mvp.model.SystemNotifyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class SystemNotifyPresenter implements SystemNotifyContract.Presenter {

    /**
     * Every success callback reports back to this view, and each BaseObserver is also given it, so
     * one view instance serves all requests of this presenter.
     */
    private final SystemNotifyContract.View view;
    private final SystemNotifyModel model;

    public SystemNotifyPresenter(SystemNotifyContract.View view) {
        this.view = view;
        // The model is created here rather than passed in, so each presenter owns a separate model
        // instance.
        model = new SystemNotifyModel();
    }

    @Override
    public void findSysNotifyType(HashMap<String, String> stringStringHashMap) {
        // observeOn moves resultSuccess onto the Android main thread, so the view callback may
        // touch UI directly.
        model.findSysNotifyType(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<SystemNotificationTypeBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<SystemNotificationTypeBean>> listBaseBean) {
                        view.findSysNotifyTypeSuccess(listBaseBean.getBody());
                    }

                });
    }

    @Override
    public void getSysNotifyList(HashMap<String, String> stringStringHashMap) {
        // Passes false as the observer flag, whereas the type, example-id and attendance requests
        // pass true.
        model.getSysNotifyList(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SystemNotificationBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<SystemNotificationBean> beanBaseBean) {
                        view.getSysNotifyListSuccess(beanBaseBean.getBody());
                    }

                });
    }

    @Override
    public void loadMoreSysNotifyList(HashMap<String, String> stringStringHashMap) {
        // Sends the same model request as getSysNotifyList and differs only in the view callback,
        // which lets the view treat this result as a further page instead of a fresh list.
        model.getSysNotifyList(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SystemNotificationBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<SystemNotificationBean> beanBaseBean) {
                        view.loadMoreSysNotifyListSuccess(beanBaseBean.getBody());

                    }


                });
    }

    @Override
    public void getExampleId(HashMap<String, String> stringStringHashMap) {
        // Same flow as the type request, with the flag set to true; only the unwrapped
        // ExampleIdBean reaches the view.
        model.getExampleId(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ExampleIdBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ExampleIdBean> beanBaseBean) {
                        view.getExampleIdSuccess(beanBaseBean.getBody());
                    }

                });
    }

    @Override
    public void getAttendanceList(HashMap<String, String> stringStringHashMap) {
        // The body is a list, so the view receives the attendance entries directly rather than a
        // wrapper bean.
        model.getAttendanceList(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<AttendanceListBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<AttendanceListBean>> beanBaseBean) {
                        view.getAttendanceListSuccess(beanBaseBean.getBody());
                    }

                });
    }


}
