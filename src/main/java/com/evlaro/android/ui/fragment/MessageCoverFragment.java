/*
 * Message tab cover screen whose system-message row opens SystemNotificationListActivity on each
 * tap; it has no presenter and loads no data.
 */
package com.evlaro.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.FragmentMessageCoverBinding;
import com.evlaro.android.ui.activity.SystemNotificationListActivity;

public class MessageCoverFragment extends BaseFragment<FragmentMessageCoverBinding>{
    private static final String TAG = "MessageCoverFragment";

    public static MessageCoverFragment newInstance(){
        return new MessageCoverFragment();
    }

    @Override
    public FragmentMessageCoverBinding createDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message_cover,container,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs each resume at error level under TAG.
        Log.e(TAG, "onResume: " );
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Builds an explicit intent from the hosting activity, so a new notification list screen
        // starts for every click.
        mBinding.llSystemMessage.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getLifecycleActivity(), SystemNotificationListActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void lazyInit() {

    }
}
