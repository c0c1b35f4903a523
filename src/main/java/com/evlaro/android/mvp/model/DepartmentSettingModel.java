/*
 * Backs a department settings screen with eight network calls. They read office permissions,
 * department details and department types; edit, create and delete positions; update the office;
 * and delete the department. Every method calls ApiService through RetrofitUtil.getService. Only
 * updateOffice packs the map into a RequestBody; the rest pass it as is. The class holds no state,
 * so checking permissions before an edit is left to the caller.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.DepartmentTypeBean;
import com.evlaro.android.bean.PermissionsBean;
import com.evlaro.android.mvp.contract.DepartmentSettingContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class DepartmentSettingModel implements DepartmentSettingContract.Model {

    @Override
    public Observable<BaseBean<List<PermissionsBean>>> getUserOfficePermissions(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getUserOfficePermissions(map);
    }

    @Override
    public Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentMessage(map);
    }

    /**
     * The write calls here return BaseBean<Object>, so success can be read only from the wrapper.
     */
    @Override
    public Observable<BaseBean<Object>> deletePosition(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).deletePosition(map);
    }

    @Override
    public Observable<BaseBean<Object>> editPosition(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).editPosition(map);
    }

    @Override
    public Observable<BaseBean<Object>> updateOffice(HashMap<String, String> map) {
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // The ApiService method behind updateOffice takes a body, which is why this is the one
        // conversion in the class.
        return RetrofitUtil.getService(ApiService.class).updateOffice(requestBody);
    }

    @Override
    public Observable<BaseBean<Object>> deleteDepartment(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).deleteDepartment(map);
    }

    @Override
    public Observable<BaseBean<List<DepartmentTypeBean>>> getDepartmentTypeList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDepartmentTypeList(map);
    }

    @Override
    public Observable<BaseBean<Object>> createPositionInOffice(HashMap<String, String> map) {
        // This is the same call as CreatePositionModel.createPositionInOffice.
        return RetrofitUtil.getService(ApiService.class).createPositionInOffice(map);
    }
}
