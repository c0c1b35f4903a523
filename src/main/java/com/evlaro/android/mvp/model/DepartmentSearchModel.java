/*
 * Searches office users via ApiService.searchOfficeUser with the caller's map and returns a
 * DepartmentMessageBean. DepartmentMemberSearchModel.getSearchResult is an identical call, so a
 * change to that ApiService method affects both searches.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.DepartmentSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class DepartmentSearchModel implements DepartmentSearchContract.Model {
    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).searchOfficeUser(map);
    }
}
