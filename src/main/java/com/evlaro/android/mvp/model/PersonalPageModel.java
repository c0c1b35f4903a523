/*
 * Groups six personal-page requests, each a one-line pass-through. Each sends the caller's String
 * map to an ApiService method and returns its Observable. The model holds no state and adds no
 * threading, caching or error mapping, so whoever subscribes handles the results and failures.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.MessageSwitchStateBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.WechatBindBean;
import com.evlaro.android.bean.WechatMessageSwitchBean;
import com.evlaro.android.bean.login.WechatStateBean;
import com.evlaro.android.mvp.contract.PersonalPageContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class PersonalPageModel implements PersonalPageContract.Model {

    @Override
    public Observable<BaseBean<MyEntryMessageBean>> getMyEntryMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getMyEntryMessage(map);
    }

    @Override
    public Observable<BaseBean<WechatStateBean>> getWechatState(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWechatState(map);
    }

    @Override
    public Observable<BaseBean<MessageSwitchStateBean>> getMessageSwitchState(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getMessageSwitchState(map);
    }

    @Override
    public Observable<BaseBean<WechatBindBean>> bindWechat(HashMap<String, String> map) {
        // The contract name bindWechat maps onto the service method spelled bingWeChat.
        return RetrofitUtil.getService(ApiService.class).bingWeChat(map);
    }

    @Override
    public Observable<BaseBean<WechatMessageSwitchBean>> setWechatMessageSwitchState(HashMap<String, String> map) {
        // Returns a WechatMessageSwitchBean, which is a different type from the
        // MessageSwitchStateBean that getMessageSwitchState reads.
        return RetrofitUtil.getService(ApiService.class).setWechatMessageSwitchState(map);
    }

    @Override
    public Observable<BaseBean<List<MyCompanyListBean>>> findMyCompany(HashMap<String, String> map) {
        // This is the only method here whose payload is a list: BaseBean wraps a
        // List<MyCompanyListBean>.
        return RetrofitUtil.getService(ApiService.class).findMyCompany(map);
    }
}
