/*
 * Forwards the personal page's requests to PersonalPageModel and sends each reply to a matching
 * view callback. The requests cover entry details, WeChat state and binding, message-switch
 * settings and the user's companies. Every method passes the caller's map to the model unchanged
 * and moves later callbacks onto the Android main thread with observeOn. An anonymous BaseObserver
 * then forwards getBody() to the view. The second BaseObserver argument is false for the
 * entry-message and company lookups and true for the other four calls. The presenter keeps no
 * state besides the view it was given and the model it creates.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.MessageSwitchStateBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.WechatBindBean;
import com.evlaro.android.bean.WechatMessageSwitchBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PersonalPageContract;
import com.evlaro.android.mvp.model.PersonalPageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class PersonalPagePresenter implements PersonalPageContract.Presenter {

    /**
     * Receives every result. It is set once in the constructor and is never checked for null
     * before use.
     */
    private final PersonalPageContract.View view;
    /**
     * A new PersonalPageModel is made for each presenter, so two presenters never share one.
     */
    private final PersonalPageModel model;

    public PersonalPagePresenter(PersonalPageContract.View view) {
        this.view = view;
        this.model = new PersonalPageModel();
    }

    @Override
    public void getMyEntryMessage(HashMap<String, String> parms) {
        // The body's type must match the parameter of getMyEntryMessageSuccess. Changing the
        // generic type here means changing the view contract too.
        model.getMyEntryMessage(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<MyEntryMessageBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<MyEntryMessageBean> baseBean) {
                        view.getMyEntryMessageSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getWechatState(HashMap<String, String> parms) {
        // WechatStateBean comes from the login bean package, but it is handled exactly like the
        // other replies.
        model.getWechatState(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WechatStateBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<WechatStateBean> baseBean) {
                        view.getWechatStateSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void getMessageSwitchState(HashMap<String, String> parms) {
        // Reads the current switch state. setWechatMessageSwitchState below changes it and returns
        // a different bean type, WechatMessageSwitchBean.
        model.getMessageSwitchState(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<MessageSwitchStateBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<MessageSwitchStateBean> baseBean) {
                        view.getMessageSwitchStateSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void bindWechat(HashMap<String, String> parms) {
        // Nothing from parms is kept locally. The view gets only the returned WechatBindBean, so
        // any request data it needs afterwards must be held by the view itself.
        model.bindWechat(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WechatBindBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<WechatBindBean> baseBean) {
                        view.bindWechatSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void setWechatMessageSwitchState(HashMap<String, String> parms) {
        model.setWechatMessageSwitchState(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WechatMessageSwitchBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<WechatMessageSwitchBean> baseBean) {
                        view.setWechatMessageSwitchStateSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void findMyCompany(HashMap<String, String> parms) {
        // The list in the body goes to the view as received, with no filtering or null handling
        // here.
        model.findMyCompany(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<MyCompanyListBean>>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<List<MyCompanyListBean>> baseBean) {
                        view.findMyCompanySuccess(baseBean.getBody());
                    }
                });
    }
}
