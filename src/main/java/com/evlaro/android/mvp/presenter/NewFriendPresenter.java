/*
 * Drives the new-friend screen: loading the friend list, answering a friend request and deleting
 * entries, each through a NewFriendModel built in the constructor. Every call moves its result to
 * the main thread and uses a BaseObserver built with true that overrides only resultSuccess. The
 * two write operations show the server's message as a toast before passing the body to the view;
 * the list load shows no toast.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.message.AgreeAndRefuseFriendBean;
import com.evlaro.android.bean.message.DeleteFriendsListBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.NewFriendContract;
import com.evlaro.android.mvp.model.NewFriendModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class NewFriendPresenter implements NewFriendContract.Presenter {
    /**
     * Both fields are package-private and non-final, and both are set only in the constructor.
     */
    NewFriendContract.View view;
    NewFriendModel model;

    public NewFriendPresenter(NewFriendContract.View view) {
        this.view = view;
        model = new NewFriendModel();
    }

    @Override
    public void getFriendList(HashMap<String, String> map) {
        model.getFriendList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<FriendListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<FriendListBean> baseBean) {
                        // Only the body is passed on; the envelope message is not shown for a list
                        // load.
                        view.getFriendListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void agreeAndRefuseFriend(HashMap<String, String> map) {
        model.agreeAndRefuseFriend(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AgreeAndRefuseFriendBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<AgreeAndRefuseFriendBean> baseBean) {
                        // The toast text comes from the envelope message in the reply, not from
                        // local text. It is shown first, then the view is updated.
                        ToastUtils.show(baseBean.getMsg());
                        view.agreeAndRefuseFriendSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void deleteFriendsList(HashMap<String, String> map) {
        model.deleteFriendsList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DeleteFriendsListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DeleteFriendsListBean> baseBean) {
                        // Same order as agreeAndRefuseFriend: the message toast comes first, then
                        // the body goes to the view.
                        ToastUtils.show(baseBean.getMsg());
                        view.deleteFriendsListSuccess(baseBean.getBody());
                    }
                });
    }
}
