/*
 * Runs four requests for one circle post through a WorkCircleDetailModel and reports each reply to
 * the view on the Android main thread. The int positions and the comment bean passed by callers
 * are not sent with the request, except position in deleteCircle. They are captured by the
 * observer and handed back unchanged with the reply, so the view can act on the item the caller
 * named once the server has answered.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.WorkCircleDetailContract;
import com.evlaro.android.mvp.model.WorkCircleDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

/**
 * Presenter for a single circle post. Unlike the list presenters, getSingleCircle yields one
 * ColleagueCircleBean and not a list.
 */
public class WorkCircleDetailPresenter implements WorkCircleDetailContract.Presenter {
    WorkCircleDetailContract.View view;
    WorkCircleDetailModel model;

    public WorkCircleDetailPresenter(WorkCircleDetailContract.View view) {
        this.view = view;
        model = new WorkCircleDetailModel();
    }
    @Override
    public void getSingleCircle(HashMap<String, String> map) {
        model.getSingleCircle(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<ColleagueCircleBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<ColleagueCircleBean> alterPasswordBeanBaseBean) {
                        view.getSingleCircleSuccess(alterPasswordBeanBaseBean.getBody());
                    }
                });
    }

    @Override
    public void likeCircleControl(HashMap<String, String> map,int position) {
        model.likeCircleControl(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        // The whole BaseBean goes to the view, not just its body, together with
                        // the position given by the caller.
                        view.likeCircleControlSuccess(alterPasswordBeanBaseBean,position);
                    }
                });
    }

    @Override
    public void saveWorkCircleComment(HashMap<String, String> map ,int position, int deletePosition, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        model.saveWorkCircleComment(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SingleCommentBean>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<SingleCommentBean> alterPasswordBeanBaseBean) {
                        // The new comment from the body travels with position, deletePosition and
                        // workCircleCommentsListBean exactly as received, so they must still
                        // describe the same list entry when the reply arrives.
                        view.saveWorkCircleCommentSuccess(alterPasswordBeanBaseBean.getBody(),position,deletePosition,workCircleCommentsListBean);
                    }
                });
    }

    @Override
    public void deleteCircle(HashMap<String, String> map,int position) {
        // Position is also passed to the model here, unlike the other calls, which send only the
        // map.
        model.deleteCircle(map,position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> alterPasswordBeanBaseBean) {
                        view.deleteCircleSuccess(alterPasswordBeanBaseBean,position);
                    }
                });
    }
}
