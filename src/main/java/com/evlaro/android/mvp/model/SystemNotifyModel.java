/*
 * Backs the system notification screen by looking up notification types, the notification list, an
 * example id and an attendance list. Each method hands the caller's parameter map unchanged to the
 * same-named ApiService method. The methods share no state, so they can be called in any order,
 * and results arrive only through the returned Observables.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.AttendanceListBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ExampleIdBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.mvp.contract.SystemNotifyContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class SystemNotifyModel implements SystemNotifyContract.Model {

    @Override
    public Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysNotifyType(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findSysNotifyType(map);
    }

    @Override
    public Observable<BaseBean<SystemNotificationBean>> getSysNotifyList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getSysNotifyList(map);
    }

    @Override
    public Observable<BaseBean<ExampleIdBean>> getExampleId(HashMap<String, String> map) {
        // Returns an ExampleIdBean wrapped in BaseBean; no id is extracted or kept here.
        return RetrofitUtil.getService(ApiService.class).getExampleId(map);
    }

    @Override
    public Observable<BaseBean<List<AttendanceListBean>>> getAttendanceList(HashMap<String, String> map) {
        // Attendance rows come back as a list inside BaseBean, whereas the notification list is a
        // single SystemNotificationBean.
        return RetrofitUtil.getService(ApiService.class).getAttendanceList(map);
    }

}
