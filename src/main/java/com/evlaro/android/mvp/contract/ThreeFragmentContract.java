/*
 * Contract for a fragment that lists the user's companies, updates the company, and loads company
 * info, notices, message counts, model service, watermark settings and user permissions. Each
 * Model call returns an Observable of a BaseBean-wrapped bean. Each Presenter method takes a
 * string map and has a View success callback of the same name.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.MsgNumberBean;
import com.evlaro.android.bean.MyCompanyListBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.bean.WatermarkBean;
import com.evlaro.android.bean.WorkCloudModeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ThreeFragmentContract {
    interface Model {
        Observable<BaseBean<List<MyCompanyListBean>>> getMyCompany(HashMap<String, String> map);

        /**
         * Emits a PersonaInfoBean, not a company bean, so the View's updateCompanySuccess receives
         * person info.
         */
        Observable<BaseBean<PersonaInfoBean>> updateCompany(HashMap<String, String> map);

        Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> map);

        Observable<BaseBean<SystemNotificationBean>> getNoticeList(HashMap<String, String> map);

        Observable<BaseBean<MsgNumberBean>> getMessageNumber(HashMap<String, String> map);

        Observable<BaseBean<WorkCloudModeBean>> getModelService(HashMap<String, String> map);

        /**
         * Declared with the same signature in TwoFragmentContract and WatermarkSettingContract.
         */
        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> map);

        /**
         * The payload type is Object. Unlike the other callbacks, getUserPermissionSuccess
         * receives the whole BaseBean<Object> rather than its content, so every field of the
         * wrapper is available to the View.
         */
        Observable<BaseBean<Object>> getUserPermission(HashMap<String, String> map);

    }

    interface View extends BaseView {
        void getMyCompanySuccess(List<MyCompanyListBean> result);

        void updateCompanySuccess(PersonaInfoBean result);

        void getCompanyInfoSuccess(CompanyMessageBean result);

        void getNoticeListSuccess(SystemNotificationBean result);

        void getMessageNumberSuccess(MsgNumberBean result);

        void getModelServiceSuccess(WorkCloudModeBean result);

        void getWatermarkByCompanyIdSuccess(WatermarkBean result);

        void getUserPermissionSuccess(BaseBean<Object> result);

    }

    interface Presenter {
        void getMyCompany(HashMap<String, String> map);

        void updateCompany(HashMap<String, String> map);

        void getCompanyInfo(HashMap<String, String> map);

        void getNoticeList(HashMap<String, String> map);

        void getMessageNumber(HashMap<String, String> map);

        void getModelService(HashMap<String, String> map);

        void getWatermarkByCompanyId(HashMap<String, String> map);

        void getUserPermission(HashMap<String, String> map);

    }
}
