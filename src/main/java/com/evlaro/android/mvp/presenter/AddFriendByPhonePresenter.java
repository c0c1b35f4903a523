/*
 * Sends a friend request by phone number through an AddFriendByPhoneModel and observes the reply
 * on the Android main thread. It then toasts the reply's message and passes the AddFriendsBean
 * body to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddFriendByPhoneContract;
import com.evlaro.android.mvp.model.AddFriendByPhoneModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 搜索手机号添加好友
 */
public class AddFriendByPhonePresenter implements AddFriendByPhoneContract.Presenter {

    AddFriendByPhoneContract.View view;
    AddFriendByPhoneModel model;

    public AddFriendByPhonePresenter(AddFriendByPhoneContract.View view) {
        this.view = view;
        model = new AddFriendByPhoneModel();
    }

    @Override
    public void addFriends(HashMap<String, String> map, String type) {
        model.AddFriends(map,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AddFriendsBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<AddFriendsBean> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        // Unlike the contact-based presenter, no error-code check guards this
                        // callback, so the view receives the body whenever resultSuccess runs.
                        view.AddFriendsSuccess(baseBean.getBody());
                    }
                });
    }
}
