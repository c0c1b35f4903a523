/*
 * Mirrors four requests across presenter, model and view: a video count, an AliTokenBean, parsing
 * a link address, and publishing the post. parseLinkAddress and publishWorkCircle take maps with
 * Object values, while the other two use String maps. publishWorkCircle yields BaseBean<Object>
 * and a no-argument view callback.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.AliTokenBean;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ParseLinkAddressBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 描述：发布同事圈contract
 */
public interface PublishWorkCircleContract {
    interface View extends BaseView {
        /**
         * The count is the boxed Integer payload of the model's BaseBean<Integer>. Because the
         * parameter is Integer rather than int, it can hold null.
         */
        void getVideoCountSuccess(Integer count);

        void getAliTokenSuccess(AliTokenBean bean);

        void parseLinkAddressSuccess(ParseLinkAddressBean bean);

        void publishWorkCircleSuccess();

    }

    interface Presenter {
        void getVideoCount(HashMap<String, String> params);

        void getAliToken(HashMap<String, String> params);

        void parseLinkAddress(HashMap<String, Object> params);

        void publishWorkCircle(HashMap<String, Object> params);
    }

    interface Model {
        Observable<BaseBean<Integer>> getVideoCount(HashMap<String, String> params);

        Observable<BaseBean<AliTokenBean>> getAliToken(HashMap<String, String> params);

        Observable<BaseBean<ParseLinkAddressBean>> parseLinkAddress(HashMap<String, Object> params);

        Observable<BaseBean<Object>> publishWorkCircle(HashMap<String, Object> params);

    }

}
