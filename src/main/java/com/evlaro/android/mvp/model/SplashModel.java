/*
 * Submits device information by converting an Object-valued map into an okhttp RequestBody with
 * RequestBodyUtil.getRequestBodyArray and sending it through ApiService.submitMobileInfo.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.SplashContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseBean<Object>> submitMobileInfo(HashMap<String, Object> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(map);
        // Only the BaseBean<Object> wrapper comes back, with no typed payload.
        return RetrofitUtil.getService(ApiService.class).submitMobileInfo(requestBody);
    }
}
