/*
 * Model for searching positions during selection: getPositionList forwards the map to the service
 * method getOrganizationPositionList and returns that Observable of a PositionBean list unchanged.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.organization.PositionBean;
import com.evlaro.android.mvp.contract.OrganizationChoosePositionSearchContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class OrganizationChoosePositionSearchModel implements OrganizationChoosePositionSearchContract.Model{
    @Override
    public Observable<BaseBean<List<PositionBean>>> getPositionList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getOrganizationPositionList(map);
    }

}
