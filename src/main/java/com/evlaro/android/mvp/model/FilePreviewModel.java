/*
 * Requests download information for a bad-record report by passing the caller's map unchanged to
 * an ApiService proxy from RetrofitUtil. The returned Observable carries a BaseBean wrapping a
 * DownloadFileBean.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DownloadFileBean;
import com.evlaro.android.mvp.contract.FilePreviewContract;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Model层具体实现类
 */

public class FilePreviewModel implements FilePreviewContract.Model {
    @Override
    public Observable<BaseBean<DownloadFileBean>> getDownloadBadRecordReport(HashMap<String, String> map) {
        return RetrofitUtil.getService(ApiService.class).getDownloadBadRecordReport(map);
    }
}
