/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of fragment_course_comment. The
 * binding is created either by inflating that layout or by binding an existing view. Every inflate
 * path ends in ViewDataBinding.inflateInternal with R.layout.fragment_course_comment. The shorter
 * overloads only fill in DataBindingUtil's default component, and bind(View) does the same before
 * delegating.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * _localFieldCount is passed unchanged to the parent, which sizes its table of observed fields
   * from it.
   */
  protected FragmentCourseCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, it comes back
    // detached while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseCommentBinding>inflateInternal(inflater, R.layout.fragment_course_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parented form called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCourseCommentBinding>inflateInternal(inflater, R.layout.fragment_course_comment, null, false, component);
  }

  public static FragmentCourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this class.
    return (FragmentCourseCommentBinding)bind(component, view, R.layout.fragment_course_comment);
  }
}
