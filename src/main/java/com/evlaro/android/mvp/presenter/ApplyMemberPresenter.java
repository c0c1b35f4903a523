/*
 * Loads and deletes member application entries for a view. Both methods follow one pattern. The
 * parameter map goes unchanged to the ApplyMemberModel built in the constructor, the response is
 * observed on the Android main thread, and a successful result is passed on to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ApplyMemberContract;
import com.evlaro.android.mvp.model.ApplyMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class ApplyMemberPresenter implements ApplyMemberContract.Presenter {
    ApplyMemberContract.View view;
    ApplyMemberModel model;

    public ApplyMemberPresenter(ApplyMemberContract.View view) {
        this.view = view;
        model = new ApplyMemberModel();
    }


    @Override
    public void getApplyMemberList(HashMap<String, String> params) {
        // The list body goes straight to the view; this presenter does not check whether it is
        // empty or missing.
        model.getApplyMemberList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ApplyJoinBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ApplyJoinBean> baseBean) {
                        ApplyMemberPresenter.this.view.getApplyMemberListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void deleteMemberList(HashMap<String, String> params) {
        // Deleting reads no body from the response, only its message.
        model.deleteMemberList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The server's message is shown as a toast before the view is told, so the
                        // user sees that text whatever the view does next.
                        ToastUtils.show(baseBean.getMsg());
                        ApplyMemberPresenter.this.view.deleteMemberListSuccess();
                    }
                });
    }
}
