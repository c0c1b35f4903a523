/*
 * Defines the roles for choosing a department, with one company information request whose Model
 * result is a CompanyMessageBean wrapped in a BaseBean and whose View callback is typed with the
 * bean itself.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface DepartmentChooseContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void getCompanyInfoSuccess(CompanyMessageBean response);
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        void getCompanyInfo(HashMap<String, String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);
    }
}
