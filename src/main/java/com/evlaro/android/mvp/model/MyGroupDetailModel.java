/*
 * Model for the group-detail screen: it forwards the caller's map to ApiService.getGroupsList
 * through RetrofitUtil and returns the Observable of a BaseBean that wraps a list of
 * GroupDetailBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.GroupDetailBean;
import com.evlaro.android.mvp.contract.MyGroupDetailContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class MyGroupDetailModel implements MyGroupDetailContract.Model{
    @Override
    public Observable<BaseBean<List<GroupDetailBean>>> getGroupsList(HashMap<String, String> groupDetailInfo) {
        return RetrofitUtil.getService(ApiService.class).getGroupsList(groupDetailInfo);
    }
}
