/*
 * Presenter for a friend's detail screen: it loads a member's PersonDetailBean through
 * FriendsDetailModel and passes it to the View on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PersonDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.FriendsDetailContract;
import com.evlaro.android.mvp.model.FriendsDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class FriendsDetailPresenter implements FriendsDetailContract.Presenter {

    private final FriendsDetailContract.View view;
    private final FriendsDetailModel model;

    public FriendsDetailPresenter(FriendsDetailContract.View view) {
        this.view = view;
        this.model = new FriendsDetailModel();
    }

    @Override
    public void getMemberDetail(HashMap<String, String> map) {
        // Makes the same request shape as EditMemberMessagePresenter.getMemberDetail: it uses the
        // (view, true) observer and forwards the body without a toast.
        this.model.getMemberDetail(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<PersonDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<PersonDetailBean> respond) {
                        view.getMemberDetailSuccess(respond.getBody());
                    }
                });
    }
}
