/*
 * Defines the roles for department members with two requests, company information and department
 * messages. Each Model call returns a BaseBean wrapper, and the matching View callback is typed
 * with its inner CompanyMessageBean or DepartmentMessageBean. The Presenter's void methods take
 * the same string parameter maps as the Model.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DepartmentMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface DepartmentMemberContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void getCompanyInfoSuccess(CompanyMessageBean response);

        void getDepartmentMessageSuccess(DepartmentMessageBean response);
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        void getCompanyInfo(HashMap<String, String> map);

        void getDepartmentMessage(HashMap<String, String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);

        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map);
    }
}
