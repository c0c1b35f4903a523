/*
 * Presenter that loads a group's user list and transfers the group master role through
 * GroupMemberModel; each reply is observed on the Android main thread and its body handed to the
 * View given to the constructor.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.TransferGroupMasterBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupMemberContract;
import com.evlaro.android.mvp.model.GroupMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class GroupMemberPresenter implements GroupMemberContract.Presenter {
    GroupMemberContract.View view;
    GroupMemberModel model;

    public GroupMemberPresenter(GroupMemberContract.View view) {
        this.view = view;
        // Each presenter owns a new model.
        model = new GroupMemberModel();
    }

    @Override
    public void findGroupsUserList(HashMap<String, String> params) {
        // BaseObserver gets true here, as in transferGroupMaster.
        model.findGroupsUserList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> bean) {
                        // The member list body is passed on unchanged; no toast here.
                        view.findGroupsUserListSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void transferGroupMaster(HashMap<String, String> params) {
        // The transfer result is toasted with the server message, then passed to
        // transferGroupMasterSuccess.
        model.transferGroupMaster(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<TransferGroupMasterBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<TransferGroupMasterBean> bean) {
                        ToastUtils.show(bean.getMsg());
                        view.transferGroupMasterSuccess(bean.getBody());
                    }
                });
    }
}
