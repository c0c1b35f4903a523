/*
 * Contract for reading and updating a company's watermark settings. The update emits
 * BaseBean<Object> and its View callback takes no argument, while the read delivers the inner
 * WatermarkBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.WatermarkBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WatermarkSettingContract {
    interface Model {
        //更新签章设置
        Observable<BaseBean<Object>> updateWatermark(HashMap<String, String> map);

        //查询企业签章设置
        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map);
    }

    /**
     * Only success callbacks are declared here.
     */
    interface View extends BaseView {
        //更新签章设置
        void updateWatermarkSuccess();

        //查询企业签章设置
        void getWatermarkByCompanyIdSuccess(WatermarkBean result);
    }

    interface Presenter {
        //更新签章设置
        void updateWatermark(HashMap<String, String> map);

        //查询企业签章设置
        void getWatermarkByCompanyId(HashMap<String, String> map);
    }
}
