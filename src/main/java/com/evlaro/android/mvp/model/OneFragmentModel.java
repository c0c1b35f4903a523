/*
 * Model for the first fragment: it loads user info, the group list and the company watermark
 * through the same ApiService endpoints that other models here also use. Each method forwards its
 * map through RetrofitUtil and returns the Observable untouched, leaving subscription, threading
 * and errors to the presenter.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.OneFragmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class OneFragmentModel implements OneFragmentContract.Model {
    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> userMap) {
        return RetrofitUtil.getService(ApiService.class).getUserInfo(userMap);
    }

    @Override
    public Observable<BaseBean<List<GroupBean>>> getGroupInfo(HashMap<String, String> groupMap) {
        return RetrofitUtil.getService(ApiService.class).getGroupInfo(groupMap);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

}
