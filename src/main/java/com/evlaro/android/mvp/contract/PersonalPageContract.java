/*
 * Groups six requests, each mirrored across presenter, model and view: entry details, WeChat
 * state, message-switch state, setting the WeChat message switch, binding WeChat, and finding the
 * user's companies. Every model method returns an RxJava Observable of BaseBean around a payload,
 * and the view's Success callback receives that payload type.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.MessageSwitchStateBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.WechatBindBean;
import com.evlaro.android.bean.WechatMessageSwitchBean;
import com.evlaro.android.bean.login.WechatStateBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：个人主页contract
 */
public interface PersonalPageContract {
    interface View extends BaseView {
        void getMyEntryMessageSuccess(MyEntryMessageBean bean);
        void getWechatStateSuccess(WechatStateBean bean);
        void getMessageSwitchStateSuccess(MessageSwitchStateBean bean);
        /**
         * Even this set request yields a WechatMessageSwitchBean in the model, and the view
         * receives that bean rather than a bare acknowledgement.
         */
        void setWechatMessageSwitchStateSuccess(WechatMessageSwitchBean bean);
        void bindWechatSuccess(WechatBindBean bean);
        /**
         * findMyCompany's payload is a List of MyCompanyListBean, so this callback receives the
         * whole list rather than a single bean.
         */
        void findMyCompanySuccess(List<MyCompanyListBean> bean);

    }

    interface Presenter {
        void getMyEntryMessage(HashMap<String, String> params);
        void getWechatState(HashMap<String, String> params);
        void getMessageSwitchState(HashMap<String, String> params);
        void setWechatMessageSwitchState(HashMap<String, String> params);
        void bindWechat(HashMap<String, String> params);
        void findMyCompany(HashMap<String, String> params);


    }

    interface Model {
        Observable<BaseBean<MyEntryMessageBean>> getMyEntryMessage(HashMap<String, String> params);
        Observable<BaseBean<WechatStateBean>> getWechatState(HashMap<String, String> params);
        Observable<BaseBean<MessageSwitchStateBean>> getMessageSwitchState(HashMap<String, String> params);
        Observable<BaseBean<WechatMessageSwitchBean>> setWechatMessageSwitchState(HashMap<String, String> params);
        Observable<BaseBean<WechatBindBean>> bindWechat(HashMap<String, String> params);
        Observable<BaseBean<List<MyCompanyListBean>>> findMyCompany(HashMap<String, String> params);


    }
}
