/*
 * Forwards two About-screen requests, a version-update check and a whitelist check, from the view
 * to an AboutUsModel and hands each reply back to the view. Each method subscribes once to the
 * model's stream. It moves delivery to the Android main thread with observeOn so the view can
 * touch its widgets. A BaseObserver built with the view and false then receives the reply and runs
 * the overridden resultSuccess.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WhiteListInfoBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.AboutUsContract;
import com.evlaro.android.mvp.model.AboutUsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class AboutUsPresenter implements AboutUsContract.Presenter {

    private final AboutUsContract.View view;
    private final AboutUsModel model;

    public AboutUsPresenter(AboutUsContract.View view) {
        this.view = view;
        model = new AboutUsModel();
    }

    @Override
    public void checkVersionUpdate(HashMap<String, String> map) {
        model.checkVersionUpdate(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<VersionUpdateBean>>(view, false) {

                    @Override
                    public void resultSuccess(BaseBean<VersionUpdateBean> baseBean) {
                        // Unlike the whitelist check, the whole BaseBean wrapper goes to the view,
                        // not only its body, so the view can still read the wrapper's message and
                        // code.
                        view.checkVersionUpdateSuccess(baseBean);
                    }
                });
    }

    @Override
    public void checkWhiteList(HashMap<String, String> phoneMap) {
        model.checkWhiteList(phoneMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WhiteListInfoBean>>(view, false) {

                    @Override
                    public void resultSuccess(BaseBean<WhiteListInfoBean> baseBean) {
                        // Only the body is forwarded here; the wrapper's message and error code
                        // stay behind.
                        view.checkWhiteListSuccess(baseBean.getBody());
                    }
                });
    }
}
