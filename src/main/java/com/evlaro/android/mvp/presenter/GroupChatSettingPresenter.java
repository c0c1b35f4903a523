/*
 * Presenter for the group chat settings screen. Each method passes the caller's parameter map to
 * GroupChatSettingModel, switches the reply to the Android main thread and hands the response body
 * to the matching View callback. The View given to the constructor is shared by the success
 * callbacks and every BaseObserver; no other state is kept, so the methods can be called in any
 * order.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupQuitUsersBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.JoinGroupBean;
import com.evlaro.android.bean.UpdateGroupsInfoBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupChatSettingContract;
import com.evlaro.android.mvp.model.GroupChatSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 群聊设置页面
 */
public class GroupChatSettingPresenter implements GroupChatSettingContract.Presenter {

    GroupChatSettingContract.View view;
    /**
     * Built in the constructor, so each presenter owns its own model.
     */
    GroupChatSettingModel model;

    public GroupChatSettingPresenter(GroupChatSettingContract.View view) {
        this.view = view;
        model = new GroupChatSettingModel();
    }

    @Override
    public void queryGroupUsers(HashMap<String, String> params) {
        // This is the only request in the class whose BaseObserver gets false as its second
        // argument; the other four pass true.
        model.queryGroupUsers(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> bean) {
                        // observeOn above makes this callback run on the Android main thread, so
                        // the View is called from the UI thread.
                        view.queryGroupUsersSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void updateGroupsInfo(HashMap<String, String> params) {
        model.updateGroupsInfo(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<UpdateGroupsInfoBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<UpdateGroupsInfoBean> bean) {
                        view.updateGroupsInfoSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void joinGroups(HashMap<String, String> params) {
        model.joinGroups(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<JoinGroupBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<JoinGroupBean> bean) {

                        // The server message is shown as a toast before the body reaches the View.
                        ToastUtils.show(bean.getMsg());
                        view.joinGroupsSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void groupQuitUsers(HashMap<String, String> params) {
        model.groupQuitUsers(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupQuitUsersBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupQuitUsersBean> bean) {
                    // No toast is shown here, unlike selfQuitGroup, which sends the same request.
                    view.groupQuitUsersSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void selfQuitGroup(HashMap<String, String> params) {
        // Calls the same model.groupQuitUsers request as groupQuitUsers; only the toast and the
        // selfQuitGroupSuccess callback differ, so which member leaves is decided entirely by
        // params.
        model.groupQuitUsers(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupQuitUsersBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupQuitUsersBean> bean) {

                        ToastUtils.show(bean.getMsg());
                        view.selfQuitGroupSuccess(bean.getBody());
                    }
                });
    }
}
