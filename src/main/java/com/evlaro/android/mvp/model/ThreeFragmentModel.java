/*
 * Gathers the data for one fragment: service modules, user permissions, a message count, the
 * user's companies, a company update, company details, notices and the company watermark. Each
 * method forwards the caller's map to one ApiService endpoint and returns its Observable
 * untouched. Several contract method names differ from the endpoint names they call, so a search
 * by one name will not find the other. No state is kept between calls.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.MsgNumberBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.mvp.contract.ThreeFragmentContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ThreeFragmentModel implements ThreeFragmentContract.Model {
    @Override
    public Observable<BaseBean<WorkCloudModeBean>> getModelService(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getModelService(map);
    }

    @Override
    public Observable<BaseBean<Object>> getUserPermission(HashMap<String, String> map) {
        // The permission payload is typed as Object, so callers must interpret its contents
        // themselves.
        return RetrofitUtil.getService(ApiService.class).getUserPermission(map);
    }

    @Override
    public Observable<BaseBean<MsgNumberBean>> getMessageNumber(HashMap<String, String> map) {
        // The contract name getMessageNumber maps to the endpoint getMessageCount.
        return RetrofitUtil.getService(ApiService.class).getMessageCount(map);
    }

    @Override
    public Observable<BaseBean<List<MyCompanyListBean>>> getMyCompany(HashMap<String, String> map) {
        // The contract name getMyCompany maps to the endpoint findMyCompany, which returns a list
        // of MyCompanyListBean.
        return RetrofitUtil.getService(ApiService.class).findMyCompany(map);
    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> updateCompany(HashMap<String, String> map) {
        // updateCompany replies with a PersonaInfoBean rather than a company bean.
        return RetrofitUtil.getService(ApiService.class).updateCompany(map);
    }

    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(map);
    }

    @Override
    public Observable<BaseBean<SystemNotificationBean>> getNoticeList(HashMap<String, String> map) {
        // Notices are read from the to-do list endpoint getSysToDoList, so they share the
        // SystemNotificationBean shape used by the to-do screens.
        return RetrofitUtil.getService(ApiService.class).getSysToDoList(map);
    }

    @Override
    public Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getWatermarkByCompanyId(map);
    }

}
