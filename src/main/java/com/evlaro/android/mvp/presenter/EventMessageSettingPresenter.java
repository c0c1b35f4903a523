/*
 * Presenter that reads and sets the "topping" status through EventMessageSettingModel. Results are
 * delivered on the Android main thread: getTopping passes the TopStatusBean to the view, and
 * setTopping only signals that it finished. Neither method shows a toast.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.TopStatusBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.EventMessageSettingContract;
import com.evlaro.android.mvp.model.EventMessageSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class EventMessageSettingPresenter implements EventMessageSettingContract.Presenter {

    private final EventMessageSettingContract.View view;
    private final EventMessageSettingModel model;

    public EventMessageSettingPresenter(EventMessageSettingContract.View view) {
        this.view = view;
        this.model = new EventMessageSettingModel();
    }

    //获取消息置顶状态
    @Override
    public void getTopping(HashMap<String, String> map) {
        // Forwards the TopStatusBean body unchanged. Any handling of a missing body is left to the
        // view.
        this.model.getTopping(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<TopStatusBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<TopStatusBean> respond) {
                        view.getToppingSuccess(respond.getBody());
                    }
                });
    }

    //设置消息置顶
    @Override
    public void setTopping(HashMap<String, String> map) {
        // The response body is ignored. The view only learns that the request succeeded, so to
        // show the new state it must track it itself or call getTopping again.
        this.model.setTopping(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<Object>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> respond) {
                        view.setToppingSuccess();
                    }
                });
    }
}
