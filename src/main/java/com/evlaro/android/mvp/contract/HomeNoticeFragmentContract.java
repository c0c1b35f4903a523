/*
 * Contract for a paged home notice list: one Model call, getHomeNotice, yields a BaseBean-wrapped
 * NoticeListBean, while the Presenter and View split into first-load and load-more pairs that
 * carry that same bean type.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.NoticeListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface HomeNoticeFragmentContract {

    interface Model {
        Observable<BaseBean<NoticeListBean>> getHomeNotice(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getHomePageNoticeSuccess(NoticeListBean noticeListBean);

        void loadMoreHomePageNoticeSuccess(NoticeListBean noticeListBean);
    }

    interface Presenter {
        void getHomePageNotice(HashMap<String, String> map);

        void loadMoreHomePageNotice(HashMap<String, String> map);
    }

}
