/*
 * Supports the work-circle publishing screen through PublishWorkCircleModel by fetching an
 * AliTokenBean, a video count and a parsed link, and by publishing the post. Every call observes
 * the reply on the Android main thread and forwards it to the view through an anonymous
 * BaseObserver. The token and video-count calls take String maps, while publishing and link
 * parsing take Object maps. Only publishWorkCircle passes true as the second BaseObserver
 * argument.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ParseLinkAddressBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PublishWorkCircleContract;
import com.evlaro.android.mvp.model.PublishWorkCircleModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class PublishWorkCirclePresenter implements PublishWorkCircleContract.Presenter {

    PublishWorkCircleContract.View view;
    PublishWorkCircleModel model;

    public PublishWorkCirclePresenter(PublishWorkCircleContract.View view) {
        this.view = view;
        this.model = new PublishWorkCircleModel();
    }

    @Override
    public void getAliToken(HashMap<String, String> parms) {
        model.getAliToken(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<AliTokenBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<AliTokenBean> alterPasswordBeanBaseBean) {
                        view.getAliTokenSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void getVideoCount(HashMap<String, String> parms) {
        // The body is an Integer object. It is passed to getVideoCountSuccess without a null check
        // here.
        model.getVideoCount(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Integer>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Integer> baseBean) {
                        view.getVideoCountSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void publishWorkCircle(HashMap<String, Object> parms) {
        // The map takes Object values, so non-string entries such as lists can go to the model.
        // The reply payload is dropped.
        model.publishWorkCircle(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.publishWorkCircleSuccess();
                    }
                });
    }

    @Override
    public void parseLinkAddress(HashMap<String, Object> parms) {
        // The ParseLinkAddressBean body is handed to the view unchanged for display before
        // publishing.
        model.parseLinkAddress(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ParseLinkAddressBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<ParseLinkAddressBean> baseBean) {
                        view.parseLinkAddressSuccess(baseBean.getBody());
                    }
                });
    }
}
