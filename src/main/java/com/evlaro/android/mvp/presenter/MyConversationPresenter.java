/*
 * Backs the conversation screen by sending group, watermark, app-version and action requests
 * through a MyConversationModel and reporting the results to the view. Most methods share one
 * path: observeOn moves the result to the main thread, and a BaseObserver built with false passes
 * the response body to the matching view callback. getGroupSetting is the exception. It subscribes
 * a plain Observer to the raw ResponseBody, parses the JSON itself with Gson, and sends read or
 * parse failures and stream errors to two different view calls. Both fields are package-private
 * and not final, so other code in the package can reassign them.
 */
package com.evlaro.android.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.BaseGroupSettingBean;
import com.evlaro.android.bean.CheckApproveResultBean;
import com.evlaro.android.bean.CheckMasterBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupSettingBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.MyConversationContract;
import com.evlaro.android.mvp.model.MyConversationModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class MyConversationPresenter implements MyConversationContract.Presenter {
    private static final String TAG = "MyConversationPresenter";

    /**
     * getGroupSetting checks this reference for null before each call. The BaseObserver-based
     * methods call it directly inside resultSuccess.
     */
    MyConversationContract.View view;
    MyConversationModel model;

    public MyConversationPresenter(MyConversationContract.View view) {
        this.view = view;
        model = new MyConversationModel();
    }

    @Override
    public void queryGroupUsers(HashMap<String, String> map) {
        model.queryGroupUsers(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupUserDetailBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<GroupUserDetailBean> baseBean) {
                        view.queryGroupUsersSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getGroupInfo(HashMap<String, String> map) {
        model.getGroupInfo(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<GroupBean>>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<List<GroupBean>> groupBeanBaseBean) {
                        view.getGroupInfoSuccess(groupBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getGroupSetting(HashMap<String, String> map) {
        // Because the raw ResponseBody is consumed here instead of a BaseBean, no BaseObserver
        // handling applies to this request. Every outcome is decided in this anonymous Observer.
        model.getGroupSetting(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBodyBaseBean) {
                        try {
                            // bytes() reads the whole body into memory, and new String(bytes)
                            // decodes it with the platform default charset.
                            byte[] bytes = responseBodyBaseBean.bytes();
                            String s = new String(bytes);
                            Gson gson = new Gson();
                            // Malformed JSON makes Gson throw JsonSyntaxException, which is caught
                            // below together with read errors from bytes().
                            BaseGroupSettingBean baseGroupSettingBean = gson.fromJson(s, BaseGroupSettingBean.class);
                            if (view != null) {
                                // The body is forwarded as parsed, so a response without a body
                                // field reaches the view as null.
                                GroupSettingBean body = baseGroupSettingBean.getBody();
                                view.getGroupSettingSuccess(body);
                            }


                        } catch (IOException | JsonSyntaxException e) {
                            // A read or parse failure still ends in the success callback with
                            // null, not in failure(). This differs from onError below.
                            e.printStackTrace();
                            if (view != null) {
                                view.getGroupSettingSuccess(null);
                            }
                        }
                    }

                    // Stream errors go to failure(), not to getGroupSettingSuccess(null), which the
                    // view reads as a dissolved group.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (view != null) {
                            view.failure();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void checkIsMasterOrSlave(HashMap<String, String> map) {
        model.checkIsMasterOrSlave(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CheckMasterBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CheckMasterBean> checkMasterBeanBaseBean) {
                        // The body goes to the view method with the same name as this one, which
                        // has no Success suffix unlike the others.
                        view.checkIsMasterOrSlave(checkMasterBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> map) {
        model.getWatermarkByCompanyId(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void uploadUserConversationAction(HashMap<String, String> map) {
        model.uploadUserConversationAction(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> objectBaseBean) {
                        // The success callback carries no data, and the response body is not read.
                        view.uploadUserConversationActionSuccess();
                    }
                });
    }

    @Override
    public void checkTargetUserAppVersion(HashMap<String, String> map) {
        model.checkTargetUserAppVersion(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<CheckApproveResultBean>>(view, false) {
                    @Override
                    public void resultSuccess(BaseBean<CheckApproveResultBean> checkApproveResultBeanBaseBean) {
                        // The app-version check result is passed through unchanged.
                        view.checkTargetUserAppVersionSuccess(checkApproveResultBeanBaseBean.getBody());
                    }
                });
    }
}
