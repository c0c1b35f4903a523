/*
 * Gives typed access to the views of activity_create_position: a save Button, six EditText fields
 * numbered one to six and an ImageView. It also supplies static factories that inflate that layout
 * or bind an existing view. Overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or the base bind, so the runtime chooses the concrete subclass
 * that does the field assignments. The six EditTexts are separate fields rather than a collection,
 * so code that walks them must name each one.
 */
package com.evlaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaro.android.R;

public abstract class ActivityCreatePositionBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etPosition1;

  @NonNull
  public final EditText etPosition2;

  @NonNull
  public final EditText etPosition3;

  @NonNull
  public final EditText etPosition4;

  @NonNull
  public final EditText etPosition5;

  @NonNull
  public final EditText etPosition6;

  @NonNull
  public final ImageView ivAddMorePosition;

  /**
   * This parameter order fixes which array slot the subclass passes to each field. Six parameters
   * share the EditText type, so reordering them would swap views with no compile error.
   */
  protected ActivityCreatePositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSave, EditText etPosition1, EditText etPosition2,
      EditText etPosition3, EditText etPosition4, EditText etPosition5, EditText etPosition6,
      ImageView ivAddMorePosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etPosition1 = etPosition1;
    this.etPosition2 = etPosition2;
    this.etPosition3 = etPosition3;
    this.etPosition4 = etPosition4;
    this.etPosition5 = etPosition5;
    this.etPosition6 = etPosition6;
    this.ivAddMorePosition = ivAddMorePosition;
  }

  @NonNull
  public static ActivityCreatePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The attach flag is passed through unchanged, so true adds the inflated root to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePositionBinding>inflateInternal(inflater, R.layout.activity_create_position, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and a false flag, the root comes back unattached and its declared layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityCreatePositionBinding>inflateInternal(inflater, R.layout.activity_create_position, null, false, component);
  }

  public static ActivityCreatePositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this layout's binding type. The fixed layout id tells the runtime
    // which binding to build for view.
    return (ActivityCreatePositionBinding)bind(component, view, R.layout.activity_create_position);
  }
}
