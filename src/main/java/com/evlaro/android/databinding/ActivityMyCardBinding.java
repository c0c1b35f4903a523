/*
 * Holds typed references to the nine child views of the activity_my_card layout, among them a
 * CardView and a CircleImageView from the de.hdodenhof library. The inflate overloads build a new
 * tree from that layout, while bind wraps an existing one; the public overloads supply
 * DataBindingUtil's default component and delegate to deprecated overloads that take it as a
 * parameter.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMyCardBinding extends ViewDataBinding {
  public final CardView cvLogo;

  public final CircleImageView ivHead;

  public final ImageView ivLogo;

  public final ImageView ivQrcodeImage;

  public final ImageView ivSex;

  public final LinearLayout llCard;

  public final TextView tvCompany;

  public final TextView tvSave;

  public final TextView tvUserName;

  /**
   * The base constructor runs first with the component, root view and observed-field count, then
   * each view reference is stored once.
   */
  protected ActivityMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLogo, CircleImageView ivHead, ImageView ivLogo, ImageView ivQrcodeImage,
      ImageView ivSex, LinearLayout llCard, TextView tvCompany, TextView tvSave,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLogo = cvLogo;
    this.ivHead = ivHead;
    this.ivLogo = ivLogo;
    this.ivQrcodeImage = ivQrcodeImage;
    this.ivSex = ivSex;
    this.llCard = llCard;
    this.tvCompany = tvCompany;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
  }

  public static ActivityMyCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root only lends layout params unless attachToRoot is true, in which case the new
    // tree is added under it.
    return ViewDataBinding.<ActivityMyCardBinding>inflateInternal(inflater, R.layout.activity_my_card, root, attachToRoot, component);
  }

  public static ActivityMyCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, leaving the tree detached for the caller to place.
    return ViewDataBinding.<ActivityMyCardBinding>inflateInternal(inflater, R.layout.activity_my_card, null, false, component);
  }

  public static ActivityMyCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCardBinding bind(View view, Object component) {
    // The cast is needed because ViewDataBinding returns its base type for the activity_my_card
    // layout id.
    return (ActivityMyCardBinding)bind(component, view, R.layout.activity_my_card);
  }
}
