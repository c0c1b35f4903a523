/*
 * Fetches the question ranking by passing the caller's map to ApiService.findPositionRank and
 * returning the BaseBean<QuestionRankBean> Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.share.QuestionRankBean;
import com.evlaro.android.mvp.contract.QuestionRankContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class QuestionRankModel implements QuestionRankContract.Model {

    @Override
    public Observable<BaseBean<QuestionRankBean>> findPositionRank(HashMap<String, String> map) {
        // There are no fields and no preprocessing: the map goes out exactly as given.
        return RetrofitUtil.getService(ApiService.class).findPositionRank(map);
    }
}
