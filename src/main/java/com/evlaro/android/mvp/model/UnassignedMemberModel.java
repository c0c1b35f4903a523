/*
 * Fetches unassigned members by passing the map to ApiService.getUnassignedMember.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.mvp.contract.UnassignedMemberContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class UnassignedMemberModel implements UnassignedMemberContract.Model {

    @Override
    public Observable<BaseBean<List<CompanyMessageBean.UserListDTO>>> getUnassignedMember(HashMap<String, String> map) {
        // The result reuses CompanyMessageBean.UserListDTO, so each entry has the same shape as a
        // user in the company details response.
        return RetrofitUtil.getService(ApiService.class).getUnassignedMember(map);
    }

}
