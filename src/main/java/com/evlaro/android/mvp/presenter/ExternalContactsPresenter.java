/*
 * Presenter for the external-contacts list: it requests a page of contacts through
 * ExternalContactsModel and delivers the result on the Android main thread. Both methods make the
 * same model call with the same arguments. They differ only in which view callback receives the
 * OutFriendsListBean, so the view decides whether a result replaces what is shown or adds to it.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.OutFriendsListBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ExternalContactsContract;
import com.evlaro.android.mvp.model.ExternalContactsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class ExternalContactsPresenter implements ExternalContactsContract.Presenter {

    ExternalContactsContract.View view;
    ExternalContactsModel model;

    public ExternalContactsPresenter(ExternalContactsContract.View view) {
        this.view = view;
        model = new ExternalContactsModel();
    }

    /**
     * 获取外部联系人列表
     *
     * @param map
     * @param type
     */
    @Override
    public void getOutFriendsList(HashMap<String, String> map, String type) {
        // Sends the first or a refreshed load to getOutFriendsListSuccess. Whatever paging values
        // the map holds are chosen by the caller.
        this.model.getOutFriendsList(map, type)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<OutFriendsListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<OutFriendsListBean> respond) {
                        view.getOutFriendsListSuccess(respond.getBody());
                    }
                });
    }

    /**
     * 加载更多外部联系人列表
     *
     * @param map
     * @param type
     */
    @Override
    public void loadMoreOutFriendsList(HashMap<String, String> map, String type) {
        // This is deliberately the same model.getOutFriendsList call as above. Only the callback
        // differs, loadMoreOutFriendsListSuccess, so the map must already hold the next page's
        // parameters.
        this.model.getOutFriendsList(map, type)
                .observeOn(AndroidSchedulers.mainThread())//执行主线程
                .subscribe(new BaseObserver<BaseBean<OutFriendsListBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<OutFriendsListBean> respond) {
                        view.loadMoreOutFriendsListSuccess(respond.getBody());
                    }
                });
    }
}
