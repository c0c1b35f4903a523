/*
 * Model for member search: getSearchResult forwards the map to ApiService.searchOfficeUser and
 * returns that DepartmentMessageBean Observable with no extra processing.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.OrganizationMemberSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class OrganizationMemberSearchModel implements OrganizationMemberSearchContract.Model{

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).searchOfficeUser(map);
    }

}
