/*
 * Serves the notification list screen with three network lookups: notification types, to-do types
 * and the to-do list. Each one passes the caller's map straight to the matching ApiService method.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.mvp.contract.SystemNotificationListContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class SystemNotificationListModel implements SystemNotificationListContract.Model {
    @Override
    public Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysNotifyType(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findSysNotifyType(map);
    }

    @Override
    public Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysToDoType(HashMap<String, String> map) {
        // Uses the to-do type endpoint, which returns the same SystemNotificationTypeBean list
        // shape as findSysNotifyType.
        return RetrofitUtil.getService(ApiService.class).findSysToDoType(map);
    }

    @Override
    public Observable<BaseBean<SystemNotificationBean>> getSysToDoList(HashMap<String, String> map) {
        // Only the to-do list is fetched in this model; it has no call for the notification list
        // itself.
        return RetrofitUtil.getService(ApiService.class).getSysToDoList(map);
    }

}
