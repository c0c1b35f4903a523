/*
 * Reads and saves the company watermark setting. getWatermarkByCompanyId passes the current
 * WatermarkBean to the view. updateWatermark sends the caller's map, toasts the server message and
 * then tells the view it is done. Both go through WatermarkSettingModel and report on the main
 * thread. Nothing links the two calls in this class, so if the view needs fresh data after saving,
 * it has to load it again itself.
 */
package com.evlaro.android.mvp.presenter;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WatermarkSettingContract;
import com.evlaro.android.mvp.model.WatermarkSettingModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * 水印设置
 */
public class WatermarkSettingPresenter implements WatermarkSettingContract.Presenter {
    /**
     * Package-private and not final, so code in the same package can replace the view or the
     * model.
     */
    WatermarkSettingContract.View view;
    WatermarkSettingModel model;

    public WatermarkSettingPresenter(WatermarkSettingContract.View view) {
        this.view = view;
        model = new WatermarkSettingModel();
    }


    @Override
    public void getWatermarkByCompanyId(HashMap<String, String> stringStringHashMap) {
        model.getWatermarkByCompanyId(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<WatermarkBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<WatermarkBean> baseBean) {
                        view.getWatermarkByCompanyIdSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void updateWatermark(HashMap<String, String> stringStringHashMap) {
        model.updateWatermark(stringStringHashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        // The message is shown before updateWatermarkSuccess, so the toast is
                        // already up when the view reacts.
                        ToastUtils.show(baseBean.getMsg());
                        view.updateWatermarkSuccess();
                    }
                });
    }
}
