/*
 * Backs PersonalSettingContract with three pass-through calls that read the user profile, send
 * profile updates and fetch an AliTokenBean. Each gives the caller's map unchanged to ApiService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PersonInfoBean;
import com.evlaro.android.mvp.contract.PersonalSettingContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class PersonalSettingModel implements PersonalSettingContract.Model {

    @Override
    public Observable<BaseBean<PersonInfoBean>> getUserProfile(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserProfile(map);
    }

    @Override
    public Observable<BaseBean<Object>> updateUserInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).updateUserInfo(map);
    }

    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map) {
        // This is the same ApiService.getAliToken call that OutsidePunchClockModel and
        // PublishWorkCircleModel make.
        return RetrofitUtil.getService(ApiService.class).getAliToken(map);
    }
}
