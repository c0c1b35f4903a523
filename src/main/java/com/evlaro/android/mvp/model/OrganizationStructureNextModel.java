/*
 * Supplies the data layer for OrganizationStructureNextContract with two lookups, department info
 * and a company watermark. Each passes the caller's map unchanged to the matching ApiService
 * method and returns that Observable as is. The class keeps no fields, so the calls need no order,
 * and subscribing, threading and error handling stay with whoever consumes the Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.mvp.contract.OrganizationStructureNextContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationStructureNextModel implements OrganizationStructureNextContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }
}
