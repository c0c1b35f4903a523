/*
 * Contract for listing likes and responses on circle content, either separately or combined. The
 * Model has one call per kind: getAllLike yields a List of LikeBean, getAllResponse a List of
 * CommentBean, and getNewAllResponseAllLike a single ResponseLikeListBean, each wrapped in
 * BaseBean. For every kind the Presenter offers a first load and a load-more, the load-more having
 * no Model method of its own, and the View has a matching pair of callbacks with the same payload
 * type.
 */
package com.evlaro.android.mvp.contract;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.CommentBean;
import com.evlaro.android.bean.circle.LikeBean;
import com.evlaro.android.bean.circle.ResponseLikeListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface LikeOrResponseContract {

    interface Model {
        Observable<BaseBean<List<LikeBean>>> getAllLike(HashMap<String, String> map);

        Observable<BaseBean<List<CommentBean>>> getAllResponse(HashMap<String, String> map);

        Observable<BaseBean<ResponseLikeListBean>> getNewAllResponseAllLike(HashMap<String, String> map);
    }

    interface View extends BaseView {
        void getNewAllResponseAllLikeSuccess(ResponseLikeListBean responseLikeListBean);

        void loadMoreNewAllResponseAllLikeSuccess(ResponseLikeListBean responseLikeListBean);

        void getAllLikeSuccess(List<LikeBean> list);

        void loadMoreLikeSuccess(List<LikeBean> list);

        void getAllResponseSuccess(List<CommentBean> list);

        void loadMoreResponseSuccess(List<CommentBean> list);
    }

    interface Presenter {
        void getAllLike(HashMap<String, String> map);

        void loadMoreAllLike(HashMap<String, String> map);

        void getAllResponse(HashMap<String, String> map);

        void loadMoreAllResponse(HashMap<String, String> map);

        void getNewAllResponseAllLike(HashMap<String, String> map);

        void loadMoreNewAllResponseAllLike(HashMap<String, String> map);
    }

}
