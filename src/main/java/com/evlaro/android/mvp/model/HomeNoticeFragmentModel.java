/*
 * Gives the home notice presenter a single call. It passes the parameter map straight to the
 * service's getNoticeList endpoint and returns that Observable unsubscribed, so the caller chooses
 * threads and handles errors.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.NoticeListBean;
import com.evlaro.android.mvp.contract.HomeNoticeFragmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * function:notice Model层
 *
 */

public class HomeNoticeFragmentModel implements HomeNoticeFragmentContract.Model {
    @Override
    public Observable<BaseBean<NoticeListBean>> getHomeNotice(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getNoticeList(map);
    }


}
