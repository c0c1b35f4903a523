/*
 * Sends a password change request through ApiService.alterPassword and returns its Observable with
 * an AlterPasswordBean payload.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AlterPasswordBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.AlterPasswordContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class AlterPasswordModel implements AlterPasswordContract.Model{

    @Override
    public Observable<BaseBean<AlterPasswordBean>> alterPassword(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).alterPassword(params);
    }

}
