/*
 * Model for moving to the next level when choosing a position, either under a position list or
 * under a department list. Both methods take an Object-valued map, pack it into a RequestBody and
 * post it to the matching ApiService endpoint. The results come back as Observables of position
 * lists, untouched here.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionNextBean;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionNextContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class OrganizationChoosePositionNextModel implements OrganizationChoosePositionNextContract.Model{

    @Override
    public Observable<BaseBean<List<PositionNextBean>>> getPositionByPositionListNext(HashMap<String, Object> map) {
        // The map holds Object values, so it is converted by getRequestBodyArray rather than
        // passed as a plain map.
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).getPositionByPositionListNext(requestBody);
    }

    @Override
    public Observable<BaseBean<List<PositionNextBean>>> getPositionByDepartmentListNext(HashMap<String, Object> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(map);
        return RetrofitUtil.getService(ApiService.class).getPositionByDepartmentListNext(requestBody);
    }

}
