/*
 * Reads and updates the company watermark. Reads send the parameter map as is, while updates first
 * turn the map into an OkHttp RequestBody.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.WatermarkSettingContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class WatermarkSettingModel implements WatermarkSettingContract.Model {
    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

    @Override
    public Observable<BaseBean<Object>> updateWatermark(HashMap<String, String> map) {
        // ApiService.updateWatermark takes a RequestBody rather than a map, so RequestBodyUtil
        // converts the entries before the call; how they are encoded is decided there.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).updateWatermark(requestBody);
    }

}
