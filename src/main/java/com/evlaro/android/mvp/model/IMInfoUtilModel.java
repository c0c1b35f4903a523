/*
 * Fetches the chat token for its presenter. It forwards the map to the getIMToken endpoint, which
 * MainModel also calls, and hands back the unsubscribed Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.mvp.contract.IMInfoUtilContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class IMInfoUtilModel implements IMInfoUtilContract.Model {

    @Override
    public Observable<BaseBean<IMTokenBean>> getIMToken(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getIMToken(map);
    }
}
