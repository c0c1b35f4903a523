/*
 * Holds direct references to the twenty views of the activity_publish_work_circle layout and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart. That counterpart hands the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The abstract constructor only stores
 * the views it receives, so a subclass decides which found view ends up in which field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;

public abstract class ActivityPublishWorkCircleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLink;

  @NonNull
  public final CardView cvLinkPhoto;

  @NonNull
  public final EditText etPublishText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivLinkPhoto;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llLinkEdit;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlCurrentLocation;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvLinkType;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  protected ActivityPublishWorkCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvLink, CardView cvLinkPhoto, EditText etPublishText,
      ImageView ivBack, ImageView ivCloseVideo, ImageView ivCurrentLocation, ImageView ivLinkPhoto,
      ImageView ivPlayVideo, ImageView ivVideoThumbnail, LinearLayout llLink,
      LinearLayout llLinkEdit, LinearLayout llMedia, RecyclerView recyclerview,
      RelativeLayout rlCurrentLocation, RelativeLayout rlVideo, TextView tvCurrentLocation,
      TextView tvLinkTitle, TextView tvLinkType, TextView tvPublish, TextView tvTitle) {
    // The superclass gets the component, the root view and the number of observed local fields
    // before any view field is assigned; the views are only stored here, never looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLink = cvLink;
    this.cvLinkPhoto = cvLinkPhoto;
    this.etPublishText = etPublishText;
    this.ivBack = ivBack;
    this.ivCloseVideo = ivCloseVideo;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivLinkPhoto = ivLinkPhoto;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.llLink = llLink;
    this.llLinkEdit = llLinkEdit;
    this.llMedia = llMedia;
    this.recyclerview = recyclerview;
    this.rlCurrentLocation = rlCurrentLocation;
    this.rlVideo = rlVideo;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvLinkTitle = tvLinkTitle;
    this.tvLinkType = tvLinkType;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent: the chain ends in inflateInternal with a null parent and attachToRoot
   * false, so the caller must place the returned root view in a hierarchy itself.
   */
  @NonNull
  public static ActivityPublishWorkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's root element are not resolved against
    // any parent during inflation.
    return ViewDataBinding.<ActivityPublishWorkCircleBinding>inflateInternal(inflater, R.layout.activity_publish_work_circle, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated views are added to root; when false, a non-null root
   * only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ActivityPublishWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishWorkCircleBinding>inflateInternal(inflater, R.layout.activity_publish_work_circle, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_publish_work_circle instead of inflating
   * a new one.
   */
  public static ActivityPublishWorkCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPublishWorkCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the concrete binding class for this layout, and the
    // result is cast back to this abstract type.
    return (ActivityPublishWorkCircleBinding)bind(component, view, R.layout.activity_publish_work_circle);
  }
}
