/*
 * Declares the view handles of the advert layout and the static ways to obtain them. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal with
 * R.layout.activity_advert, and the bind overloads wrap a view already inflated from that layout.
 * Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so both paths meet in the same library calls. A subclass
 * supplies the views through the protected constructor.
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

import com.evlaro.android.R;

public abstract class ActivityAdvertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final LinearLayout llCelebrate;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAnniversary;

  /**
   * Takes the views in field order, which need not be their order in the layout, so a subclass
   * reorders its mapped array slots to match. _localFieldCount tells the superclass how many
   * observable fields to track.
   */
  protected ActivityAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvert, LinearLayout llCelebrate, RelativeLayout rlSkip, TextView tvContent,
      TextView tvTime, TextView tvTitle, View viewAnniversary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvert = ivAdvert;
    this.llCelebrate = llCelebrate;
    this.rlSkip = rlSkip;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewAnniversary = viewAnniversary;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertBinding>inflateInternal(inflater, R.layout.activity_advert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root gets no layout params
    // from a parent and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityAdvertBinding>inflateInternal(inflater, R.layout.activity_advert, null, false, component);
  }

  public static ActivityAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so only a view inflated from activity_advert can be
    // bound here.
    return (ActivityAdvertBinding)bind(component, view, R.layout.activity_advert);
  }
}
