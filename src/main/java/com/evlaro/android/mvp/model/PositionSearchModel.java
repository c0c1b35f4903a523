/*
 * Runs the position search by passing the caller's map to ApiService.searchOfficeUser and
 * returning a DepartmentMessageBean Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.PositionSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class PositionSearchModel implements PositionSearchContract.Model {

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> map) {
        // Uses searchOfficeUser with a DepartmentMessageBean result, whereas
        // OrganizationStructureSearchModel uses searchOfficeUserNew with
        // DepartmentSearchResultBean.
        return RetrofitUtil.getService(ApiService.class).searchOfficeUser(map);
    }
}
