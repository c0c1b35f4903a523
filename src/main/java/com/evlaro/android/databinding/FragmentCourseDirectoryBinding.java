/*
 * Binds the fragment_course_directory layout, exposing its RecyclerView and course progress
 * TextView as final fields. The static inflate methods create the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Each overload
 * without a component argument forwards DataBindingUtil's default component.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class FragmentCourseDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCourseProgress;

  /**
   * Stores the two views after the parent records the root and component. Both fields are final,
   * so this is their only assignment.
   */
  protected FragmentCourseDirectoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView tvCourseProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvCourseProgress = tvCourseProgress;
  }

  @NonNull
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default component, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseDirectoryBinding>inflateInternal(inflater, R.layout.fragment_course_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parented form called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentCourseDirectoryBinding>inflateInternal(inflater, R.layout.fragment_course_directory, null, false, component);
  }

  public static FragmentCourseDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id to this class.
    return (FragmentCourseDirectoryBinding)bind(component, view, R.layout.fragment_course_directory);
  }
}
