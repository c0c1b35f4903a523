/*
 * Binds the person scale row's text view with ButterKnife. The constructor looks up the required
 * view by id and assigns it to the holder. unbind clears that field and throws if it is called a
 * second time.
 */
package com.evlaro.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class PersonScaleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PersonScaleAdapter.MyViewHolder target;

  public PersonScaleAdapter$MyViewHolder_ViewBinding(PersonScaleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPersonnelScaleContent = Utils.findRequiredViewAsType(source, R.id.tv_personnel_scale_content, "field 'tvPersonnelScaleContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonScaleAdapter.MyViewHolder target = this.target;
    // Clearing target on the first call is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonnelScaleContent = null;
  }
}
