/*
 * Typed handle for the activity_alter_password layout. Its final fields hold three password text
 * boxes, a check box for each, an avatar image, a second image, name and account text, and a
 * commit button. The inflate overloads create the view tree, and the bind overloads wrap one that
 * already exists. Each goes through ViewDataBinding, which returns the generated subclass that
 * fills every field via the protected constructor.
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

public abstract class ActivityAlterPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPasswordNew;

  @NonNull
  public final CheckBox cbPasswordNewAgain;

  @NonNull
  public final CheckBox cbPasswordOld;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordOld;

  /**
   * Typed as the library's CircleImageView rather than plain ImageView, so callers get that
   * subclass's API.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow alphabetical field order, and the subclass supplies each one from its slot
   * in the bindings array.
   */
  protected ActivityAlterPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbPasswordNew, CheckBox cbPasswordNewAgain,
      CheckBox cbPasswordOld, EditText etPasswordAgain, EditText etPasswordNew, EditText etPasswordOld,
      CircleImageView ivHead, ImageView ivSex, TextView tvAccount, TextView tvCommit,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPasswordNew = cbPasswordNew;
    this.cbPasswordNewAgain = cbPasswordNewAgain;
    this.cbPasswordOld = cbPasswordOld;
    this.etPasswordAgain = etPasswordAgain;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOld = etPasswordOld;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.tvAccount = tvAccount;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the tree is added to
    // root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which generated binding DataBindingUtil builds, and it must name
    // activity_alter_password for the cast to hold.
    return ViewDataBinding.<ActivityAlterPasswordBinding>inflateInternal(inflater, R.layout.activity_alter_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and must be added to a window or view by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterPasswordBinding>inflateInternal(inflater, R.layout.activity_alter_password, null, false, component);
  }

  public static ActivityAlterPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result, so the view should be
    // the root of an activity_alter_password tree.
    return (ActivityAlterPasswordBinding)bind(component, view, R.layout.activity_alter_password);
  }
}
