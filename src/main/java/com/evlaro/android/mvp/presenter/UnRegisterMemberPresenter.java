/*
 * Drives the screen for members who have not registered. It loads their list and further pages of
 * it, updates a company setting and asks members to download the app. Every method sends its map
 * to UnRegisterMemberModel and observes the response on the main thread. The two list methods pass
 * the body to the view. The two action methods toast the server message and then notify the view
 * with no data. The view and model fields are package-private and not final.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.UnRegisterBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.UnRegisterMemberContract;
import com.evlaro.android.mvp.model.UnRegisterMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/***
 *******************************************************************************
 *
 * @describe:未注册成员 逻辑处理类
 *
 *******************************************************************************/

public class UnRegisterMemberPresenter implements UnRegisterMemberContract.Presenter {
    /**
     * No access modifier and not final, so code in the same package can read or replace the view
     * and model after construction.
     */
    UnRegisterMemberContract.View view;
    UnRegisterMemberModel model;

    public UnRegisterMemberPresenter(UnRegisterMemberContract.View view) {
        this.view = view;
        model = new UnRegisterMemberModel();
    }

    @Override
    public void getUnRegisterMember(HashMap<String, String> stringStringHashMap) {
        // Shares its model request with loadMoreUnRegisterMember below; the two differ only in the
        // callback that gets the body.
        model.getUnRegisterMember(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<UnRegisterBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<UnRegisterBean> baseBean) {
                        view.getUnRegisterMemberSuccess(baseBean.getBody());
                    }

                });
    }

    @Override
    public void loadMoreUnRegisterMember(HashMap<String, String> stringStringHashMap) {
        // The same request as the first load, routed to loadMoreUnRegisterMemberSuccess so the
        // view can handle an extra page separately.
        model.getUnRegisterMember(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<UnRegisterBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<UnRegisterBean> baseBean) {
                        view.loadMoreUnRegisterMemberSuccess(baseBean.getBody());
                    }

                });
    }

    @Override
    public void updateCompanySetting(HashMap<String, String> stringHashMap, String type) {
        // The type string goes to the model alongside the map, so one presenter method covers
        // several setting kinds.
        model.updateCompanySetting(stringHashMap, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The toast shows the response message before the view is told, and the
                        // view callback carries no data.
                        ToastUtils.show(baseBean.getMsg());
                        view.updateCompanySettingSuccess();
                    }

                });
    }

    @Override
    public void notifyMemberDownloadApp(HashMap<String, String> stringStringHashMap) {
        // Passes true as the observer flag, like updateCompanySetting, while both list requests
        // pass false.
        model.notifyMemberDownloadApp(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The server's message is the only feedback to the user; the view only
                        // learns that the request succeeded.
                        ToastUtils.show(baseBean.getMsg());
                        view.notifyMemberDownloadAppSuccess();
                    }

                });
    }


}
