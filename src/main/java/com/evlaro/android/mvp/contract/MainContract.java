/*
 * Declares the model-view-presenter roles for the main screen's requests: IM token, user info, app
 * and web version checks, permissions, loop, UI and common config, short menus, adverts, sensitive
 * words and usage reports. Each Model method returns an RxJava Observable of a BaseBean-wrapped
 * payload, and most View callbacks take that payload unwrapped. The two permission callbacks
 * instead take the whole BaseBean<Object>, and the three report callbacks take nothing. Presenter
 * methods return void, so their results have to come back through these View callbacks.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AdvertInfoBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CommonConfigBean;
import com.evlaro.android.bean.IMTokenBean;
import com.evlaro.android.bean.LoopConfigBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.ShortCutsBean;
import com.evlaro.android.bean.UIConfigBean;
import com.evlaro.android.bean.VersionUpdateBean;
import com.evlaro.android.bean.WebVersionBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface MainContract {
    interface View extends BaseView {

        void getIMTokenSuccess(IMTokenBean imTokenBean);

        void getUserInfoSuccess(PersonaInfoBean personaInfoBean);

        void checkVersionUpdateSuccess(VersionUpdateBean versionUpdateBean);

        /**
         * Overloads the callback above by parameter type. A WebVersionBean, which is what
         * checkWebUpdate yields, selects this version, while a VersionUpdateBean from
         * checkVersionUpdate selects the other.
         */
        void checkVersionUpdateSuccess(WebVersionBean versionUpdateBean);

        /**
         * Takes the whole BaseBean<Object> rather than an unwrapped payload, the same shape
         * getUserPermissionSuccess uses, so the two permission requests are told apart only by
         * which callback is invoked.
         */
        void getUserChangePermissionSuccess(BaseBean<Object> baseBean);

        void getLoopConfigSuccess(LoopConfigBean loopConfigBean);

        void getUserPermissionSuccess(BaseBean<Object> baseBean);

        void getCompanyUIConfigSuccess(List<UIConfigBean> uiConfigBeanList);

        void getAppShortMenuSuccess(List<ShortCutsBean> shortCutsBeanList);

        void getAdvertInfoSuccess(AdvertInfoBean advertInfoBean);

        void getCommonConfigSuccess(CommonConfigBean commonConfigBean);

        /**
         * This is the only failure callback in this contract, and it carries no argument. The View
         * therefore learns that the common-config request failed but not why.
         */
        void getCommonConfigFailure();

        void getSensitiveWordSuccess(List<String> list);

        void submitMobileInfoSuccess();

        void userActiveReportSuccess();

        void userLocationAddressReportSuccess();
    }

    interface Model {

        Observable<BaseBean<IMTokenBean>> getIMToken(HashMap<String, String> hashMap);

        Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<VersionUpdateBean>> checkVersionUpdate(HashMap<String, String> hashMap);

        Observable<BaseBean<WebVersionBean>> checkWebUpdate(HashMap<String, String> hashMap);

        Observable<BaseBean<Object>> getUserPermission(HashMap<String, String> hashMap);

        /**
         * Unlike the other requests in this contract, this map holds Object values, so entries
         * need not be strings; the Presenter method of the same name takes the same map type.
         */
        Observable<BaseBean<Object>> submitMobileInfo(HashMap<String, Object> hashMap);

        Observable<BaseBean<LoopConfigBean>> getLoopConfig(HashMap<String, String> hashMap);

        Observable<BaseBean<List<UIConfigBean>>> getCompanyUIConfig(HashMap<String, String> hashMap);

        Observable<BaseBean<List<ShortCutsBean>>> getAppShortMenu(HashMap<String, String> hashMap);

        Observable<BaseBean<AdvertInfoBean>> getAdvertInfo(HashMap<String, String> hashMap);

        Observable<BaseBean<CommonConfigBean>> getCommonConfig(HashMap<String, String> hashMap);

        Observable<BaseBean<List<String>>> getSensitiveWord(HashMap<String, String> hashMap);

        Observable<BaseBean<Object>> userLocationAddressReport(HashMap<String, String> hashMap);

        Observable<BaseBean<Object>> userActiveReport(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void getIMToken(HashMap<String, String> hashMap);

        void getUserInfo(HashMap<String, String> hashMap);

        void checkVersionUpdate(HashMap<String, String> hashMap);

        void checkWebUpdate(HashMap<String, String> hashMap);

        void getUserPermission(HashMap<String, String> hashMap);

        void getUserChangePermission(HashMap<String, String> hashMap);

        void getLoopConfig(HashMap<String, String> hashMap);

        void getCompanyUIConfig(HashMap<String, String> hashMap);

        void getAppShortMenu(HashMap<String, String> hashMap);

        void getAdvertInfo(HashMap<String, String> hashMap);

        void getCommonConfig(HashMap<String, String> hashMap);

        void getSensitiveWord(HashMap<String, String> hashMap);

        void submitMobileInfo(HashMap<String, Object> hashMap);

        void userLocationAddressReport(HashMap<String, String> hashMap);

        void userActiveReport(HashMap<String, String> hashMap);
    }
}
