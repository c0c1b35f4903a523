/*
 * Gives typed access to the views of the group notice detail layout. The title bar holds a
 * RelativeLayout, a back image, a title and a complete text. The notice header shows a round
 * avatar, a name and a time. Below it sit a notice EditText and a LinearLayout containing a count
 * text. Inflate overloads build the tree from R.layout.activity_group_notice_detail via
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing tree. Overloads lacking a
 * component delegate with DataBindingUtil.getDefaultComponent(). The class holds no data of its
 * own; callers fill the text views and read the edit field directly.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityGroupNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGroupNoticeEdit;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that view
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final CircleImageView ivGroupNoticeHead;

  @NonNull
  public final LinearLayout llNoticeCountLayout;

  @NonNull
  public final RelativeLayout rlGroupNoticeTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGroupNoticeName;

  @NonNull
  public final TextView tvGroupNoticeTime;

  @NonNull
  public final TextView tvNoticeCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass passes views by position. The four TextView parameters share a type, so
   * reordering them would bind tvComplete, tvGroupNoticeName, tvGroupNoticeTime or tvNoticeCount
   * to the wrong view without any error.
   */
  protected ActivityGroupNoticeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etGroupNoticeEdit, ImageView ivBack,
      CircleImageView ivGroupNoticeHead, LinearLayout llNoticeCountLayout,
      RelativeLayout rlGroupNoticeTitle, TextView tvComplete, TextView tvGroupNoticeName,
      TextView tvGroupNoticeTime, TextView tvNoticeCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupNoticeEdit = etGroupNoticeEdit;
    this.ivBack = ivBack;
    this.ivGroupNoticeHead = ivGroupNoticeHead;
    this.llNoticeCountLayout = llNoticeCountLayout;
    this.rlGroupNoticeTitle = rlGroupNoticeTitle;
    this.tvComplete = tvComplete;
    this.tvGroupNoticeName = tvGroupNoticeName;
    this.tvGroupNoticeTime = tvGroupNoticeTime;
    this.tvNoticeCount = tvNoticeCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the tree to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_notice_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding that matches this layout id.
    return ViewDataBinding.<ActivityGroupNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_group_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which suits an activity that passes getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_group_notice_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent layout parameters are applied, because root is null and attach is false.
    return ViewDataBinding.<ActivityGroupNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_group_notice_detail, null, false, component);
  }

  public static ActivityGroupNoticeDetailBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupNoticeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id makes the base bind return this layout's binding, which the cast
    // relies on.
    return (ActivityGroupNoticeDetailBinding)bind(component, view, R.layout.activity_group_notice_detail);
  }
}
