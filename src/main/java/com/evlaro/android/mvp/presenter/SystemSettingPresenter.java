/*
 * Sends a logout request through SystemSettingModel and reports the result to the settings view on
 * the main thread. It differs from the other presenters here in using BaseCustomObserver with a
 * bare LogoutBean, so the presenter itself checks the response's success field before choosing a
 * view callback.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.interfaces.BaseCustomObserver;
import com.evlaro.android.mvp.contract.SystemSettingContract;
import com.evlaro.android.mvp.model.SystemSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/***
 *******************************************************************************
 *
 * @describe:系统设置逻辑处理层
 *
 *******************************************************************************/

public class SystemSettingPresenter implements SystemSettingContract.Presenter {
    private final SystemSettingContract.View view;
    private final SystemSettingModel model;
    public SystemSettingPresenter(SystemSettingContract.View view){
        this.view = view;
        model = new SystemSettingModel();
    }


    @Override
    public void logout(HashMap<String, String> stringStringHashMap) {
           // The observer flag is false, and the whole LogoutBean is passed on rather than an
           // unwrapped body.
           model.logout(stringStringHashMap)
                   .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseCustomObserver<LogoutBean>(view,false){
                       @Override
                       public void resultSuccess(LogoutBean logoutBeanBaseBean) {
                           // Only the exact string "1" counts as success; any other value, for
                           // example "0", takes the else branch.
                           if (logoutBeanBaseBean.getSuccess().equals("1")){
                               view.logoutSuccess(logoutBeanBaseBean);
                           }else {
                               // The view is told of failure first, then the server's message is
                               // shown as a toast.
                               view.failure();
                               ToastUtils.show(logoutBeanBaseBean.getMsg());
                           }
                       }


                   });
    }



}
