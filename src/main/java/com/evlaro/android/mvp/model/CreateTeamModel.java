/*
 * Serves a team-creation flow with three calls: reading pre-filled team info, submitting the new
 * team and logging out. Reading and logout pass the map as is, while submitting packs it into a
 * RequestBody first.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.TeamBean;
import com.evlaro.android.mvp.contract.CreateTeamContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CreateTeamModel implements CreateTeamContract.Model {
    @Override
    public Observable<BaseBean<TeamBean>> getPreNewTeamInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getPreNewTeamInfo(map);
    }

    @Override
    public Observable<BaseBean<Object>> createNewTeam(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // createNewTeam is served by ApiService.preSaveNewTeam; the names differ, so look up
        // ApiService by the latter.
        return RetrofitUtil.getService(ApiService.class).preSaveNewTeam(requestBody);
    }

    @Override
    public Observable<LogoutBean> logout(HashMap<String, String> map) {
        // logout returns a bare LogoutBean rather than a BaseBean, so callers read its fields
        // directly.
        return RetrofitUtil.getService(ApiService.class).logout(map);
    }
}
