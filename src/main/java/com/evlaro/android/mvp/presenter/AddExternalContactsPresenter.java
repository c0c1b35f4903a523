/*
 * Adds, updates and deletes external contacts through an AddExternalContactsModel. All three
 * methods take the same route: the model request is observed on the Android main thread and
 * received by a BaseObserver built with the view and true. The overridden resultSuccess then
 * toasts the reply's message and fires a matching view callback. No result data is forwarded, only
 * the fact of success, so any refreshed list has to be fetched separately.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddExternalContactsContract;
import com.evlaro.android.mvp.model.AddExternalContactsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddExternalContactsPresenter implements AddExternalContactsContract.Presenter {

    AddExternalContactsContract.View view;
    AddExternalContactsModel model;

    public AddExternalContactsPresenter(AddExternalContactsContract.View view) {
        this.view = view;
        model = new AddExternalContactsModel();
    }


    @Override
    public void addOutFriendLists(HashMap<String, Object> map) {

        // Add and update accept a String-to-Object map, while delete takes a String-to-String map.
        model.addOutFriendLists(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        view.addOutFriendListsSuccess();
                    }
                });

    }

    @Override
    public void updateOutFriends(HashMap<String, Object> map) {
        model.updateOutFriends(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        // The view callback takes no arguments; the reply body, typed Object, is
                        // ignored.
                        view.updateOutFriendsSuccess();
                    }
                });
    }

    @Override
    public void deleteOutFriends(HashMap<String, String> map) {
        model.deleteOutFriends(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        ToastUtils.show(baseBean.getMsg());
                        view.deleteOutFriendsSuccess();
                    }
                });
    }

}
