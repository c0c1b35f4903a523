/*
 * Presenter for the external-contact detail screen: it loads a contact by id, sends a
 * business-records request, and adds a contact. Each method passes its parameters to
 * ExternalContactsDetailModel, switches to the Android main thread, and reports to the View.
 * addFriends is the only method in this class that inspects the response's error code before
 * calling the view.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.AddFriendsBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ExternalMemberDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ExternalContactsDetailContract;
import com.evlaro.android.mvp.model.ExternalContactsDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class ExternalContactsDetailPresenter implements ExternalContactsDetailContract.Presenter {

    ExternalContactsDetailContract.View view;
    ExternalContactsDetailModel model;

    public ExternalContactsDetailPresenter(ExternalContactsDetailContract.View view) {
        this.view = view;
        model = new ExternalContactsDetailModel();
    }

    /**
     * 外部好友详情
     *
     * @param map
     */
    @Override
    public void getOutFriendsById(HashMap<String, String> map) {
        // The ExternalMemberDetailBean body goes to the view as received.
        this.model.getOutFriendsById(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<ExternalMemberDetailBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ExternalMemberDetailBean> respond) {
                        view.getOutFriendsByIdSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 商务记录
     *
     * @param map
     */
    @Override
    public void businessRecords(HashMap<String, String> map) {
        // Only the fact of success reaches the view. The response body is discarded.
        this.model.businessRecords(map)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        view.businessRecordsSuccess();
                    }
                });
    }

    /**
     * 添加外部联系人
     *
     * @param map
     * @param type
     */
    @Override
    public void addFriends(HashMap<String, String> map, String type) {
        // The type argument goes to the model together with the map, and the model decides how it
        // shapes the request.
        this.model.AddFriends(map, type)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<AddFriendsBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<AddFriendsBean> respond) {
                        ToastUtils.show(respond.getMsg());
                        // The message is toasted for every response that reaches this callback,
                        // but the view is called only when the error code is the string "-1". For
                        // example, a response with error code "0" shows its toast and nothing else
                        // happens.
                        if (respond.getErrorCode().equals("-1")) {
                            view.AddFriendsSuccess(respond.getBody());
                        }
                    }
                });
    }

}
