/*
 * Wires RewritePositionChooseAdapter.MyViewHolder's tvPositionName field to the TextView with id
 * tv_position_name in the row view, and nulls the field on unbind. The holder's constructor calls
 * ButterKnife.bind, which creates this binding.
 */
package com.evlaro.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class RewritePositionChooseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RewritePositionChooseAdapter.MyViewHolder target;

  @UiThread
  public RewritePositionChooseAdapter$MyViewHolder_ViewBinding(
      RewritePositionChooseAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails at once with the quoted field name if the row lacks this id or the view is not a
    // TextView.
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewritePositionChooseAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositionName = null;
  }
}
