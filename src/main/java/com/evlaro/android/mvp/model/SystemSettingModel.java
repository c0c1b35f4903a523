/*
 * Sends the logout request for the settings screen by passing the map to ApiService.logout.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.mvp.contract.SystemSettingContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class SystemSettingModel implements SystemSettingContract.Model {
    @Override
    public Observable<LogoutBean> logout(HashMap<String, String> map) {
        // The response type is a bare LogoutBean, not one wrapped in BaseBean as most calls in
        // these models are.
        return RetrofitUtil.getService(ApiService.class).logout(map);
    }
}
