/*
 * Declares the model-view-presenter roles for a conversation screen. It covers master-or-slave
 * checks, the target user's app version, group info and settings, a company watermark,
 * conversation-action uploads and group members. Every Presenter method takes a string map and has
 * a same-named Model method. Every Model method except getGroupSetting returns an Observable of a
 * BaseBean-wrapped payload.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CheckApproveResultBean;
import com.evlaro.android.bean.CheckMasterBean;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.bean.GroupSettingBean;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.bean.WatermarkBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public interface MyConversationContract {
    interface View extends BaseView {

        /**
         * Unlike its neighbours, this callback has no Success suffix, but its CheckMasterBean
         * parameter is the type the checkIsMasterOrSlave request returns.
         */
        void checkIsMasterOrSlave(CheckMasterBean checkMasterBean);

        void checkTargetUserAppVersionSuccess(CheckApproveResultBean checkApproveResultBean);

        void getGroupInfoSuccess(List<GroupBean> list);

        void getGroupSettingSuccess(GroupSettingBean groupSettingBean);

        void getWatermarkByCompanyIdSuccess(WatermarkBean watermarkBean);

        void uploadUserConversationActionSuccess();

        void queryGroupUsersSuccess(GroupUserDetailBean groupUserDetailBean);
    }

    interface Model {

        Observable<BaseBean<CheckMasterBean>> checkIsMasterOrSlave(HashMap<String, String> hashMap);

        Observable<BaseBean<CheckApproveResultBean>> checkTargetUserAppVersion(HashMap<String, String> hashMap);

        Observable<BaseBean<List<GroupBean>>> getGroupInfo(HashMap<String, String> hashMap);

        /**
         * Returns the raw OkHttp response body instead of a BaseBean, while the View's
         * getGroupSettingSuccess expects a GroupSettingBean, so the body has to be parsed into
         * that bean before the callback.
         */
        Observable<ResponseBody> getGroupSetting(HashMap<String, String> hashMap);

        Observable<BaseBean<WatermarkBean>> getWatermarkByCompanyId(HashMap<String, String> hashMap);

        Observable<BaseBean<Object>> uploadUserConversationAction(HashMap<String, String> hashMap);

        Observable<BaseBean<GroupUserDetailBean>> queryGroupUsers(HashMap<String, String> hashMap);
    }

    interface Presenter {

        void checkIsMasterOrSlave(HashMap<String, String> hashMap);

        void checkTargetUserAppVersion(HashMap<String, String> hashMap);

        void getGroupInfo(HashMap<String, String> hashMap);

        void getGroupSetting(HashMap<String, String> hashMap);

        void getWatermarkByCompanyId(HashMap<String, String> hashMap);

        void uploadUserConversationAction(HashMap<String, String> hashMap);

        void queryGroupUsers(HashMap<String, String> hashMap);
    }
}
