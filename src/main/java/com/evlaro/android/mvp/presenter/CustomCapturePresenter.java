/*
 * Joins groups and adds friends through the model. For each response that reaches the success
 * callback, it toasts the server message and passes the unwrapped body to the matching view
 * callback on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.CustomCaptureContract;
import com.evlaro.android.mvp.model.CustomCaptureModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class CustomCapturePresenter implements CustomCaptureContract.Presenter {
    CustomCaptureContract.View view;
    CustomCaptureModel model;

    public CustomCapturePresenter(CustomCaptureContract.View view) {
        this.view = view;
        model = new CustomCaptureModel();
    }

    @Override
    public void joinGroups(HashMap<String, String> params) {
        model.joinGroups(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<JoinGroupBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<JoinGroupBean> baseBean) {
                        // The toast runs before the view callback in both methods, so the user
                        // sees the server's message whatever the view then does with the body.
                        ToastUtils.show(baseBean.getMsg());
                        view.joinGroupsSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void addFriends(HashMap<String, String> params, String type) {
        // The type string is handed to the model unchanged alongside params; how it shapes the
        // request is decided there.
        model.AddFriends(params, type).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AddFriendsBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<AddFriendsBean> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        view.AddFriendsSuccess(baseBean.getBody());
                    }
                });
    }
}
