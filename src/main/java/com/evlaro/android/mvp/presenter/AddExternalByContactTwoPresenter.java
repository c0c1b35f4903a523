/*
 * Submits a batch of external contacts through an AddExternalByContactTwoModel. Once the reply
 * arrives on the Android main thread, it toasts the reply's message and tells the view the add
 * went through. The map is typed String to Object, so non-string values can be sent.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AddExternalByContactTwoContract;
import com.evlaro.android.mvp.model.AddExternalByContactTwoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AddExternalByContactTwoPresenter implements AddExternalByContactTwoContract.Presenter {

    AddExternalByContactTwoContract.View view;
    AddExternalByContactTwoModel model;

    public AddExternalByContactTwoPresenter(AddExternalByContactTwoContract.View view) {
        this.view = view;
        model = new AddExternalByContactTwoModel();
    }

    @Override
    public void addOutFriendLists(HashMap<String, Object> map) {
        // The whole map is handed to the model unchanged; building it is left to the caller.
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
}
