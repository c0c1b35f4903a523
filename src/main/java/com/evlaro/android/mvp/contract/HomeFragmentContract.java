/*
 * Contract for the home screen, which gathers company info, pending-task counts and lists, home
 * tables and info, UI config, common apps, permissions, entry messages and the user's companies.
 * Each Model call emits a BaseBean, and most View callbacks take its unwrapped payload. Several
 * Presenter entries are variants that share one result type and are told apart only by which View
 * callback receives it, as with the system-message versions of the permission and updateCompany
 * requests.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.DayWaitHandleBean;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.bean.HomeTableBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.MyEntryMessageBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.WaitHandleBean;
import com.evlaro.android.bean.WeekWaitHandleCountBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface HomeFragmentContract {

    interface Model {
        /**
         * updateCompany returns a PersonaInfoBean; the Presenter entries updateCompany,
         * updateCompanyFromSystemMessage and updateCompanyFromIMNotice all concern this one result
         * type.
         */
        Observable<BaseBean<PersonaInfoBean>> updateCompany(HashMap<String, String> map);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);

        Observable<BaseBean<List<WeekWaitHandleCountBean>>> getWeekWaitHandleCount(HashMap<String, String> map);

        Observable<BaseBean<List<DayWaitHandleBean>>> getWaitHandleByDate(HashMap<String, String> map);

        Observable<BaseBean<List<HomeTableBean>>> getHomeTableList(HashMap<String, String> map);

        Observable<BaseBean<HomeInfoBean>> getHomeInfoList(HashMap<String, String> map);

        Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(HashMap<String, String> map);

        /**
         * Editing the common apps answers with a list of the same DTO type that getMyUsedModule
         * returns, so either result fits one list of common apps.
         */
        Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> editUserCommonApp(HashMap<String, String> map);

        /**
         * The permission payload is untyped Object, and both permission callbacks receive the
         * whole BaseBean rather than its payload, leaving the wrapper itself available to the
         * View.
         */
        Observable<BaseBean<Object>> getUserPermission(HashMap<String, String> map);

        Observable<BaseBean<List<ColleagueCircleBean>>> getCircleList(HashMap<String, String> map);

        Observable<BaseBean<MyEntryMessageBean>> getMyEntryMessage(HashMap<String, String> map);

        Observable<BaseBean<List<MyCompanyListBean>>> getMyCompany(HashMap<String, String> map);

        Observable<BaseBean<List<HomeInfoBean.UserCommonAppDtoListDTO>>> getMyUsedModule(HashMap<String, String> map);

        Observable<BaseBean<WaitHandleBean>> getWaitHandle(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void updateCompanySuccess(PersonaInfoBean personaInfoBean);

        void getCompanyInfoSuccess(CompanyMessageBean companyMessageBean);

        void getWeekWaitHandleCountSuccess(List<WeekWaitHandleCountBean> list);

        /**
         * Named ByDay while the request is getWaitHandleByDate; its list type matches that Model
         * call's payload.
         */
        void getWaitHandleByDaySuccess(List<DayWaitHandleBean> list);

        void getHomeTableListSuccess(List<HomeTableBean> list);

        void getHomeInfoListSuccess(HomeInfoBean homeInfoBean);

        void getCompanyUIConfigSuccess(List<UIConfigBean> list);

        void editUserCommonAppSuccess(List<HomeInfoBean.UserCommonAppDtoListDTO> list);

        void getUserPermissionSuccess(BaseBean<Object> objectBaseBean);

        void getMyEntryMessageSuccess(MyEntryMessageBean myEntryMessageBean);

        void getMyCompanySuccess(List<MyCompanyListBean> list);

        /**
         * Same BaseBean<Object> argument as getUserPermissionSuccess; the two differ only in being
         * paired by name with getUserPermissionsBySystemMessage versus getUserPermission.
         */
        void getUserPermissionBySystemMessageSuccess(BaseBean<Object> objectBaseBean);

        /**
         * Takes the same PersonaInfoBean as updateCompanySuccess; no View callback here is named
         * after updateCompanyFromIMNotice, so that request has no callback of its own.
         */
        void updateCompanyBySystemMessageSuccess(PersonaInfoBean personaInfoBean);
    }

    interface Presenter {
        void updateCompany(HashMap<String, String> map);

        void getCompanyInfo(HashMap<String, String> map);

        void getWeekWaitHandleCount(HashMap<String, String> map);

        void getWaitHandleByDate(HashMap<String, String> map);

        void getHomeTableList(HashMap<String, String> map);

        void getHomeInfoList(HashMap<String, String> map);

        void getCompanyUIConfig(HashMap<String, String> map);

        void editUserCommonApp(HashMap<String, String> map);

        void getUserPermission(HashMap<String, String> map);

        void getUserPermissionsBySystemMessage(HashMap<String, String> map);

        void getMyEntryMessage(HashMap<String, String> map);

        void getMyCompany(HashMap<String, String> map);

        void updateCompanyFromSystemMessage(HashMap<String, String> map);

        void updateCompanyFromIMNotice(HashMap<String, String> map);
    }

}
