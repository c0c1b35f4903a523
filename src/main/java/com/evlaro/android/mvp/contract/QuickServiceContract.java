/*
 * Loads and edits the user's common apps. getUserCommonAppAndAll yields a QuickServiceBean, while
 * editUserCommonApp yields a List of HomeInfoBean.UserCommonAppDtoListDTO. The view receives that
 * list directly, in the same element type that HomeInfoBean nests.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.QuickServiceBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface QuickServiceContract {

    interface View extends BaseView {
        void getUserCommonAppAndAllSuccess(QuickServiceBean bean);
        void editUserCommonAppSuccess(List<HomeInfoBean.UserCommonAppDtoListDTO> bean);
    }

    interface Presenter {
        void getUserCommonAppAndAll(HashMap<String, String> params);
        void editUserCommonApp(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<QuickServiceBean>> getUserCommonAppAndAll(HashMap<String, String> params);
        Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> editUserCommonApp(HashMap<String, String> params);

    }
}
