/*
 * Network model behind the mobile-binding screen: each method gets an ApiService from
 * RetrofitUtil, hands it the caller's map and returns the resulting Observable unchanged. No
 * schedulers, retries or error mapping are added here, so threading and failure handling stay with
 * whoever subscribes. The class holds no fields, so the methods can be called in any order. Five
 * methods pass a String map straight through; uploadLog first turns its Object-valued map into an
 * OkHttp RequestBody.
 */
package com.evlaro.android.mvp.model;

import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.bean.LoginSuccessBean;
import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.bean.PictureCodeBean;
import com.evlaro.android.bean.SMSCodeBean;
import com.evlaro.android.mvp.contract.MobileBindContract;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MobileBindModel implements MobileBindContract.Model{
    @Override
    public Observable<BaseBean<PictureCodeBean>> getPictureCode(HashMap<String, String> loginInfo) {
        return RetrofitUtil.getService(ApiService.class).getPictureCode(loginInfo);
    }

    @Override
    public Observable<BaseBean<SMSCodeBean>> getSMSCode(HashMap<String, String> mSMSCode) {
        return RetrofitUtil.getService(ApiService.class).getSMSCode(mSMSCode);
    }

    @Override
    public Observable<BaseBean<PersonaInfoBean>> getUserInfo(HashMap<String, String> mFriendUserId) {
        return RetrofitUtil.getService(ApiService.class).getUserInfo(mFriendUserId);
    }

    /**
     * The contract's getCompanyInfo is served by the service method named getCompanyMessage, so
     * search for that name when tracing the endpoint.
     */
    @Override
    public Observable<BaseBean<CompanyMessageBean>> getCompanyInfo(HashMap<String, String> mCompanyId) {
        return RetrofitUtil.getService(ApiService.class).getCompanyMessage(mCompanyId);
    }

    @Override
    public Observable<BaseBean<LoginSuccessBean>> thirdLogin(HashMap<String, String> thirdLogin) {
        return RetrofitUtil.getService(ApiService.class).thirdLogin(thirdLogin);
    }

    /**
     * Its map holds Object values, so RequestBodyUtil.getRequestBodyArray packs it into a
     * RequestBody and the endpoint receives that body instead of a bare map.
     */
    public Observable<BaseBean<Object>> uploadLog(HashMap<String, Object> stringStringHashMap) {
        RequestBody body = RequestBodyUtil.getRequestBodyArray(stringStringHashMap);
       return RetrofitUtil.getService(ApiService.class).uploadLog(body);
    }
}
