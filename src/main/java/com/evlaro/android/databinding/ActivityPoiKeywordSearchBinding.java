/*
 * Gives typed access to the views of activity_poi_keyword_search: a keyword EditText, a no-data
 * ImageView and a RecyclerView, each held in a final, non-null field. The inflate overloads create
 * a new tree from the layout, and the bind overloads wrap a view that already exists. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its counterpart,
 * which calls ViewDataBinding with R.layout.activity_poi_keyword_search.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityPoiKeywordSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView myRecycleView;

  /**
   * A subclass supplies the three views in this order after mapping the tree; _localFieldCount
   * sets how many observable fields the base class tracks.
   */
  protected ActivityPoiKeywordSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etKeyword, ImageView ivNoData, RecyclerView myRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivNoData = ivNoData;
    this.myRecycleView = myRecycleView;
  }

  @NonNull
  public static ActivityPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the tree is not added to root, and root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoiKeywordSearchBinding>inflateInternal(inflater, R.layout.activity_poi_keyword_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoiKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false build a detached tree, which the caller must attach to a container
    // itself.
    return ViewDataBinding.<ActivityPoiKeywordSearchBinding>inflateInternal(inflater, R.layout.activity_poi_keyword_search, null, false, component);
  }

  public static ActivityPoiKeywordSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoiKeywordSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_poi_keyword_search, since that layout
    // id decides which binding is built.
    return (ActivityPoiKeywordSearchBinding)bind(component, view, R.layout.activity_poi_keyword_search);
  }
}
