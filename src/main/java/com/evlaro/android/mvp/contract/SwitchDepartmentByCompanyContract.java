/*
 * Contract with one round trip: the Model emits a BaseBean-wrapped CompanyMessageBean for a string
 * map, and the View's getCompanyInfoSuccess receives the inner CompanyMessageBean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SwitchDepartmentByCompanyContract {
    interface Model {
        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getCompanyInfoSuccess(CompanyMessageBean result);
    }

    interface Presenter {
        void getCompanyInfo(HashMap<String, String> map);
    }
}
