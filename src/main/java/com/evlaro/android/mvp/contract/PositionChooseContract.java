/*
 * Supports choosing a position with the same two requests as member choosing: company info and
 * department details. Each has a model method returning an Observable of BaseBean and a view
 * Success callback that receives the carried bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PositionChooseContract {

    interface View extends BaseView {
        void getCompanyInfoSuccess(CompanyMessageBean bean);
        void getDepartmentMessageSuccess(DepartmentMessageBean bean);
    }

    interface Presenter {
        void getCompanyInfo(HashMap<String, String> params);
        void getDepartmentMessage(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> params);
        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> params);

    }
}
