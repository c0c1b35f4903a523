/*
 * Contract for a paged list of likes: one Model call, getAllLike, yields a BaseBean-wrapped
 * LikeMessageBean, and the Presenter and View split into first-load and load-more pairs carrying
 * that bean.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.LikeMessageBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LikeContract {

    interface Model {
        Observable<BaseBean<LikeMessageBean>> getAllLike(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getAllLikeSuccess(LikeMessageBean likeMessageBean);

        void loadMoreLikeSuccess(LikeMessageBean likeMessageBean);
    }

    interface Presenter {
        void getAllLike(HashMap<String, String> map);

        void loadMoreAllLike(HashMap<String, String> map);
    }

}
