/*
 * Presenter that loads a group's user list and submits addGroupSlave requests, both through
 * GroupManageAddModel. Each reply is observed on the Android main thread and its body passed to
 * the View given to the constructor.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.AddGroupSlaveBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupManageAddContract;
import com.evlaro.android.mvp.model.GroupManageAddModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class GroupManageAddPresenter implements GroupManageAddContract.Presenter {
    GroupManageAddContract.View view;
    GroupManageAddModel model;

    public GroupManageAddPresenter(GroupManageAddContract.View view) {
        this.view = view;
        // Created per presenter; the model supplies the Observables subscribed below.
        model = new GroupManageAddModel();
    }

    @Override
    public void findGroupsUserList(HashMap<String, String> params) {
        // Nothing is cached; each call starts a new request and the View receives the whole list
        // body again.
        model.findGroupsUserList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> bean) {
                        view.findGroupsUserListSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void addGroupSlave(HashMap<String, String> params) {
        model.addGroupSlave(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AddGroupSlaveBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<AddGroupSlaveBean> bean) {
                        // Toast with the server message first, then the View gets the result body.
                        ToastUtils.show(bean.getMsg());
                        view.addGroupSlaveSuccess(bean.getBody());
                    }
                });
    }
}
