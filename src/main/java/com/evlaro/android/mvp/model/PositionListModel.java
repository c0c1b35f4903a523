/*
 * Lists positions and creates a position in an office by handing the caller's map to the
 * like-named ApiService methods. Neither method alters the map or the returned Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PositionBean;
import com.evlaro.android.mvp.contract.PositionListContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class PositionListModel implements PositionListContract.Model {

    @Override
    public Observable<BaseBean<List<PositionBean>>> getPositionList(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getPositionList(map);
    }

    @Override
    public Observable<BaseBean<Object>> createPositionInOffice(HashMap<String, String> map) {
        // Returns BaseBean<Object>, so there is no typed payload to read back.
        return RetrofitUtil.getService(ApiService.class).createPositionInOffice(map);
    }
}
