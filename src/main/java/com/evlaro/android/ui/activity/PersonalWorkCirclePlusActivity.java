/*
 * Opens a colleague's personal work-circle screen. The static starter puts the person's id, name
 * and photo into the intent. initData copies them into the fragment's arguments, under the keys
 * the fragment reads, and adds the fragment to fl_content.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityPersonalWorkCirclePlusBinding;
import com.evlaro.android.ui.fragment.WorkCirclePersonalFragment;

/**
 * 个人同事圈：在 fl_content 中显示 WorkCirclePersonalFragment（标题栏、头像和返回键都在该 fragment 中）
 */
public class PersonalWorkCirclePlusActivity extends BaseBindingActivity<ActivityPersonalWorkCirclePlusBinding> {

    /**
     * The intent keys here (userId, userName, photo) differ from the fragment argument keys;
     * initFragment maps one set to the other, so renaming a key means changing both places.
     */
    public static void startActivity(Context context, String userId, String userName, String photo) {
        Intent intent = new Intent(context, PersonalWorkCirclePlusActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("photo", photo);
        context.startActivity(intent);
    }

    @Override
    public ActivityPersonalWorkCirclePlusBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_personal_work_circle_plus);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initFragment();
    }

    /**
     * WorkCirclePersonalFragment 从参数 userID、userName、userPhoto 中读取要显示的人
     */
    private void initFragment() {
        // After recreation the fragment manager restores the earlier fragment, so adding again
        // would stack a second copy in fl_content.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) != null) {
            return;
        }
        Bundle args = new Bundle();
        // An extra missing from the intent becomes a null argument rather than an error.
        args.putString("userID", getIntent().getStringExtra("userId"));
        args.putString("userName", getIntent().getStringExtra("userName"));
        args.putString("userPhoto", getIntent().getStringExtra("photo"));
        WorkCirclePersonalFragment fragment = new WorkCirclePersonalFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }
}
