/*
 * Fetches unregistered members, updates a company setting and sends the notifyMemberDownloadApp
 * request. All three calls forward to ApiService and return its Observable unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.UnRegisterBean;
import com.evlaro.android.mvp.contract.UnRegisterMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class UnRegisterMemberModel implements UnRegisterMemberContract.Model {

    @Override
    public Observable<BaseBean<UnRegisterBean>> getUnRegisterMember(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUnRegisterMember(map);
    }

    @Override
    public Observable<BaseBean<Object>> updateCompanySetting(HashMap<String, String> map, String url) {
        // Unlike the other calls, this one also takes a url string from the caller and passes it
        // through with the map, so which url is sent is the caller's choice.
        return RetrofitUtil.getService(ApiService.class).updateCompanySetting(map, url);
    }

    @Override
    public Observable<BaseBean<Object>> notifyMemberDownloadApp(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).notifyMemberDownloadApp(map);
    }

}
