/*
 * Base for data-binding fragments. onCreateView takes the fragment's view from the binding the
 * subclass creates. Every resume reruns initView and initPresenter, while lazyInit runs only on
 * the first resume after each view creation. onDestroyView resets isLoaded so a recreated view
 * loads again, and drops any EventBus registration of the fragment.
 */
package com.evlaro.android.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.utils.NetworkUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    private static final String TAG = "BaseFragment";
    public B mBinding;
    public boolean isLoaded = false;
    public boolean hasInitChildOnResume = false;

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must be non-null here; its root becomes the fragment's view and mBinding
        // stays available to subclasses.
        mBinding = createDataBinding(inflater, container, savedInstanceState);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // These two run on every resume, not once, so subclass code in them has to cope with being
        // repeated.
        initView();
        initPresenter();
        if (!isLoaded) {
            isLoaded = true;
            lazyInit();
        }
    }


    /**
     * Fragment 懒加载
     */
    public abstract void lazyInit();

    /**
     * binding
     */
    public abstract B createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化view
     */
    public abstract void initView();

    /**
     * 初始化presenter
     */
    public abstract void initPresenter();

    /**
     * 检查网络是否可用
     */
    protected boolean onNetworkCheck() {
        // Shows a toast and returns false when NetworkUtil reports no network, true otherwise.
        if (!NetworkUtil.isNetworkAvailable(MyApplication.getContext())) {
            ToastUtils.show("好像没网络啊！");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;

        //取消EventBus订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
