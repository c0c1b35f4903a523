/*
 * Model, View and Presenter interfaces for the common-apps screen: fetching a WorkCloudModeBean
 * and saving the chosen apps.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.WorkCloudModeBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * FROM:常用应用
 */

public interface AddCommonUseContract {

    interface Model {
        Observable<BaseBean<WorkCloudModeBean>> getModelService(HashMap<String,String> params);

        /**
         * This call takes Object values, unlike the String map used for the fetch, and returns
         * BaseBean<Object>; its View callback receives no data.
         */
        Observable<BaseBean<Object>> saveCommonApp(HashMap<String,Object> params);

    }

    interface View extends BaseView {
        void getModelServiceSuccess(WorkCloudModeBean serviceBeans);

        void saveCommonAppSuccess();
    }

    interface Presenter {
        void getModelService(HashMap<String,String> params);

        void saveCommonApp(HashMap<String,Object> params);

    }
}
