/*
 * Defines the roles for file preview, with one bad record report download request: the Model emits
 * a BaseBean of DownloadFileBean, and the View callback takes the DownloadFileBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DownloadFileBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:文件预览界面
 */
public interface FilePreviewContract {
    interface Model {
        Observable<BaseBean<DownloadFileBean>> getDownloadBadRecordReport(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getDownloadBadRecordReportSuccess(DownloadFileBean response);
    }

    interface Presenter {
        void getDownloadBadRecordReport(HashMap<String, String> map);
    }
}
