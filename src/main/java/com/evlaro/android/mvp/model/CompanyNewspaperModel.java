/*
 * Backs a company newspaper screen with two network calls: one fetches the newspaper list, the
 * other reports an item as read. Both hand the caller's map unchanged to ApiService and return its
 * Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyNewspaperBean;
import com.evlaro.android.mvp.contract.CompanyNewspaperContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class CompanyNewspaperModel implements CompanyNewspaperContract.Model {
    @Override
    public Observable<BaseBean<CompanyNewspaperBean>> getNewspaperList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getNewspaperList(map);
    }

    @Override
    public Observable<BaseBean<Object>> newspaperHasRead(HashMap<String, String> map) {
        // The reply payload is typed Object, so callers can rely only on the BaseBean wrapper, not
        // on any payload type.
        return RetrofitUtil.getService(ApiService.class).newspaperHasRead(map);
    }
}
