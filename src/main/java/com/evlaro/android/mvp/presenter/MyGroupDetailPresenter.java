/*
 * Loads the group list for the group-detail screen. getGroupsList sends the map through a
 * MyGroupDetailModel created in the constructor, delivers the reply on the main thread and passes
 * the body list to the view. The BaseObserver is built with true, and every non-success outcome is
 * left to it.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupDetailBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MyGroupDetailContract;
import com.evlaro.android.mvp.model.MyGroupDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class MyGroupDetailPresenter implements MyGroupDetailContract.Presenter {

    private final MyGroupDetailContract.View view;
    private final MyGroupDetailModel model;

    public MyGroupDetailPresenter(MyGroupDetailContract.View view) {
        this.view = view;
        this.model = new MyGroupDetailModel();
    }

    @Override
    public void getGroupsList(HashMap<String, String> map) {
        model.getGroupsList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<GroupDetailBean>>>(view, true) {
            @Override
            public void resultSuccess(BaseBean<List<GroupDetailBean>> groupDetailBeanListBaseBean) {
                // The list is forwarded as returned by getBody, without filtering or sorting.
                view.getGroupsListSuccess(groupDetailBeanListBaseBean.getBody());
            }
        });
    }
}
