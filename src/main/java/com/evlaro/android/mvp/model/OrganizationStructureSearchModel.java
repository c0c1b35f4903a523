/*
 * Runs the organization search by passing the caller's map straight to an ApiService call and
 * returning its Observable without any change.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.mvp.contract.OrganizationStructureSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationStructureSearchModel implements OrganizationStructureSearchContract.Model {

    @Override
    public Observable<BaseBean<DepartmentSearchResultBean>> getSearchResult(HashMap<String, String> map) {
        // The contract method getSearchResult maps to searchOfficeUserNew, not to the
        // searchOfficeUser call that PositionSearchModel uses.
        return RetrofitUtil.getService(ApiService.class).searchOfficeUserNew(map);
    }
}
