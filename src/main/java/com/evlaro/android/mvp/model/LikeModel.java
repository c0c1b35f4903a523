/*
 * Loads the like messages for its presenter. It passes the map unchanged to getAllLike and returns
 * the BaseBean-wrapped Observable, leaving subscription and errors to the caller.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.LikeMessageBean;
import com.evlaro.android.mvp.contract.LikeContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class LikeModel implements LikeContract.Model {
    @Override
    public Observable<BaseBean<LikeMessageBean>> getAllLike(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAllLike(map);
    }
}
