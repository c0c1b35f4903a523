/*
 * Fills the view fields of an OrganizationChooseSearchAdapter row holder from its item view, and
 * clears them again. The constructor looks up each id in source and casts it to the field's type.
 * If a view is missing or has the wrong type, the lookup fails and names the field. unbind sets
 * every field back to null and may run only once for each binding.
 */
package com.evlaro.android.ui.adapter.organization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrganizationChooseSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a later call can tell the bindings are
   * already cleared.
   */
  private OrganizationChooseSearchAdapter.MyViewHolder target;

  public OrganizationChooseSearchAdapter$MyViewHolder_ViewBinding(OrganizationChooseSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // from source or the view is another class, so the layout ids must stay in step with these.
    target.checkboxDepartment = Utils.findRequiredViewAsType(source, R.id.checkbox_department, "field 'checkboxDepartment'", CheckBox.class);
    target.ivHeadDepartment = Utils.findRequiredViewAsType(source, R.id.iv_head_department, "field 'ivHeadDepartment'", CircleImageView.class);
    target.tvNameDepartment = Utils.findRequiredViewAsType(source, R.id.tv_name_department, "field 'tvNameDepartment'", TextView.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.checkboxMember = Utils.findRequiredViewAsType(source, R.id.checkbox_member, "field 'checkboxMember'", CheckBox.class);
    target.ivHeadMember = Utils.findRequiredViewAsType(source, R.id.iv_head_member, "field 'ivHeadMember'", CircleImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.llItemContainer, "field 'llItemContainer'", LinearLayout.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationChooseSearchAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a double clear does not pass
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxDepartment = null;
    target.ivHeadDepartment = null;
    target.tvNameDepartment = null;
    target.llDepartment = null;
    target.checkboxMember = null;
    target.ivHeadMember = null;
    target.tvItemName = null;
    target.tvWorkNumber = null;
    target.llItemContainer = null;
    target.llMember = null;
  }
}
