/*
 * Contract for listing unregistered members with an initial callback and a load-more callback,
 * updating a company setting, and notifying members to download the app.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.UnRegisterBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface UnRegisterMemberContract {
    interface Model {
        Observable<BaseBean<UnRegisterBean>> getUnRegisterMember(HashMap<String, String> map);

        /**
         * The only method here that takes an access token as a separate argument rather than
         * inside the map. The Presenter mirrors this two-argument form.
         */
        Observable<BaseBean<Object>> updateCompanySetting(HashMap<String, String> map, String access_token);

        Observable<BaseBean<Object>> notifyMemberDownloadApp(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getUnRegisterMemberSuccess(UnRegisterBean result);

        /**
         * Both callbacks without arguments drop the content of the BaseBean<Object>, so they
         * signal success without data.
         */
        void updateCompanySettingSuccess();

        void notifyMemberDownloadAppSuccess();

        void loadMoreUnRegisterMemberSuccess(UnRegisterBean result);
    }

    interface Presenter {
        void getUnRegisterMember(HashMap<String, String> map);

        void updateCompanySetting(HashMap<String, String> map, String access_token);

        void notifyMemberDownloadApp(HashMap<String, String> map);

        void loadMoreUnRegisterMember(HashMap<String, String> map);
    }
}
