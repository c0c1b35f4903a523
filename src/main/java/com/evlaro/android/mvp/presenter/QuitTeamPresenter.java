/*
 * Presenter for a list of quit-team records and for saving one, linking QuitTeamModel to the view.
 * Loading and loading more both call model.getTeamQuitList and differ only in which view callback
 * receives the body. The presenter keeps no paging fields, so whatever picks the next batch must
 * come in the caller's params. Every subscription is observed on the Android main thread and
 * passes false as BaseObserver's second argument.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.QuitTeamBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.QuitTeamContract;
import com.evlaro.android.mvp.model.QuitTeamModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class QuitTeamPresenter implements QuitTeamContract.Presenter {
    QuitTeamContract.View view;
    QuitTeamModel model;

    public QuitTeamPresenter(QuitTeamContract.View view) {
        this.view = view;
        model = new QuitTeamModel();
    }

    @Override
    public void getTeamQuitList(HashMap<String, String> params) {
        // Observed on the main thread so getTeamQuitListSuccess can update the UI directly.
        model.getTeamQuitList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<QuitTeamBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<QuitTeamBean> baseBean) {
                        view.getTeamQuitListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void loadMoreTeamQuitList(HashMap<String, String> params) {
        // Same model call as getTeamQuitList; only the caller's params and the view callback differ.
        model.getTeamQuitList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<QuitTeamBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<QuitTeamBean> baseBean) {
                        view.loadMoreTeamQuitListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void saveQuitTeamInfo(HashMap<String, String> params) {
        // The save request returns BaseBean<Object>, so there is no typed body to forward.
        model.saveQuitTeamInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The server message from getMsg is shown as a toast before the view is
                        // told of success; the body itself is never read.
                        ToastUtils.show(baseBean.getMsg());
                        view.saveQuitTeamInfoSuccess();
                    }
                });
    }
}
