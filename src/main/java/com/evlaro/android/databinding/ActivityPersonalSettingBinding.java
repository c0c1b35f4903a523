/*
 * Holds typed references to the views of the personal settings layout. It also provides static
 * factories that either inflate activity_personal_setting or attach to a view already inflated
 * from it. Every factory ends in the ViewDataBinding helpers inflateInternal or bind, and passes
 * this layout id so the library can pick the concrete subclass. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate. The subclass constructor sets the
 * final fields once, so they stay fixed for the binding's life.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPersonalSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * The three line* fields are typed only as View, since nothing beyond a plain View is needed
   * from them.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final View lineBirthday;

  @NonNull
  public final View lineGender;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout userBirthdayLl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are
   * assigned in parameter order, so a subclass must pass its casts in exactly this order, or a
   * field ends up holding the wrong view.
   */
  protected ActivityPersonalSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout genderLl, CircleImageView ivHead, View lineAddress,
      View lineBirthday, View lineGender, LinearLayout llAddress, LinearLayout llHead,
      TextView tvAddress, TextView tvBankName, TextView tvBankNo, TextView tvCompanyName,
      TextView tvCompanyTitle, TextView tvEmail, TextView tvGender, TextView tvPhoneNumber,
      TextView tvUserBirthday, TextView tvUserName, LinearLayout userBirthdayLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderLl = genderLl;
    this.ivHead = ivHead;
    this.lineAddress = lineAddress;
    this.lineBirthday = lineBirthday;
    this.lineGender = lineGender;
    this.llAddress = llAddress;
    this.llHead = llHead;
    this.tvAddress = tvAddress;
    this.tvBankName = tvBankName;
    this.tvBankNo = tvBankNo;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserName = tvUserName;
    this.userBirthdayLl = userBirthdayLl;
  }

  /**
   * Inflates the layout under root. If attachToRoot is false, root only supplies layout parameters
   * and the new view is not added to it.
   */
  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed through unchanged. The annotation steers callers
   * to the overloads without a component.
   */
  @Deprecated
  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which always inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the new root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityPersonalSettingBinding>inflateInternal(inflater, R.layout.activity_personal_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityPersonalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id. The cast relies on the view having been
    // inflated from activity_personal_setting.
    return (ActivityPersonalSettingBinding)bind(component, view, R.layout.activity_personal_setting);
  }
}
