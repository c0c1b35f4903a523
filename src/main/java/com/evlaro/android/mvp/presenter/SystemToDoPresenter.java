/*
 * Loads to-do categories and to-do lists for the system to-do screen. Each method forwards the
 * caller's map to SystemToDoModel, observes the response on the main thread and passes the
 * unwrapped body to one view callback. The first page and later pages use the same model request
 * and are kept apart only by which view method receives the result. The presenter holds no state
 * of its own besides the view and the model.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SystemToDoContract;
import com.evlaro.android.mvp.model.SystemToDoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class SystemToDoPresenter implements SystemToDoContract.Presenter {

    private final SystemToDoContract.View view;
    private final SystemToDoModel model;

    /**
     * Builds its own SystemToDoModel, so callers supply only the view.
     */
    public SystemToDoPresenter(SystemToDoContract.View view) {
        this.view = view;
        model = new SystemToDoModel();
    }

    @Override
    public void findSysToDoType(HashMap<String, String> stringStringHashMap) {
        // Passes true as the observer flag; both list requests below pass false.
        model.findSysToDoType(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<SystemNotificationTypeBean>>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<List<SystemNotificationTypeBean>> listBaseBean) {
                        view.findSysToDoTypeSuccess(listBaseBean.getBody());
                    }

                });
    }

    @Override
    public void getSysToDoList(HashMap<String, String> stringStringHashMap) {
        // The body is a SystemNotificationBean, the same type the notification list uses.
        model.getSysToDoList(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SystemNotificationBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<SystemNotificationBean> beanBaseBean) {
                        view.getSysToDoListSuccess(beanBaseBean.getBody());
                    }

                });
    }

    @Override
    public void loadMoreSysToDoList(HashMap<String, String> stringStringHashMap) {
        // Calls the same model method as getSysToDoList; routing the body to
        // loadMoreSysToDoListSuccess is what tells the view that this is an extra page.
        model.getSysToDoList(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SystemNotificationBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<SystemNotificationBean> beanBaseBean) {
                        view.loadMoreSysToDoListSuccess(beanBaseBean.getBody());

                    }


                });
    }


}
