/*
 * Loads a department's details for the next step of department choosing, via
 * ApiService.getDepartmentMessage with the caller's map. Several other models here call the same
 * method with their own maps.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.mvp.contract.DepartmentChooseNextContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class DepartmentChooseNextModel implements DepartmentChooseNextContract.Model {
    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }
}
