/*
 * Loads the team-quit list and saves quit information, each by giving the caller's map unchanged
 * to the like-named ApiService method.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.QuitTeamBean;
import com.evlaro.android.mvp.contract.QuitTeamContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class QuitTeamModel implements QuitTeamContract.Model {
    @Override
    public Observable<BaseBean<QuitTeamBean>> getTeamQuitList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getTeamQuitList(map);
    }

    @Override
    public Observable<BaseBean<Object>> saveQuitTeamInfo(HashMap<String, String> map) {
        // The save returns BaseBean<Object>, so there is only the wrapper to read back and no
        // typed data.
        return RetrofitUtil.getService(ApiService.class).saveQuitTeamInfo(map);
    }
}
