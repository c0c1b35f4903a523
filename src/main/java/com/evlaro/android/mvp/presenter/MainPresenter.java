/*
 * Connects the main screen to MainModel for version checks, permissions, activity and location
 * reports, user info, IM token, adverts, shortcuts, device info and company configuration. Each
 * method sends the request map to the model, moves the reply onto the main thread and forwards it
 * to one view callback through a BaseObserver built with the view and false.
 * userLocationAddressReportWithLog wraps the plain location report with request and result records
 * sent to AppLogManager. One start stamp, shared by its callbacks, times those records.
 * getCommonConfig also overrides onNext and onError, so the view hears about failures and not just
 * successes.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.payload.HttpRequestPayload;
import com.evlaro.android.applog.payload.HttpResultPayload;
import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CommonConfigBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.bean.LoopConfigBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.ShortCutsBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WebVersionBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MainContract;
import com.evlaro.android.mvp.model.MainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainPresenter implements MainContract.Presenter {
    /**
     * Target of every callback; final, so all observers created here report to the same view.
     */
    private final MainContract.View view;
    /**
     * A single model instance reused for all requests from this presenter.
     */
    private final MainModel model;

    public MainPresenter(MainContract.View view) {
        this.view = view;
        model = new MainModel();
    }

    @Override
    public void checkVersionUpdate(HashMap<String, String> requestBody) {
        model.checkVersionUpdate(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<VersionUpdateBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<VersionUpdateBean> alterPasswordBeanBaseBean) {
                        // The body is unwrapped before it reaches the view, which never sees the
                        // reply's code or message.
                        view.checkVersionUpdateSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void checkWebUpdate(HashMap<String, String> requestBody) {
        // The web version reply goes to the same checkVersionUpdateSuccess callback used for app
        // updates, carrying a WebVersionBean body.
        model.checkWebUpdate(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WebVersionBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WebVersionBean> baseBean) {
                        view.checkVersionUpdateSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getUserPermission(HashMap<String, String> requestBody) {
        model.getUserPermission(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> userPermissionBeanBaseBean) {
                        // Passes the whole BaseBean, leaving the view to read the untyped body.
                        view.getUserPermissionSuccess(userPermissionBeanBaseBean);
                    }
                });
    }

    @Override
    public void getUserChangePermission(HashMap<String, String> requestBody) {
        // Issues the same model request as getUserPermission; only the view callback it reports to
        // differs.
        model.getUserPermission(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> userPermissionBeanBaseBean) {
                        view.getUserChangePermissionSuccess(userPermissionBeanBaseBean);
                    }
                });

    }

    @Override
    public void userActiveReport(HashMap<String, String> requestBody) {
        model.userActiveReport(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The reply content is dropped, so the view only learns that the report
                        // succeeded.
                        view.userActiveReportSuccess();
                    }
                });
    }

    @Override
    public void userLocationAddressReport(HashMap<String, String> requestBody) {
        model.userLocationAddressReport(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.userLocationAddressReportSuccess();
                    }
                });
    }

    /**
     * Sends the same request as userLocationAddressReport. It writes a request record before
     * sending and a result record when the reply or error arrives, both keyed by scene and traceId
     * so they can be paired. caller is copied into both records.
     */
    public void userLocationAddressReportWithLog(
            HashMap<String, String> requestBody,
            String scene,
            String caller,
            String traceId
    ) {
        // Captured before the request log is written, so the logged cost covers that logging as
        // well as the network round trip.
        long startAt = System.currentTimeMillis();
        // Any failure while building or writing the log is swallowed, so the location report is
        // still sent.
        try {
            HttpRequestPayload payload = new HttpRequestPayload();
            // The path and method are fixed text written here, not values read from the model's
            // request.
            payload.setApiPath("largeScreenOa/app/addUserCoordinates");
            payload.setMethod("POST");
            payload.setCaller(caller);
            // A copy of the map is logged, so later changes to requestBody do not alter the logged
            // params.
            payload.setParams(new HashMap<>(requestBody));
            AppLogManager.getInstance().logHttpRequest(scene, traceId, payload);
        } catch (Throwable ignore) {
        }
        model.userLocationAddressReport(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<Object> value) {
                        try {
                            HttpResultPayload payload = new HttpResultPayload();
                            payload.setCaller(caller);
                            // When value is null, the record keeps only caller and cost, with no
                            // code, message or body.
                            if (value != null) {
                                try {
                                    // The error code arrives as a string. "0" logs as 0, while
                                    // text such as "ok" or a null code throws
                                    // NumberFormatException and logs as -1.
                                    payload.setCode(Integer.parseInt(value.getErrorCode()));
                                } catch (NumberFormatException e) {
                                    payload.setCode(-1);
                                }
                                payload.setErrorMsg(value.getMsg());
                                // String.valueOf turns a null body into the text "null" instead of
                                // throwing.
                                payload.setBody(String.valueOf(value.getBody()));
                            }
                            // Clamped at zero in case the wall clock moved back during the call.
                            // With startAt 5000 and a current time of 4990, the cost logs as 0
                            // rather than -10.
                            payload.setCostMs(Math.max(0L, System.currentTimeMillis() - startAt));
                            AppLogManager.getInstance().logHttpResult(scene, traceId, payload);
                        } catch (Throwable ignore) {
                        }
                        super.onNext(value);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        try {
                            HttpResultPayload payload = new HttpResultPayload();
                            payload.setCaller(caller);
                            payload.setCode(-1);
                            if (e != null) {
                                payload.setErrorMsg(e.getMessage());
                            }
                            payload.setCostMs(Math.max(0L, System.currentTimeMillis() - startAt));
                            AppLogManager.getInstance().logHttpResult(scene, traceId, payload);
                        } catch (Throwable ignore) {
                        }
                        // Runs after the swallowed logging block, so the base error handling
                        // happens even when logging throws.
                        super.onError(e);
                    }

                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.userLocationAddressReportSuccess();
                    }
                });
    }

    @Override
    public void getUserInfo(HashMap<String, String> requestBody) {
        model.getUserInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<PersonaInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<PersonaInfoBean> userDetailBeanBaseBean) {
                        view.getUserInfoSuccess(userDetailBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getSensitiveWord(HashMap<String, String> requestBody) {
        model.getSensitiveWord(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<String>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<String>> baseBean) {
                        // Passes the body as it is; unlike getAppShortMenu, a null list is not
                        // replaced here.
                        view.getSensitiveWordSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getIMToken(HashMap<String, String> requestBody) {
        model.getIMToken(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<IMTokenBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<IMTokenBean> baseBean) {
                        view.getIMTokenSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getAdvertInfo(HashMap<String, String> requestBody) {
        model.getAdvertInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AdvertInfoBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<AdvertInfoBean> baseBean) {
                        view.getAdvertInfoSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getAppShortMenu(HashMap<String, String> requestBody) {
        model.getAppShortMenu(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ShortCutsBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<ShortCutsBean>> baseBean) {
                        // A null body is replaced with an empty list, so the view never receives
                        // null from this call.
                        view.getAppShortMenuSuccess(baseBean.getBody() == null ? new ArrayList<>() : baseBean.getBody());
                    }
                });
    }

    @Override
    public void submitMobileInfo(HashMap<String, Object> requestBody) {
        // Takes an Object-valued map, unlike the String maps used by the other requests.
        model.submitMobileInfo(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.submitMobileInfoSuccess();
                    }
                });
    }

    @Override
    public void getCompanyUIConfig(HashMap<String, String> requestBody) {
        model.getCompanyUIConfig(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<UIConfigBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<UIConfigBean>> baseBean) {
                        view.getCompanyUIConfigSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getLoopConfig(HashMap<String, String> requestBody) {
        model.getLoopConfig(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LoopConfigBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<LoopConfigBean> baseBean) {
                        view.getLoopConfigSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getCommonConfig(HashMap<String, String> requestBody) {
        model.getCommonConfig(requestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CommonConfigBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CommonConfigBean> baseBean) {
                        view.getCommonConfigSuccess(baseBean.getBody());
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        view.getCommonConfigFailure();
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseBean<CommonConfigBean> value) {
                        super.onNext(value);
                        if (!value.isSuccess()) {
                            view.getCommonConfigFailure();
                        }
                    }
                });
    }
}
