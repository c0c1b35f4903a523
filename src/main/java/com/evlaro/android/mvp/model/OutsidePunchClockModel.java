/*
 * Forwards two requests for OutsidePunchClockContract: one returns an AliTokenBean and one saves
 * clock-in info through saveOutChockInInfo. Each gives the caller's map unchanged to ApiService.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.OutsidePunchClockContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OutsidePunchClockModel implements OutsidePunchClockContract.Model {

    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getAliToken(map);
    }

    @Override
    public Observable<BaseBean<Object>> saveOutChockInInfo(HashMap<String, String> map) {
        // The result is BaseBean<Object>, so callers get only the wrapper and no typed payload.
        return RetrofitUtil.getService(ApiService.class).saveOutChockInInfo(map);
    }
}
