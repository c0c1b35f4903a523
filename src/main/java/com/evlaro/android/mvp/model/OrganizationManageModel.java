/*
 * Network model for the organization-management screen: it reads the company logo, an Ali token,
 * company settings and the display-level setting, and also edits company info. Each method gets an
 * ApiService from RetrofitUtil and returns its Observable unchanged, so subscribers handle
 * threading and errors. Most calls forward a String map directly; editCompanyInfo alone builds a
 * RequestBody from an Object-valued map.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyLogoBean;
import com.evlaro.android.bean.CompanySettingBeans;
import com.evlaro.android.mvp.contract.OrganizationManageContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class OrganizationManageModel implements OrganizationManageContract.Model{
    @Override
    public Observable<BaseBean<CompanyLogoBean>> getCompanyLogo(HashMap<String, String> logoMap) {
        return RetrofitUtil.getService(ApiService.class).getCompanyLogo(logoMap);
    }

    @Override
    public Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> getAliTokenMap) {
        return RetrofitUtil.getService(ApiService.class).getAliToken(getAliTokenMap);
    }

    /**
     * The incoming map has Object values, so getRequestBodyArray serialises it before it is sent.
     */
    @Override
    public Observable<BaseBean<Object>> editCompanyInfo(HashMap<String, Object> mobileBindMap) {
        //要传RequestBody类型
        RequestBody requestBody = RequestBodyUtil.getRequestBodyArray(mobileBindMap);
        return RetrofitUtil.getService(ApiService.class).editCompanyInfo(requestBody);
    }

    @Override
    public Observable<BaseBean<CompanySettingBeans>> getCompanySetting(HashMap<String, String> settingID) {
        return RetrofitUtil.getService(ApiService.class).getCompanySetting(settingID);
    }

    /**
     * The type string is passed to the service as a separate argument beside the settingID map,
     * not placed inside the map.
     */
    @Override
    public Observable<BaseBean<Object>> updateCompanySetting(HashMap<String, String> settingID, String type) {
        return RetrofitUtil.getService(ApiService.class).updateCompanySetting(settingID, type);
    }

    @Override
    public Observable<BaseBean<Object>> setOrgDisplayLevel(HashMap<String, String> settingID) {
        return RetrofitUtil.getService(ApiService.class).setOrgDisplayLevel(settingID);
    }
}
