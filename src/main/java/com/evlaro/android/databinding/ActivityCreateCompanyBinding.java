/*
 * Binds the activity_create_company layout and holds sixteen of its views as final fields. These
 * include a team-name EditText, area, industry and scale rows each with an icon and text,
 * review-status and fail-reason views, commit and exit texts, a title, and a plain View. The
 * protected constructor only stores views that a subclass has found and cast. Instances come from
 * the static inflate overloads or from bind on an existing root. The non-deprecated overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityCreateCompanyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReviewStatus;

  @NonNull
  public final ImageView ivTeamArea;

  @NonNull
  public final ImageView ivTeamIndustry;

  @NonNull
  public final ImageView ivTeamScale;

  /**
   * Typed as a plain View and not a widget subclass, so only base View operations are available on
   * it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Kept as a separate field from tvFailReason, so callers can show or hide the whole row, or only
   * change its text.
   */
  @NonNull
  public final LinearLayout llFailReason;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTeamArea;

  @NonNull
  public final TextView tvTeamIndustry;

  @NonNull
  public final TextView tvTeamScale;

  @NonNull
  public final TextView tvTitle;

  protected ActivityCreateCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTeamName, ImageView ivBack, ImageView ivReviewStatus,
      ImageView ivTeamArea, ImageView ivTeamIndustry, ImageView ivTeamScale, View line,
      LinearLayout llFailReason, TextView tvCommit, TextView tvExit, TextView tvFailReason,
      TextView tvRemark, TextView tvTeamArea, TextView tvTeamIndustry, TextView tvTeamScale,
      TextView tvTitle) {
    // The local field count passed on says how many observable objects the base class tracks. The
    // sixteen assignments that follow match the parameters one to one, so adding a view means
    // changing both the parameter list and these lines.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTeamName = etTeamName;
    this.ivBack = ivBack;
    this.ivReviewStatus = ivReviewStatus;
    this.ivTeamArea = ivTeamArea;
    this.ivTeamIndustry = ivTeamIndustry;
    this.ivTeamScale = ivTeamScale;
    this.line = line;
    this.llFailReason = llFailReason;
    this.tvCommit = tvCommit;
    this.tvExit = tvExit;
    this.tvFailReason = tvFailReason;
    this.tvRemark = tvRemark;
    this.tvTeamArea = tvTeamArea;
    this.tvTeamIndustry = tvTeamIndustry;
    this.tvTeamScale = tvTeamScale;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null. With attachToRoot true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding the library builds. The generic cast sets the
    // return type.
    return ViewDataBinding.<ActivityCreateCompanyBinding>inflateInternal(inflater, R.layout.activity_create_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is returned detached. Its layout_ attributes apply only
    // once the caller attaches it.
    return ViewDataBinding.<ActivityCreateCompanyBinding>inflateInternal(inflater, R.layout.activity_create_company, null, false, component);
  }

  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View view) {
    // Wraps an existing activity_create_company root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityCreateCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_create_company tree. The binding the lookup returns
    // is cast to this class.
    return (ActivityCreateCompanyBinding)bind(component, view, R.layout.activity_create_company);
  }
}
