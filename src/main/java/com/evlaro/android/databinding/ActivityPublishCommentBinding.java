/*
 * Gives typed access to the ten views of activity_publish_comment as final fields: course name,
 * lecture and description texts, a RatingBar, an EditText with a count text, the course container,
 * a back ImageView, and save and title texts. The inflate overloads build the tree from the
 * layout, and the bind overloads wrap a view already inflated from it. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the component forms, which call ViewDataBinding with
 * R.layout.activity_publish_comment.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityPublishCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView classEvaluateDesc;

  @NonNull
  public final EditText classEvaluateEdit;

  @NonNull
  public final RatingBar classEvaluateRating;

  @NonNull
  public final TextView classLecture;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass the ten views in exactly this order. Six of them are TextViews
   * (classEvaluateDesc, classLecture, className, countTv, tvSave and tvTitle), so a misordered
   * argument would still compile but would bind the wrong text.
   */
  protected ActivityPublishCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView classEvaluateDesc, EditText classEvaluateEdit,
      RatingBar classEvaluateRating, TextView classLecture, TextView className, TextView countTv,
      LinearLayout courseLayout, ImageView ivBack, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classEvaluateDesc = classEvaluateDesc;
    this.classEvaluateEdit = classEvaluateEdit;
    this.classEvaluateRating = classEvaluateRating;
    this.classLecture = classLecture;
    this.className = className;
    this.countTv = countTv;
    this.courseLayout = courseLayout;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the tree is not added to root, and root only sets its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishCommentBinding>inflateInternal(inflater, R.layout.activity_publish_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached tree, which the caller must place into a
    // container.
    return ViewDataBinding.<ActivityPublishCommentBinding>inflateInternal(inflater, R.layout.activity_publish_comment, null, false, component);
  }

  public static ActivityPublishCommentBinding bind(@NonNull View view) {
    // Wraps an already inflated view by using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding to build, so the cast holds only for a view
    // inflated from activity_publish_comment.
    return (ActivityPublishCommentBinding)bind(component, view, R.layout.activity_publish_comment);
  }
}
