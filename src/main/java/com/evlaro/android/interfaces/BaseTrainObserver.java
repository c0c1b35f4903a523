/*
 * Observer for BaseTrainBean responses that shows and hides the loading dialog the same way as the
 * other observers. Success here means a numeric code of 200, not a string errorCode and
 * isSuccess(). There is no forced logout path.
 */
package com.evlaro.android.interfaces;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseTrainBean;
import com.evlaro.android.mvp.contract.BaseView;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.ThrowableUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 继承 Observer 重写方法
 * 统一处理Error    网络加载   网络返回 显示错误
 * 只需关注加载成功的结果处理
 */
public abstract class BaseTrainObserver<T extends BaseTrainBean> implements Observer<T> {

    private final BaseView baseView;
    /**
     * True by default; false skips the dialog both on subscribe and on finish.
     */
    private boolean isShowLoading = true;
    private static final String TAG = "okhttp";

    public BaseTrainObserver(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseTrainObserver(BaseView baseView, boolean isShowLoading) {
        this.baseView = baseView;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShowLoading) {
            if (baseView != null) {
                if (baseView instanceof Activity) {
                    NetworkProgressUtil.showProgress((Activity) baseView);
                } else if (baseView instanceof Fragment) {
                    NetworkProgressUtil.showProgress(((Fragment) baseView).getActivity());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG, "onError: " + e.getMessage());
        ToastUtils.show(ThrowableUtil.unifiedError(e).getMessage());
        if (isShowLoading) {
            NetworkProgressUtil.dismissProgress();
        }
        if (baseView != null) {
            baseView.failure();
        }
    }

    @Override
    public void onNext(T t) {
        if (baseView != null) {
            // getCode() must be non-null, because intValue() unboxes it. For example, code 200
            // goes to resultSuccess, while 500 toasts msg and calls failure().
            if (200 == t.getCode().intValue()) {
                resultSuccess(t);
            } else {
                ToastUtils.show(t.getMsg());
                baseView.failure();
            }
        }
    }

    @Override
    public void onComplete() {

        // The dialog is dismissed only if it was shown, which the flag controls.
        if (isShowLoading) {
            NetworkProgressUtil.dismissProgress();
        }
    }

    public abstract void resultSuccess(T t);
}
