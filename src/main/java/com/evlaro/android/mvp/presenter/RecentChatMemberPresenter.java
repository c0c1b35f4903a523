/*
 * Presenter that loads recent chat members: getRecentChatMember passes params to
 * RecentChatMemberModel, observes the result on the Android main thread and hands the response
 * body to view.getRecentChatMemberSuccess.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.RecentChatMemberBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.RecentChatMemberContract;
import com.evlaro.android.mvp.model.RecentChatMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class RecentChatMemberPresenter implements RecentChatMemberContract.Presenter {

    private final RecentChatMemberContract.View view;
    /**
     * Both fields are final and set in the constructor, so the presenter stays bound to one view
     * and one model for its whole life.
     */
    private final RecentChatMemberModel model;

    public RecentChatMemberPresenter(RecentChatMemberContract.View view) {
        this.view = view;
        model = new RecentChatMemberModel();
    }

    @Override
    public void getRecentChatMember(HashMap<String, String> params) {
        // BaseObserver receives the view and true; in this presenter the view is touched only from
        // resultSuccess, where the body arrives.
        model.getRecentChatMember(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<RecentChatMemberBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<RecentChatMemberBean> baseBean) {
                        view.getRecentChatMemberSuccess(baseBean.getBody());
                    }
                });
    }
}
