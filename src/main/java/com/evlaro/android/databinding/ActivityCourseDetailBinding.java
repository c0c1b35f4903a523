/*
 * Binds the activity_course_detail layout and exposes twelve of its views as final fields. Among
 * them are a header with back button and title, a StandardGSYVideoPlayer with a cover image, and a
 * TabLayout paired with a ViewPager. There are also views for study documents, joining study and
 * evaluation. The protected constructor stores views a subclass has already located and cast.
 * Instances come only from the static inflate and bind overloads: the current ones add
 * DataBindingUtil's default component, and the deprecated ones give the layout id to
 * ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  /**
   * All twelve fields are final and marked non-null, so the layout must contain each view. Keep
   * the field set and the constructor parameters in step with the layout.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEvaluate;

  @NonNull
  public final LinearLayout llJoinStudyLayout;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The tab strip and viewPager are separate fields. Linking them, for example with
   * setupWithViewPager, is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvJoinStudy;

  @NonNull
  public final TextView tvStudyDoc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The player view from the GSYVideoPlayer library. This binding only holds the reference, and it
   * sets up no playback and no lifecycle handling.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCover, ImageView ivEvaluate,
      LinearLayout llJoinStudyLayout, RelativeLayout rlCover, RelativeLayout rlTitle,
      TabLayout tabLayout, TextView tvJoinStudy, TextView tvStudyDoc, TextView tvTitle,
      StandardGSYVideoPlayer videoPlayer, ViewPager viewPager) {
    // A subclass passes 0 here, so the base class watches no observable objects for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivEvaluate = ivEvaluate;
    this.llJoinStudyLayout = llJoinStudyLayout;
    this.rlCover = rlCover;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvJoinStudy = tvJoinStudy;
    this.tvStudyDoc = tvStudyDoc;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when DataBindingUtil.setDefaultComponent was never called.
    // With attachToRoot true, the views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes stay unapplied until the caller attaches the
    // returned root.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_course_detail tree. The binding that the
    // ViewDataBinding lookup returns is cast to this class.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
