/*
 * Presenter that finishes creating a group chat: it sends the group parameters through
 * GroupChatCompleteModel and hands the CreateGroupBean returned by the server to the View on the
 * Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CreateGroupBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupChatCompleteContract;
import com.evlaro.android.mvp.model.GroupChatCompleteModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class GroupChatCompletePresenter implements GroupChatCompleteContract.Presenter {

    GroupChatCompleteContract.View view;
    GroupChatCompleteModel model;

    public GroupChatCompletePresenter(GroupChatCompleteContract.View view) {
        this.view = view;
        model = new GroupChatCompleteModel();
    }

    /**
     * 创建群组
     *
     * @param map
     */
    @Override
    public void createGroup(HashMap<String, String> map) {
        // No toast is shown here. The view receives the CreateGroupBean body and handles
        // everything after the group is created.
        this.model.createGroup(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<CreateGroupBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<CreateGroupBean> respond) {
                        view.createGroupSuccess(respond.getBody());
                    }
                });
    }
}
