/*
 * Presenter that fetches response messages through ResponseModel.getAllResponse. A first load and
 * a load-more both send that same request with the caller's params and observe it on the main
 * thread; they differ only in the view callback, getAllResponseSuccess versus
 * loadMoreResponseSuccess.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ResponseMessageBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.ResponseContract;
import com.evlaro.android.mvp.model.ResponseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class ResponsePresenter implements ResponseContract.Presenter {

    ResponseContract.View view;
    ResponseModel responseModel;

    public ResponsePresenter(ResponseContract.View view) {
        this.view = view;
        responseModel = new ResponseModel();
    }

    @Override
    public void getAllResponse(HashMap<String, String> params) {
        // BaseObserver gets the view and true, the same flag the load-more request below uses.
        responseModel.getAllResponse(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ResponseMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ResponseMessageBean> baseBean) {
                        view.getAllResponseSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void loadMoreAllResponse(HashMap<String, String> params) {
        // Reuses getAllResponse, so anything that selects the next batch must already be in
        // params; the presenter holds no paging state.
        responseModel.getAllResponse(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ResponseMessageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<ResponseMessageBean> baseBean) {
                        // Sending the body to loadMoreResponseSuccess rather than
                        // getAllResponseSuccess is the only way the view can tell the two results
                        // apart.
                        view.loadMoreResponseSuccess(baseBean.getBody());
                    }
                });
    }
}
