/*
 * Sends requests through a WebContentModel and routes their outcomes back to a
 * WebContentContract.View, moving delivery onto the Android main thread before any view method
 * runs. getAliToken forwards the token body to the view, while the two report methods send their
 * parameters and do nothing with a successful reply. userLocationAddressReportWithLog sends the
 * same location report but also writes one request entry and one result entry to AppLogManager,
 * both keyed by the caller's scene and traceId. The elapsed time in the result entry is measured
 * from one start timestamp shared by the request step and the result callbacks.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.HttpRequestPayload;
import com.evlaro.android.applog.payload.HttpResultPayload;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WebContentContract;
import com.evlaro.android.mvp.model.WebContentModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class WebContentPresenter implements  WebContentContract.Presenter{
    private final WebContentContract.View view;
    private final WebContentModel model;

    public WebContentPresenter(WebContentContract.View view) {
        this.view = view;
        // Each presenter builds its own model, so no model state is shared between presenter
        // instances.
        this.model =  new WebContentModel();
    }

    @Override
    public void getAliToken(HashMap<String, String> params) {
        // observeOn moves only the downstream delivery to the main thread; the thread the request
        // itself runs on is set by the model's observable.
        model.getAliToken(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> alterPasswordBeanBaseBean) {
                        view.getAliTokenSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void userActiveReport(HashMap<String, String> params) {
        // A successful reply changes nothing, because resultSuccess is empty.
        model.userActiveReport(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                    }
                });
    }

    /**
     * 人员新地址上报
     */
    @Override
    public void userLocationAddressReport(HashMap<String, String> params) {
        // Same flow as userActiveReport against a different model call; a successful reply is
        // discarded.
        model.userLocationAddressReport(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                    }
                });
    }

    /**
     * 同时写入用户日志流
     *
     * @param scene 所在页面/流程
     */
    public void userLocationAddressReportWithLog(HashMap<String, String> params,
                                                String scene,
                                                String caller,
                                                String traceId) {
        // Taken before the request log is written, so the costMs reported later spans that logging
        // step plus the whole round trip.
        final long startAt = System.currentTimeMillis();
        // 1) HTTP 请求日志
        try {
            // The surrounding catch of Throwable means a failure while building the payload or
            // inside AppLogManager never stops the real request below.
            HttpRequestPayload payload = new HttpRequestPayload();
            // Path and method are fixed strings written into the log, not read from the model
            // call, so they have to be changed by hand if the report endpoint changes.
            payload.setApiPath("largeScreenOa/app/addUserCoordinates");
            payload.setMethod("POST");
            payload.setCaller(caller);
            // The HashMap copy constructor gives the log its own map, so later changes to params
            // do not alter the logged entry.
            payload.setParams(new HashMap<>(params));
            AppLogManager.getInstance().logHttpRequest(scene, traceId, payload);
        } catch (Throwable ignored) { }

        // 2) 实际请求 + 结果日志
        model.userLocationAddressReport(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void onNext(BaseBean<Object> value) {
                        // The result is logged before super.onNext runs, so the entry is written
                        // even if BaseObserver's own handling then throws.
                        try {
                            HttpResultPayload payload = new HttpResultPayload();
                            payload.setCaller(caller);
                            if (value != null) {
                                // A numeric error code is logged as its int value; anything
                                // Integer.parseInt rejects, including null, becomes -1. For
                                // example, "0" gives 0, but "ok" gives -1.
                                try { payload.setCode(Integer.parseInt(value.getErrorCode())); }
                                catch (NumberFormatException e) { payload.setCode(-1); }
                                payload.setErrorMsg(value.getMsg());
                                // String.valueOf turns a null body into the text "null" instead of
                                // throwing.
                                payload.setBody(String.valueOf(value.getBody()));
                            }
                            // Math.max clamps the duration at 0 in case the wall clock moved
                            // backwards between startAt and now.
                            payload.setCostMs(Math.max(0, System.currentTimeMillis() - startAt));
                            AppLogManager.getInstance().logHttpResult(scene, traceId, payload);
                        } catch (Throwable ignored) { }
                        // Passing the value on keeps BaseObserver's normal handling; without it,
                        // this override would swallow the result.
                        super.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            HttpResultPayload payload = new HttpResultPayload();
                            payload.setCaller(caller);
                            // Errors carry no server code, so -1 marks them, the same value used
                            // for an unparsable code in onNext.
                            payload.setCode(-1);
                            // The null check guards only the message; a null throwable still
                            // yields an entry with code -1 and a duration.
                            if (e != null) payload.setErrorMsg(e.getMessage());
                            payload.setCostMs(Math.max(0, System.currentTimeMillis() - startAt));
                            AppLogManager.getInstance().logHttpResult(scene, traceId, payload);
                        } catch (Throwable ignored) { }
                        // Delegating after logging keeps BaseObserver's error handling in addition
                        // to the log entry.
                        super.onError(e);
                    }

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) { }
                });
    }

}
