/*
 * Model for search during organization selection: it forwards the map to
 * ApiService.searchOfficeUserNew, which yields a DepartmentSearchResultBean rather than the
 * DepartmentMessageBean that searchOfficeUser returns.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.mvp.contract.OrganizationChooseSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationChooseSearchModel implements OrganizationChooseSearchContract.Model{
    @Override
    public Observable<BaseBean<DepartmentSearchResultBean>> getSearchResult(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).searchOfficeUserNew(map);
    }

}
