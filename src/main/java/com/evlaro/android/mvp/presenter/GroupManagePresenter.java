/*
 * Presenter for group management: it reads the group settings, updates them and dismisses the
 * group through GroupManageModel. Update and dismiss use BaseObserver like the other presenters,
 * while getGroupSetting subscribes to the raw ResponseBody and parses it with Gson itself, so a
 * parsing failure reaches the View as a null settings object instead of an error.
 */
package com.evlaro.android.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.BaseGroupSettingBean;
import com.evlaro.android.bean.DismissGroupBean;
import com.evlaro.android.bean.GroupManageBean;
import com.evlaro.android.bean.GroupSettingBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.GroupManageContract;
import com.evlaro.android.mvp.model.GroupManageModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 群管理：获取/更新群设置、解散群
 */
public class GroupManagePresenter implements GroupManageContract.Presenter {

    GroupManageContract.View view;
    GroupManageModel model;

    public GroupManagePresenter(GroupManageContract.View view) {
        this.view = view;
        model = new GroupManageModel();
    }

    @Override
    public void getGroupSetting(HashMap<String, String> params) {
        // Receives the raw body rather than a typed BaseBean, so the conversion below is done
        // here.
        model.getGroupSetting(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // bytes() reads the whole body into memory; new String decodes it with
                            // the platform default charset.
                            String s = new String(value.bytes());
                            BaseGroupSettingBean bean = new Gson().fromJson(s, BaseGroupSettingBean.class);

                            // Skips delivery when no View is attached; the parsed bean is simply
                            // dropped.
                            if (null != view) {
                                GroupSettingBean body = bean.getBody();
                                view.getGroupSettingSuccess(body);
                            }
                        } catch (IOException | JsonSyntaxException e) {
                            // Read or JSON errors are not reported through failure(); the View is
                            // instead called with null, so getGroupSettingSuccess must accept
                            // null.
                            e.printStackTrace();
                            if (null != view) {
                                view.getGroupSettingSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors arrive here and go to failure(), separate from
                        // the parse path above.
                        view.failure();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateGroupSetting(HashMap<String, String> params) {
        model.updateGroupSetting(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<GroupManageBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<GroupManageBean> bean) {
                        // No toast for updates; the View gets the updated settings body.
                        view.updateGroupSettingSuccess(bean.getBody());
                    }
                });
    }

    @Override
    public void dismissGroup(HashMap<String, String> params) {
        model.dismissGroup(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<DismissGroupBean>>(view, true) {
                    @Override
                    public void resultSuccess(BaseBean<DismissGroupBean> bean) {
                        // The server message is toasted before dismissGroupSuccess runs.
                        ToastUtils.show(bean.getMsg());
                        view.dismissGroupSuccess(bean.getBody());
                    }
                });
    }
}
