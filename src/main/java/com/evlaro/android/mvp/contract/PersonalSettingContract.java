package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.PersonInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Profile read, upload token and profile update. updateUserInfo returns BaseBean<Object>, so its
 * success callback has no argument and any fresh values need another getUserProfile call.
 */
public interface PersonalSettingContract {

    interface View extends BaseView {
        void getUserProfileSuccess(PersonInfoBean bean);
        void getAliTokenSuccess(AliTokenBean bean);
        void updateUserInfoSuccess();
    }

    interface Presenter {
        void getUserProfile(HashMap<String, String> params);
        void getAliToken(HashMap<String, String> params);
        void updateUserInfo(HashMap<String, String> params);

    }

    interface Model {
        Observable<BaseBean<PersonInfoBean>> getUserProfile(HashMap<String, String> params);
        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params);
        Observable<BaseBean<Object>> updateUserInfo(HashMap<String, String> params);
    }
}
