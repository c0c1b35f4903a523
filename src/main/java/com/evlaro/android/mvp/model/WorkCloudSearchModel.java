/*
 * Searches service modules by passing the caller's map to ApiService.moduleSearch and returning
 * its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ServiceModuleSearchBean;
import com.evlaro.android.mvp.contract.WorkCloudSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class WorkCloudSearchModel implements WorkCloudSearchContract.Model {


    @Override
    public Observable<BaseBean<ServiceModuleSearchBean>> moduleSearch(HashMap<String, String> map) {
        // The result is a single ServiceModuleSearchBean inside BaseBean, not a list, and no
        // filtering happens here.
        return RetrofitUtil.getService(ApiService.class).moduleSearch(map);
    }

}
