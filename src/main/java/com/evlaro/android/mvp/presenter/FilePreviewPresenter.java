/*
 * Presenter for file preview: it asks FilePreviewModel for a report download and passes the
 * resulting DownloadFileBean to the View on the Android main thread.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DownloadFileBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.FilePreviewContract;
import com.evlaro.android.mvp.model.FilePreviewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

public class FilePreviewPresenter implements FilePreviewContract.Presenter {
    FilePreviewContract.View view;
    FilePreviewModel filePreviewModel;

    public FilePreviewPresenter(FilePreviewContract.View view) {
        this.view = view;
        filePreviewModel = new FilePreviewModel();
    }

    @Override
    public void getDownloadBadRecordReport(HashMap<String, String> map) {
        // Uses the one-argument BaseObserver constructor, not the (view, flag) form that most
        // presenters here use. The body is passed through unchanged.
        this.filePreviewModel.getDownloadBadRecordReport(map)
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程
                .subscribe(new BaseObserver<BaseBean<DownloadFileBean>>(view) {
                    @Override
                    public void resultSuccess(BaseBean<DownloadFileBean> respond) {
                        view.getDownloadBadRecordReportSuccess(respond.getBody());
                    }
                });
    }
}
