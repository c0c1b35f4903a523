/*
 * Defines the roles for a department screen with two requests, a watermark looked up by company
 * and the department's messages. Both Model calls take a string parameter map and emit a BaseBean,
 * and the View gets a success callback typed with each wrapped bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.WatermarkBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface DepartmentContract {
    /**
     * @des View层接口
     */
    public interface View extends BaseView{
        void getWatermarkByCompanyIdSuccess(WatermarkBean response);

        void getDepartmentMessageSuccess(DepartmentMessageBean response);
    }

    /**
     * @des Presenter层接口
     */
    public interface Presenter {
        void getWatermarkByCompanyId(HashMap<String, String> map);

        void getDepartmentMessage(HashMap<String, String> map);
    }

    /**
     * @des Model层接口
     */
    public interface Model {
        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map);

        Observable<BaseBean<DepartmentMessageBean>> getDepartmentMessage(HashMap<String, String> map);
    }
}
