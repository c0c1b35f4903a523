/*
 * Presenter that sends a group notice update through GroupNoticeDetailModel and, once the reply is
 * observed on the Android main thread, gives the returned GroupBean.GroupNotice to the View.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupNoticeDetailContract;
import com.evlaro.android.mvp.model.GroupNoticeDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 管理群通知
 */
public class GroupNoticeDetailPresenter implements GroupNoticeDetailContract.Presenter {

    GroupNoticeDetailContract.View view;
    GroupNoticeDetailModel model;

    public GroupNoticeDetailPresenter(GroupNoticeDetailContract.View view) {
        this.view = view;
        model = new GroupNoticeDetailModel();
    }

    @Override
    public void updateGroupsNotice(HashMap<String, String> notice) {
        // The map is named notice but is the request parameter set, passed on as is; no toast is
        // shown, only the View is told.
        model.updateGroupsNotice(notice).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupBean.GroupNotice>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupBean.GroupNotice> bean) {
                        view.updateGroupsNoticeSuccess(bean.getBody());
                    }
                });
    }
}
