/*
 * Defines the roles for a team creation screen: fetching a TeamBean, creating a new team and
 * logging out, each started through a void Presenter method that takes a string parameter map.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LogoutBean;
import com.evlaro.android.bean.TeamBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Class:新建团队界面
 */
public interface CreateTeamContract {
    interface Model {
        Observable<BaseBean<TeamBean>> getPreNewTeamInfo(HashMap<String, String> map);

        Observable<BaseBean<Object>> createNewTeam(HashMap<String, String> map);

        /**
         * Unlike the other two calls, logout emits a LogoutBean directly rather than inside a
         * BaseBean wrapper, and logoutSuccess receives that whole bean.
         */
        Observable<LogoutBean> logout(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getPreNewTeamInfoSuccess(TeamBean response);

        void createNewTeamSuccess();

        void logoutSuccess(LogoutBean response);
    }

    interface Presenter {
        void getPreNewTeamInfo(HashMap<String, String> map);

        void createNewTeam(HashMap<String, String> map);

        void logout(HashMap<String, String> map);
    }
}
