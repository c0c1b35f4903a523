/*
 * Presenter for the group invitation detail screen. It loads an invitation's details and can join
 * the group, each time sending the caller's params through GroupInvitationDetailModel, observing
 * the reply on the Android main thread and passing the response body to the View.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupInviteBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupInvitationDetailContract;
import com.evlaro.android.mvp.model.GroupInvitationDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class GroupInvitationDetailPresenter implements GroupInvitationDetailContract.Presenter {
    GroupInvitationDetailContract.View view;
    GroupInvitationDetailModel model;

    public GroupInvitationDetailPresenter(GroupInvitationDetailContract.View view) {
        this.view = view;
        // A fresh model per presenter; the View set above is the only other state.
        model = new GroupInvitationDetailModel();
    }

    @Override
    public void joinGroups(HashMap<String, String> params) {
        model.joinGroups(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<JoinGroupBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<JoinGroupBean> bean) {

                        // The server message is toasted before the View gets the joined group
                        // body.
                        ToastUtils.show(bean.getMsg());
                        view.joinGroupsSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void getInfoByInviteId(HashMap<String, String> params) {
        // Unlike joinGroups, this shows no toast; only the body is handed to
        // getInfoByInviteIdSuccess.
        model.getInfoByInviteId(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupInviteBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupInviteBean> bean) {
                        view.getInfoByInviteIdSuccess(bean.getBody());
                    }
                });
    }
}
