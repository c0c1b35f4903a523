/*
 * Declares the typed handle for the activity_alert_report layout: one final field for each view
 * the layout names, from the title bar and map card to the event-type lists, the picture list, the
 * text box and the report button. The static inflate overloads build the view tree, and the bind
 * overloads wrap a tree that already exists. Both routes end in ViewDataBinding, which returns a
 * concrete subclass that fills every field once through the protected constructor. Callers read
 * the fields after inflate or bind returns, and the class holds no data variables of its own.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public abstract class ActivityAlertReportBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText etPublishText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWhy;

  @NonNull
  public final ImageView ivWhyEvent;

  @NonNull
  public final LinearLayout llAlertType;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * MapView from the Tencent map SDK. The binding only stores the reference and makes no calls on
   * it, so the host must drive the map itself.
   */
  @NonNull
  public final MapView mMapViewTencent;

  @NonNull
  public final RecyclerView recyclerviewPicture;

  @NonNull
  public final RelativeLayout rvEditLayout;

  @NonNull
  public final RecyclerView rvEventChildTypeList;

  @NonNull
  public final RecyclerView rvEventTypeList;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEventPlace;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View rather than a specific widget, so only the View API is available through
   * this field.
   */
  @NonNull
  public final View vCoverView;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass must
   * cast each one to the declared type. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected ActivityAlertReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, EditText etPublishText, ImageView ivBack, ImageView ivWhy,
      ImageView ivWhyEvent, LinearLayout llAlertType, LinearLayout llHistory, MapView mMapViewTencent,
      RecyclerView recyclerviewPicture, RelativeLayout rvEditLayout,
      RecyclerView rvEventChildTypeList, RecyclerView rvEventTypeList, RelativeLayout rvTitle,
      NestedScrollView svContent, TextView tvAddress, TextView tvCount, TextView tvEventPlace,
      TextView tvNotice, TextView tvRefresh, TextView tvReport, TextView tvTitle, View vCoverView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.etPublishText = etPublishText;
    this.ivBack = ivBack;
    this.ivWhy = ivWhy;
    this.ivWhyEvent = ivWhyEvent;
    this.llAlertType = llAlertType;
    this.llHistory = llHistory;
    this.mMapViewTencent = mMapViewTencent;
    this.recyclerviewPicture = recyclerviewPicture;
    this.rvEditLayout = rvEditLayout;
    this.rvEventChildTypeList = rvEventChildTypeList;
    this.rvEventTypeList = rvEventTypeList;
    this.rvTitle = rvTitle;
    this.svContent = svContent;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvEventPlace = tvEventPlace;
    this.tvNotice = tvNotice;
    this.tvRefresh = tvRefresh;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
    this.vCoverView = vCoverView;
  }

  /**
   * Passes the app-wide default component from DataBindingUtil, which may be null. With
   * attachToRoot true the tree is added to root; with false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityAlertReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlertReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil chooses the generated binding from the layout id, so this id must be
    // activity_alert_report for the cast to the return type to hold.
    return ViewDataBinding.<ActivityAlertReportBinding>inflateInternal(inflater, R.layout.activity_alert_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add getRoot()
    // to a window or view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlertReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertReportBinding>inflateInternal(inflater, R.layout.activity_alert_report, null, false, component);
  }

  public static ActivityAlertReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result, so the view should be
    // the root of an activity_alert_report tree.
    return (ActivityAlertReportBinding)bind(component, view, R.layout.activity_alert_report);
  }
}
