/*
 * Reads and edits the user's common apps. The read sends the caller's map as is, while the edit
 * first converts the map into an okhttp RequestBody. The edit's response carries a list of
 * HomeInfoBean.UserCommonAppDtoListDTO.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.QuickServiceBean;
import com.evlaro.android.mvp.contract.QuickServiceContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class QuickServiceModel implements QuickServiceContract.Model {

    @Override
    public Observable<BaseBean<QuickServiceBean>> getUserCommonAppAndAll(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserCommonAppAndAll(map);
    }

    @Override
    public Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> editUserCommonApp(HashMap<String, String> map) {
        // The conversion must come first because editUserCommonApp is invoked with a RequestBody,
        // not the map.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).editUserCommonApp(requestBody);
    }
}
