/*
 * Runs a mobile-number company check and sends friend requests through an AddFriendByContactModel,
 * observing both replies on the Android main thread. The check hands its list of
 * MobileCheckInCompanyBean straight to the view. The friend request always shows the server
 * message, then filters on the error code before notifying the view.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.MobileCheckInCompanyBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddFriendByContactContract;
import com.evlaro.android.mvp.model.AddFriendByContactModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class AddFriendByContactPresenter implements AddFriendByContactContract.Presenter {

    AddFriendByContactContract.View view;
    AddFriendByContactModel model;

    public AddFriendByContactPresenter(AddFriendByContactContract.View view) {
        this.view = view;
        model = new AddFriendByContactModel();
    }

    @Override
    public void mobilesCheckInCompany(HashMap<String, String> map) {
        model.mobilesCheckInCompany(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<MobileCheckInCompanyBean>>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<List<MobileCheckInCompanyBean>> baseBean) {
                        view.mobilesCheckInCompanySuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void addFriends(HashMap<String, String> map,String type) {
        // The type string is passed through to the model unchanged.
        model.AddFriends(map,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AddFriendsBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<AddFriendsBean> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        // The toast runs for every reply, but the view is notified only when the
                        // error code is exactly the string "-1". A reply with code "0", for
                        // example, stops after the toast and the view never receives the
                        // AddFriendsBean.
                        if(baseBean.getErrorCode().equals("-1")){
                            view.AddFriendsSuccess(baseBean.getBody());
                        }
                    }
                });
    }

}
