/*
 * RxJava Observer base that shows a loading dialog on subscribe and hides it on error or
 * completion. On error it toasts the exception's raw message, logs it and calls the view's
 * failure(). Each onNext item goes to resultSuccess without any check, so subclasses must judge
 * the payload themselves.
 */
package com.evlaro.android.interfaces;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.mvp.contract.BaseView;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.NetworkProgressUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 自定义得BaseObserver  没有handleError  手动处理错误
 */
public abstract class BaseCustomObserver<T> implements Observer<T> {

    private final BaseView baseView;
    /**
     * True by default; the two-argument constructor can turn off both showing and dismissing the
     * dialog.
     */
    private boolean isShowLoading = true;
    private static final String TAG = "okhttp";

    public BaseCustomObserver(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseCustomObserver(BaseView baseView, boolean isShowLoading) {
        this.baseView = baseView;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isShowLoading) {
            if (baseView != null) {
                // A view that is neither an Activity nor a Fragment gets no dialog, but
                // dismissProgress still runs later.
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
        ToastUtils.show(e.getMessage());
        if (isShowLoading) {
            NetworkProgressUtil.dismissProgress();
        }
        LogUtils.e(TAG, "onError: " + e.getMessage());
        if (baseView != null) {
            baseView.failure();
        }
    }

    @Override
    public void onNext(T t) {
        // With a null view, items are dropped and resultSuccess is never called.
        if (baseView != null) {
            resultSuccess(t);
        }
    }

    @Override
    public void onComplete() {
        if (isShowLoading) {
            NetworkProgressUtil.dismissProgress();
        }
    }

    public abstract void resultSuccess(T t);

}
