/*
 * Model for position search: getSearchResult forwards the map to ApiService.searchOfficeUser and
 * returns that DepartmentMessageBean Observable without extra processing.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.OrganizationPositionSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationPositionSearchModel implements OrganizationPositionSearchContract.Model{

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).searchOfficeUser(map);
    }

}
