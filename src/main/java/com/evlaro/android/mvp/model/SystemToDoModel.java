/*
 * Provides the to-do screen with to-do types and the to-do list. It forwards the caller's map
 * unchanged to ApiService.findSysToDoType and ApiService.getSysToDoList.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.SystemNotificationTypeBean;
import com.evlaro.android.mvp.contract.SystemToDoContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class SystemToDoModel implements SystemToDoContract.Model {

    @Override
    public Observable<BaseBean<List<SystemNotificationTypeBean>>> findSysToDoType(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).findSysToDoType(map);
    }

    @Override
    public Observable<BaseBean<SystemNotificationBean>> getSysToDoList(HashMap<String, String> map) {
        // Returns the same SystemNotificationBean shape the notification list uses, so to-do and
        // notification entries share one bean type.
        return RetrofitUtil.getService(ApiService.class).getSysToDoList(map);
    }

}
