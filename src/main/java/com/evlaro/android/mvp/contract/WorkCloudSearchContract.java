/*
 * Contract for a module search. Presenter.moduleSearch sends the query map to Model.moduleSearch,
 * and the ServiceModuleSearchBean taken out of the returned BaseBean goes to
 * View.moduleSearchSuccess.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.ServiceModuleSearchBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WorkCloudSearchContract {

    interface Model {
        Observable<BaseBean<ServiceModuleSearchBean>> moduleSearch(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void moduleSearchSuccess(ServiceModuleSearchBean userMateriaBean);
    }

    interface Presenter {
        void moduleSearch(HashMap<String, String> map);
    }
}
