/*
 * Serves a personal circle feed through a WorkCirclePersonalModel. Each method subscribes to one
 * model request, delivers the reply on the Android main thread and forwards it to a single view
 * callback. getCircleList and loadMoreCircleList share the same model call and differ only in
 * which callback receives the list, so the map supplied by the caller alone selects the page.
 * Position arguments and comment beans are not sent to the server, except position in
 * deleteCircle; they ride along in the observer and come back unchanged to the view.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.LikeCountBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WorkCirclePersonalContract;
import com.evlaro.android.mvp.model.WorkCirclePersonalModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class WorkCirclePersonalPresenter implements WorkCirclePersonalContract.Presenter {
    WorkCirclePersonalContract.View view;
    WorkCirclePersonalModel model;

    public WorkCirclePersonalPresenter(WorkCirclePersonalContract.View view) {
        this.view = view;
        model = new WorkCirclePersonalModel();
    }
    @Override
    public void getCircleList(HashMap<String, String> map) {
        // Same request as loadMoreCircleList; only the callback differs, so any paging value must
        // already be in map.
        model.getCircleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ColleagueCircleBean>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<List<ColleagueCircleBean>> alterPasswordBeanBaseBean) {
                        view.getCircleListSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void loadMoreCircleList(HashMap<String, String> map) {
        model.getCircleList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ColleagueCircleBean>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<List<ColleagueCircleBean>> alterPasswordBeanBaseBean) {
                        view.loadMoreCircleListSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void likeCircleControl(HashMap<String, String> map,int position) {
        model.likeCircleControl(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        view.likeCircleControlSuccess(alterPasswordBeanBaseBean,position);
                    }
                });
    }


    @Override
    public void saveWorkCircleComment(HashMap<String, String> map ,int position, int deletePosition, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        model.saveWorkCircleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SingleCommentBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<SingleCommentBean> alterPasswordBeanBaseBean) {
                        // The reply body is paired with the caller's position, deletePosition and
                        // comment bean as captured at call time; if the list changes before the
                        // reply arrives, these still refer to the old indices.
                        view.saveWorkCircleCommentSuccess(alterPasswordBeanBaseBean.getBody(),position,deletePosition,workCircleCommentsListBean);
                    }
                });
    }

    @Override
    public void deleteWorkCircleComment(HashMap<String, String> map ,int position, int deletePosition, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        model.deleteWorkCircleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<String> alterPasswordBeanBaseBean) {
                        view.deleteWorkCircleCommentSuccess(alterPasswordBeanBaseBean.getBody(),position,deletePosition,workCircleCommentsListBean);
                    }
                });
    }

    @Override
    public void deleteCircle(HashMap<String, String> map,int position) {
        // deleteCircle is the only call here that also gives position to the model.
        model.deleteCircle(map,position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        view.deleteCircleSuccess(alterPasswordBeanBaseBean,position);
                    }
                });
    }

    @Override
    public void getNewLikeCounts(HashMap<String, String> map) {
        model.getNewLikeCounts(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<LikeCountBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<LikeCountBean> likeCountBeanBaseBean) {
                        // Only the LikeCountBean body reaches the view; no position is involved.
                        view.getNewLikeCountsSuccess(likeCountBeanBaseBean.getBody());
                    }
                });
    }
}
