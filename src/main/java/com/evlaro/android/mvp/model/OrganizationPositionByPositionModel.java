/*
 * Model for picking positions by position: getPositionList is served by
 * ApiService.getOrganizationPositionList and returns an Observable of a PositionBean list without
 * changes.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.mvp.contract.OrganizationPositionByPositionContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class OrganizationPositionByPositionModel implements OrganizationPositionByPositionContract.Model{
    @Override
    public Observable<BaseBean<List<PositionBean>>> getPositionList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getOrganizationPositionList(map);
    }

}
