/*
 * Holds the two views of the activity_question_rank layout, a RecyclerView and a TextView, and
 * provides static factories to inflate that layout or to attach to an existing view. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variants. Those variants pass R.layout.activity_question_rank to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ActivityQuestionRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvRankConfirm;

  protected ActivityQuestionRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView tvRankConfirm) {
    // The views are stored as given; a subclass must supply them in this parameter order,
    // recyclerview first and then tvRankConfirm.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvRankConfirm = tvRankConfirm;
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityQuestionRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionRankBinding>inflateInternal(inflater, R.layout.activity_question_rank, null, false, component);
  }

  @NonNull
  public static ActivityQuestionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root; otherwise a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQuestionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionRankBinding>inflateInternal(inflater, R.layout.activity_question_rank, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from activity_question_rank rather than inflating again.
   */
  public static ActivityQuestionRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityQuestionRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the concrete class for the layout id, and the result is cast back to
    // this abstract type.
    return (ActivityQuestionRankBinding)bind(component, view, R.layout.activity_question_rank);
  }
}
