/*
 * Model for the organization-structure screen: it fetches company info, served by
 * ApiService.getCompanyMessage, and the company watermark. Both calls forward the map through
 * RetrofitUtil and return the Observable untouched.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.OrganizationStructureContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationStructureModel implements OrganizationStructureContract.Model{

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

}
