/*
 * Searches office users by passing the query map to ApiService.searchOfficeUser. Results come back
 * in a DepartmentMessageBean, the type the department listings use, and DepartmentSearchModel
 * makes the identical call.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.DepartmentMemberSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class DepartmentMemberSearchModel implements DepartmentMemberSearchContract.Model {
    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getSearchResult(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).searchOfficeUser(map);
    }
}
