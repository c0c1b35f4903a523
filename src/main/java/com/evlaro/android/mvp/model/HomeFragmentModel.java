/*
 * Supplies the home screen presenter with its network calls. Each method takes a map of string
 * parameters, gets the ApiService proxy from RetrofitUtil.getService and returns that endpoint's
 * Observable wrapped in BaseBean. It does not subscribe, schedule threads or handle errors, so the
 * caller does all three. The class has no fields, so calls share no state and may run in any
 * order. Most endpoints take the map as it is, but the circle list, common-app edit and UI config
 * calls first turn it into a RequestBody through RequestBodyUtil.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DayWaitHandleBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.HomeTableBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WaitHandleBean;
import com.evlaro.android.bean.WeekWaitHandleCountBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.mvp.contract.HomeFragmentContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * function:HomeFragmentModel层
 */

public class HomeFragmentModel implements HomeFragmentContract.Model {
    @Override
    public Observable<BaseBean<Object>> getUserPermission(HashMap<String, String> map) {
        // The service is fetched from RetrofitUtil on each call rather than kept in a field, which
        // keeps this model stateless; every method below repeats the same pattern.
        return RetrofitUtil.getService(ApiService.class).getUserPermission(map);
    }

    @Override
    public Observable<BaseBean<List<MyCompanyListBean>>> getMyCompany(HashMap<String, String> map) {
        // The contract name getMyCompany forwards to the findMyCompany endpoint, so search
        // ApiService under that name when changing the request.
        return RetrofitUtil.getService(ApiService.class).findMyCompany(map);
    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> updateCompany(HashMap<String, String> map) {
        // The result type is the personal info bean, not a company bean, so the caller reads the
        // outcome of the company switch from user data.
        return RetrofitUtil.getService(ApiService.class).updateCompany(map);
    }

    /**
     * 获取各公司的企业信息
     */
    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        // Uses the same getCompanyMessage endpoint and result type as the login models'
        // getCompanyInfo.
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    /*获取同事圈数据*/
    @Override
    public Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map) {
        // The map is converted into a request body before the call, so these parameters go in the
        // request body rather than being passed to the service method as a map.
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getCircleList(body);
    }

    /**获取我入职的公司*/
    @Override
    public Observable<BaseBean<MyEntryMessageBean>> getMyEntryMessage(HashMap<String, String> map) {
        // Forwards to getMyEntryMessageHome, a different ApiService method name from the
        // contract's getMyEntryMessage.
        return RetrofitUtil.getService(ApiService.class).getMyEntryMessageHome(map);
    }
    @Override
    public Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> getMyUsedModule(HashMap<String, String> map) {
        // Emits the same element type as editUserCommonApp, so the results of reading and editing
        // common apps can go through the same list handling.
        return RetrofitUtil.getService(ApiService.class).getMyUsedModule(map);
    }

    @Override
    public Observable<BaseBean<WaitHandleBean>> getWaitHandle(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWaitHandle(map);
    }

    @Override
    public Observable<BaseBean<List<DayWaitHandleBean>>> getWaitHandleByDate(HashMap<String, String> map) {
        // Unlike getWaitHandle, which yields a single bean, this yields a list of per-day beans
        // for the date given in the map.
        return RetrofitUtil.getService(ApiService.class).getWaitHandleByDate(map);
    }

    @Override
    public Observable<BaseBean<List<WeekWaitHandleCountBean>>> getWeekWaitHandleCount(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWeekWaitHandleCount(map);
    }

    @Override
    public Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> editUserCommonApp(HashMap<String, String> map) {
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        // Like the circle list, the edit goes out as a request body built from the map. It returns
        // the common-app list type rather than a bare acknowledgement.
        return RetrofitUtil.getService(ApiService.class).editUserCommonApp(body);
    }

    /**获取首页数据*/
    @Override
    public Observable<BaseBean<HomeInfoBean>> getHomeInfoList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getHomeInfoList(map);
    }

    /**获取首页数据模块列表*/
    @Override
    public Observable<BaseBean<List<HomeTableBean>>> getHomeTableList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getHomeTableList(map);
    }

    @Override
    public Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(HashMap<String, String> map) {
        // Same body-based call as MainModel.getCompanyUIConfig, so both screens reach one endpoint
        // with the same parameter encoding.
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        return RetrofitUtil.getService(ApiService.class).getCompanyUIConfig(body);
    }

}
