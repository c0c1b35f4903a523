/*
 * Loads a watermark by company id and department details. Each request has a same-named model
 * method returning an Observable of BaseBean, and a view Success callback that receives the
 * carried bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationStructureNextContract {

    interface View extends BaseView {
        void getWatermarkByCompanyIdSuccess(WatermarkBean bean);
        void getDepartmentMessageSuccess(DepartmentMessageBean bean, boolean refresh);
    }

    interface Presenter {
        void getWatermarkByCompanyId(HashMap<String, String> params);
        /**
         * The refresh flag is absent from the model's getDepartmentMessage, so it is not part of
         * the request. The view gets it back in getDepartmentMessageSuccess together with the
         * bean.
         */
        void getDepartmentMessage(HashMap<String, String> params, boolean refresh);
    }

    interface Model {
        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> params);
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> params);
    }
}
