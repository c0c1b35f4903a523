/*
 * Fills the view fields of an OrganizationDepartmentOrMemberPopupAdapter row holder, and clears
 * them again. The fields cover a logo, a name and a remove control for each of the department,
 * member and position groups, plus each group's container. The constructor looks up each id in
 * source and fails, naming the field, if a view is missing or of another type. unbind sets all
 * thirteen fields to null and may run only once.
 */
package com.evlaro.android.ui.adapter.organization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrganizationDepartmentOrMemberPopupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a repeated call is detected.
   */
  private OrganizationDepartmentOrMemberPopupAdapter.MyViewHolder target;

  public OrganizationDepartmentOrMemberPopupAdapter$MyViewHolder_ViewBinding(OrganizationDepartmentOrMemberPopupAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not that class, so the logo ids must refer to CircleImageView widgets in the layout.
    target.ivDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'ivDepartmentLogo'", CircleImageView.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
    target.tvRemoveDepartment = Utils.findRequiredViewAsType(source, R.id.tv_remove_department, "field 'tvRemoveDepartment'", TextView.class);
    target.llItemDepartment = Utils.findRequiredViewAsType(source, R.id.ll_item_department, "field 'llItemDepartment'", LinearLayout.class);
    target.ivMemberLogo = Utils.findRequiredViewAsType(source, R.id.iv_member_logo, "field 'ivMemberLogo'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPosition = Utils.findRequiredViewAsType(source, R.id.tv_member_position, "field 'tvMemberPosition'", TextView.class);
    target.tvRemoveMember = Utils.findRequiredViewAsType(source, R.id.tv_remove_member, "field 'tvRemoveMember'", TextView.class);
    target.llItemMember = Utils.findRequiredViewAsType(source, R.id.ll_item_member, "field 'llItemMember'", LinearLayout.class);
    target.ivPositionLogo = Utils.findRequiredViewAsType(source, R.id.iv_position_logo, "field 'ivPositionLogo'", CircleImageView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    target.tvRemovePosition = Utils.findRequiredViewAsType(source, R.id.tv_remove_position, "field 'tvRemovePosition'", TextView.class);
    target.llItemPosition = Utils.findRequiredViewAsType(source, R.id.ll_item_position, "field 'llItemPosition'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationDepartmentOrMemberPopupAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDepartmentLogo = null;
    target.tvDepartmentName = null;
    target.tvRemoveDepartment = null;
    target.llItemDepartment = null;
    target.ivMemberLogo = null;
    target.tvMemberName = null;
    target.tvMemberPosition = null;
    target.tvRemoveMember = null;
    target.llItemMember = null;
    target.ivPositionLogo = null;
    target.tvPositionName = null;
    target.tvRemovePosition = null;
    target.llItemPosition = null;
  }
}
