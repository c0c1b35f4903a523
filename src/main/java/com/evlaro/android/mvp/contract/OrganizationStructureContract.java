/*
 * Loads a watermark by company id and the company information. Each presenter request pairs with a
 * same-named model method that returns an Observable of BaseBean, and with a view Success callback
 * that takes the bean carried in that BaseBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.WatermarkBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrganizationStructureContract {

    interface View extends BaseView {
        void getWatermarkByCompanyIdSuccess(WatermarkBean bean);
        void getCompanyInfoSuccess(CompanyMessageBean bean);
    }

    interface Presenter {
        void getWatermarkByCompanyId(HashMap<String, String> params);
        void getCompanyInfo(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> params);
        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> params);

    }
}
