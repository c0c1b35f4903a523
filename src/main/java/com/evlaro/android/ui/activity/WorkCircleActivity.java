/*
 * Shows the colleague-circle screen. Data init places one WorkCircleFragment, built with the
 * argument allCircle set to true, into the fl_content container. The add icon opens a bottom
 * dialog where the user picks a post type. Either choice launches PublishWorkCircleActivity with
 * an integer circleType extra (0 or 1) and closes the dialog; cancel only closes it.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityWorkCircleBinding;
import com.evlaro.android.ui.fragment.WorkCircleFragment;

public class WorkCircleActivity extends BaseBindingActivity<ActivityWorkCircleBinding> {

  @Override
  public String returnTitle() {
    return "同事圈";
  }

  @Override
  public ActivityWorkCircleBinding createDataBinding(Bundle savedInstanceState) {
    return DataBindingUtil.setContentView(this, R.layout.activity_work_circle);
  }

  /**
   * Convenience launcher that needs only a Context; it attaches no extras, so the screen always
   * opens in the same state.
   */
  public static void startActivity(Context context) {
    Intent intent = new Intent(context, WorkCircleActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    mBinding.ivAddCircle.setOnClickListener(v -> {
      showCircleTypeDialog();
    });
  }

  @Override
  public void initData() {
      initFragment();
  }

  /**
   * Uses add rather than replace, so every call puts one more fragment into fl_content; the shown
   * code calls it only from initData.
   */
  public void initFragment() {
      WorkCircleFragment workCircleFragment = new WorkCircleFragment();
      Bundle args = new Bundle();
      args.putBoolean("allCircle", true);
      workCircleFragment.setArguments(args);
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.fl_content, workCircleFragment);
      transaction.commit();
  }

  @Override
  public boolean ifTransparent() {
    return true;
  }

  @Override
  public boolean getFitSystemWindow() {
    return false;
  }

  @Override
  public boolean getStatusBarBlack() {
    return true;
  }

  /**
   * Builds a new Dialog on each tap, pinned to the bottom of the window at full width and content
   * height. Its views are looked up from the inflated root after show, and each listener captures
   * this dialog so it can dismiss it.
   */
  private void showCircleTypeDialog(){
    Dialog dialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
    LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
            R.layout.popup_circle_type, null);
    dialog.setContentView(root);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);
    dialog.setCanceledOnTouchOutside(true); // 外部点击取消
    // 设置对话框宽高
    dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    dialog.show();

    TextView tv_cancel = root.findViewById(R.id.tv_cancel);
    LinearLayout ll_circle_normal = root.findViewById(R.id.ll_circle_normal);
    LinearLayout ll_circle_link = root.findViewById(R.id.ll_circle_link);
    // The normal option passes circleType 0 and the link option below passes 1; in both, the
    // dialog is dismissed after the publish activity is started.
    ll_circle_normal.setOnClickListener(v -> {
      Intent intent = new Intent(WorkCircleActivity.this, PublishWorkCircleActivity.class);
      intent.putExtra("circleType", 0);
      startActivity(intent);
      dialog.dismiss();
    });

    ll_circle_link.setOnClickListener(v -> {
      Intent intent = new Intent(WorkCircleActivity.this, PublishWorkCircleActivity.class);
      intent.putExtra("circleType", 1);
      startActivity(intent);
      dialog.dismiss();
    });

    tv_cancel.setOnClickListener(v -> {
      dialog.dismiss();
    });
  }

}
