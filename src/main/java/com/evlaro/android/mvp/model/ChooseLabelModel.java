/*
 * Loads the list of label tags by forwarding the String map to ApiService.getTagList and returning
 * its Observable.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.mvp.contract.ChooseLabelContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class ChooseLabelModel implements ChooseLabelContract.Model{

    @Override
    public Observable<BaseBean<List<LabelsTagBean>>> getTagList(HashMap<String, String> params) {
        return RetrofitUtil.getService(ApiService.class).getTagList(params);
    }
}
