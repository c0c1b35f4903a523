/*
 * Binds the activity_course_search layout and holds as final fields a search EditText, an
 * empty-state image, a RecyclerView, a cancel TextView and a SmartRefreshLayout. A subclass finds
 * these views and passes them to the protected constructor, which only assigns them. Callers get
 * an instance through the inflate overloads or by wrapping an inflated root with bind. The current
 * overloads supply DataBindingUtil's default component, and the deprecated ones hand the layout id
 * to ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCourseSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView searchCancel;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library. This binding stores the
   * reference and sets no refresh or load-more listeners.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  protected ActivityCourseSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivEmpty, RecyclerView recyclerview,
      TextView searchCancel, SmartRefreshLayout smartRefreshLayout) {
    // Every field below is final and marked non-null, so the layout must contain all five views.
    // Each one is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.recyclerview = recyclerview;
    this.searchCancel = searchCancel;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set earlier. With
    // attachToRoot true, the views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library create the concrete binding for activity_course_search, and
    // the result is typed through the generic parameter.
    return ViewDataBinding.<ActivityCourseSearchBinding>inflateInternal(inflater, R.layout.activity_course_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and its layout_ attributes wait
    // until it is attached.
    return ViewDataBinding.<ActivityCourseSearchBinding>inflateInternal(inflater, R.layout.activity_course_search, null, false, component);
  }

  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_course_search tree. The binding that the lookup
    // returns is cast to this class.
    return (ActivityCourseSearchBinding)bind(component, view, R.layout.activity_course_search);
  }
}
