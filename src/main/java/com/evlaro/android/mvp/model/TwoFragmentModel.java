/*
 * Loads data for a second fragment: the company logo, the friend list and the company watermark.
 * Each is fetched by passing the caller's map to one ApiService endpoint and returning the
 * Observable as is.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.message.FriendListBean;
import com.evlaro.android.mvp.contract.TwoFragmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class TwoFragmentModel implements TwoFragmentContract.Model {


    @Override
    public Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyLogo(map);
    }

    @Override
    public Observable<BaseBean<FriendListBean>> getFriendList(HashMap<String, String> map) {
        // The contract name getFriendList maps to the endpoint friendList, which returns a
        // FriendListBean from the message bean package.
        return RetrofitUtil.getService(ApiService.class).friendList(map);

    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        // This is the same watermark endpoint that ThreeFragmentModel and WatermarkSettingModel
        // read, so all three get one WatermarkBean shape.
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

}
