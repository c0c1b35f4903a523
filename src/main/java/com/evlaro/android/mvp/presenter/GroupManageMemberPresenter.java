/*
 * Presenter that loads a group's user list and removes group slaves through
 * GroupManageMemberModel, observing each reply on the Android main thread and forwarding its body
 * to the View; no state besides the View and model is held.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.RemoveGroupSlaveBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupManageMemberContract;
import com.evlaro.android.mvp.model.GroupManageMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class GroupManageMemberPresenter implements GroupManageMemberContract.Presenter {
    GroupManageMemberContract.View view;
    GroupManageMemberModel model;

    public GroupManageMemberPresenter(GroupManageMemberContract.View view) {
        this.view = view;
        // Each presenter builds its own model.
        model = new GroupManageMemberModel();
    }

    @Override
    public void findGroupsUserList(HashMap<String, String> params) {
        // The request starts as soon as this runs; BaseObserver gets true as its second argument,
        // as in removeGroupSlave.
        model.findGroupsUserList(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> bean) {
                        // The body is passed on unchanged.
                        view.findGroupsUserListSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void removeGroupSlave(HashMap<String, String> params) {
        // Unlike GroupManageAddPresenter.addGroupSlave, no toast is shown here; only
        // removeGroupSlaveSuccess is called with the body.
        model.removeGroupSlave(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<RemoveGroupSlaveBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<RemoveGroupSlaveBean> bean) {
                        view.removeGroupSlaveSuccess(bean.getBody());
                    }
                });
    }
}
