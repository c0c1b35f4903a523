/*
 * Handles the team quit list and saving quit info. The presenter has separate first-page and
 * load-more list requests, each with its own view callback, but the model has a single list
 * method, getTeamQuitList. saveQuitTeamInfo yields BaseBean<Object> with a no-argument view
 * callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.QuitTeamBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface QuitTeamContract {

    interface View extends BaseView {
        void getTeamQuitListSuccess(QuitTeamBean bean);

        void loadMoreTeamQuitListSuccess(QuitTeamBean bean);

        void saveQuitTeamInfoSuccess();

    }

    interface Presenter {
        void getTeamQuitList(HashMap<String, String> params);

        void loadMoreTeamQuitList(HashMap<String, String> params);

        void saveQuitTeamInfo(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<QuitTeamBean>> getTeamQuitList(HashMap<String, String> params);

        Observable<BaseBean<Object>> saveQuitTeamInfo(HashMap<String, String> params);
    }
}
