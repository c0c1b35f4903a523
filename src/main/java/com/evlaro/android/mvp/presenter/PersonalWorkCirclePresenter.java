/*
 * Drives the personal work-circle feed by passing list, like, comment and delete requests to
 * PersonalWorkCircleModel. Each method sends the caller's map to the model and observes the reply
 * on the Android main thread. It then calls a view method through an anonymous BaseObserver. The
 * methods that act on one feed item take a position, and some also take a type and a comment bean.
 * These values are captured by the observer and echoed back to the view with the reply, which lets
 * the view match the reply to the row that started it.
 */
package com.evlaro.android.mvp.presenter;

import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.bean.circle.SingleCommentBean;
import com.evlaro.android.interfaces.BaseObserver;
import com.evlaro.android.mvp.contract.PersonalWorkCircleContract;
import com.evlaro.android.mvp.model.PersonalWorkCircleModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

public class PersonalWorkCirclePresenter implements PersonalWorkCircleContract.Presenter {

    PersonalWorkCircleContract.View view;
    PersonalWorkCircleModel model;

    public PersonalWorkCirclePresenter(PersonalWorkCircleContract.View view) {
        this.view = view;
        this.model = new PersonalWorkCircleModel();
    }

    @Override
    public void getCircleList(HashMap<String, String> parms) {
        // The first load and later pages use the same model call. This method differs from
        // loadMoreCircleList only in the view callback it reaches.
        model.getCircleList(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ColleagueCircleBean>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<List<ColleagueCircleBean>> baseBean) {
                        view.getCircleListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void loadMoreCircleList(HashMap<String, String> parms) {
        // This sends the same request as getCircleList. Anything that tells a further page apart
        // from a refresh, such as a page value, must be carried in parms.
        model.getCircleList(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<List<ColleagueCircleBean>>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<List<ColleagueCircleBean>> baseBean) {
                        view.loadMoreCircleListSuccess(baseBean.getBody());
                    }
                });
    }

    @Override
    public void likeCircleControl(HashMap<String, String> parms, int position) {
        // position is not sent to the model. It stays in the observer and is passed to
        // likeCircleControlSuccess with the whole BaseBean rather than its body.
        model.likeCircleControl(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.likeCircleControlSuccess(baseBean,position);
                    }
                });
    }

    @Override
    public void saveWorkCircleComment(HashMap<String, String> parms, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        // position, type and the comment bean are not sent to the model. They are returned
        // unchanged with the new SingleCommentBean, so the view must keep them valid until the
        // reply arrives.
        model.saveWorkCircleComment(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<SingleCommentBean>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<SingleCommentBean> baseBean) {
                        view.saveWorkCircleCommentSuccess(baseBean.getBody(),position,type,workCircleCommentsListBean);
                    }
                });
    }

    @Override
    public void deleteWorkCircleComment(HashMap<String, String> parms, int position, int type, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean) {
        // This mirrors saveWorkCircleComment, but the body here is a String, so the view gets that
        // string plus the three echoed values.
        model.deleteWorkCircleComment(parms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<String>>(view,false) {
                    @Override
                    public void resultSuccess(BaseBean<String> baseBean) {
                        view.deleteWorkCircleCommentSuccess(baseBean.getBody(),position,type,workCircleCommentsListBean);
                    }
                });
    }

    @Override
    public void deleteCircle(HashMap<String, String> parms, int position) {
        // Unlike the other item actions, position is passed to the model as well as echoed back
        // with the full BaseBean.
        model.deleteCircle(parms,position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean<Object>>(view,true) {
                    @Override
                    public void resultSuccess(BaseBean<Object> baseBean) {
                        view.deleteCircleSuccess(baseBean,position);
                    }
                });
    }
}
