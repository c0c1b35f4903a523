/*
 * Fetches the friend list for a member-choosing view. The parameter map goes to the
 * ChooseMemberModel created in the constructor. The response is observed on the Android main
 * thread, and its body is passed to the view on success.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ChooseMemberContract;
import com.evlaro.android.mvp.model.ChooseMemberModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class ChooseMemberPresenter implements ChooseMemberContract.Presenter{

    private final ChooseMemberContract.View view;
    private final ChooseMemberModel model;

    public ChooseMemberPresenter(ChooseMemberContract.View view){
        this.view = view;
        model = new ChooseMemberModel();
    }

    @Override
    public void getFriendList(HashMap<String, String> params) {
        // Each call starts a new request, so calling again before the first one returns can
        // deliver two results to the view.
        model.getFriendList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<FriendListBean>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<FriendListBean> baseBean) {
                        ChooseMemberPresenter.this.view.getFriendListSuccess(baseBean.getBody());
                    }
                });
    }
}
