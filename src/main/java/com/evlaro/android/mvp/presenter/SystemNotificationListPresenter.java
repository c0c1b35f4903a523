/*
 * Presenter for system notifications and to-do items with three requests through
 * SystemNotificationListModel: notify types, to-do types and the to-do list. Both type queries
 * return a List of SystemNotificationTypeBean, while the to-do list returns a single
 * SystemNotificationBean. Every result is observed on the Android main thread and its body passed
 * to the matching view callback.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.SystemNotificationListContract;
import com.evlaro.android.mvp.model.SystemNotificationListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class SystemNotificationListPresenter implements SystemNotificationListContract.Presenter {
  private final SystemNotificationListContract.View view;
  private final SystemNotificationListModel model;

  public SystemNotificationListPresenter(SystemNotificationListContract.View view) {
    this.view = view;
    model = new SystemNotificationListModel();
  }

  @Override
  public void findSysNotifyType(HashMap<String, String> params) {
    // Only this request passes true to BaseObserver; the two to-do requests pass false.
    model.findSysNotifyType(params)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BaseBean<List<SystemNotificationTypeBean>>>(view, true) {
          @Override
          public void resultSuccess(BaseBean<List<SystemNotificationTypeBean>> listBaseBean) {
            view.findSysNotifyTypeSuccess(listBaseBean.getBody());
          }
        });
  }

  @Override
  public void findSysToDoType(HashMap<String, String> params) {
    // To-do types share the SystemNotificationTypeBean list type with notify types but arrive
    // through their own view callback, findSysToDoTypeSuccess.
    model.findSysToDoType(params)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BaseBean<List<SystemNotificationTypeBean>>>(view, false) {
          @Override
          public void resultSuccess(BaseBean<List<SystemNotificationTypeBean>> listBaseBean) {
            view.findSysToDoTypeSuccess(listBaseBean.getBody());
          }
        });
  }

  @Override
  public void getSysToDoList(HashMap<String, String> params) {
    // The to-do list body is handed to the view as-is; no filtering by the types fetched above
    // happens here.
    model.getSysToDoList(params)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BaseBean<SystemNotificationBean>>(view, false) {
          @Override
          public void resultSuccess(BaseBean<SystemNotificationBean> beanBaseBean) {
            view.getSysToDoListSuccess(beanBaseBean.getBody());
          }
        });
  }
}
