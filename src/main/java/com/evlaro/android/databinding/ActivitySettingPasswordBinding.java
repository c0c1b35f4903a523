/*
 * Holds fixed references to the eleven named views of the activity_setting_password layout: two
 * checkboxes, three text inputs, a circular image, a plain image and four text views. A caller
 * gets an instance in one of two ways. The static inflate methods build the view tree from the
 * layout, and bind attaches to a root that is already inflated. Each route ends in ViewDataBinding
 * with R.layout.activity_setting_password, and a subclass supplies the real views through the
 * protected constructor.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public abstract class ActivitySettingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPasswordNew;

  @NonNull
  public final CheckBox cbPasswordNewAgain;

  @NonNull
  public final EditText etIdentifyCode;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvIdentifyCode;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes views in
   * that same order. Swapping two arguments of the same type, such as the three EditTexts, would
   * still compile but would wire the wrong views. _localFieldCount goes to the superclass as the
   * number of observed fields.
   */
  protected ActivitySettingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbPasswordNew, CheckBox cbPasswordNewAgain, EditText etIdentifyCode,
      EditText etPasswordAgain, EditText etPasswordNew, CircleImageView ivHead, ImageView ivSex,
      TextView tvAccount, TextView tvCommit, TextView tvIdentifyCode, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPasswordNew = cbPasswordNew;
    this.cbPasswordNewAgain = cbPasswordNewAgain;
    this.etIdentifyCode = etIdentifyCode;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvAccount = tvAccount;
    this.tvCommit = tvCommit;
    this.tvIdentifyCode = tvIdentifyCode;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for the whole process. With attachToRoot true, the
    // inflated tree is added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent layout parameters and is not attached. The
    // caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, null, false, component);
  }

  public static ActivitySettingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id through ViewDataBinding's static bind, then narrows the
    // result to this class. The view should be the root of this layout.
    return (ActivitySettingPasswordBinding)bind(component, view, R.layout.activity_setting_password);
  }
}
