/*
 * Observer for BaseBean responses that uses the same loading-dialog steps as the custom observer.
 * On error it shows a unified message. In onNext a fixed set of error codes forces logout, any
 * other unsuccessful bean toasts its message and calls failure(), and only successful beans reach
 * resultSuccess.
 */
package com.evlaro.android.interfaces;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.mvp.contract.BaseView;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.NetworkProgressUtil;
import com.evlaro.android.utils.ThrowableUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 继承 Observer 重写方法
 * 统一处理Error    网络加载   网络返回 显示错误
 * 只需关注加载成功的结果处理
 */
public abstract class BaseObserver<T extends BaseBean> implements Observer<T> {


    private final BaseView baseView;
    /**
     * True by default; false skips both showing and dismissing the dialog.
     */
    private boolean isShowLoading = true;
    private static final String TAG = "okhttp";

    public BaseObserver(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseObserver(BaseView baseView, boolean isShowLoading) {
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
        // The toast uses the message from ThrowableUtil.unifiedError, while the log line below
        // keeps the raw exception message.
        ToastUtils.show(ThrowableUtil.unifiedError(e).getMessage());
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
        // A null view drops the item without any toast or logout.
        if (baseView != null) {
            // Codes 10010 to 10013, 607 and 7001 are checked before isSuccess(). A bean with
            // errorCode "607" therefore never reaches resultSuccess; it toasts, fails, uploads a
            // log of its code and message, and logs out.
            if ("10010".equals(t.getErrorCode()) || "10011".equals(t.getErrorCode())
                    || "10012".equals(t.getErrorCode()) || "10013".equals(t.getErrorCode()) || "607".equals(t.getErrorCode())
                    || "7001".equals(t.getErrorCode())) {
                ToastUtils.show(t.getMsg());
                baseView.failure();
                LogReportUtil.uploadLog("退出登录", "接口报错，错误码：" + t.getErrorCode() + "，错误信息：" + t.getMsg());

                // Called last, so the toast, failure() and log upload all happen before the
                // logout.
                LoginUtil.loginOutAndStart();
            } else {
                // Any other code falls back to the bean's own success flag.
                if (t.isSuccess()) {
                    resultSuccess(t);
                } else {
                    baseView.failure();
                    ToastUtils.show(t.getMsg());
                }
            }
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
