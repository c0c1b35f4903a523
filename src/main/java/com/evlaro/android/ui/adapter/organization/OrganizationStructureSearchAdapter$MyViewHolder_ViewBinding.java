/*
 * Wires the search-result row views into the holder: the constructor finds each required view by
 * id in the inflated row and assigns it to the matching holder field, and unbind sets those fields
 * back to null so the holder stops referencing the views.
 */
package com.evlaro.android.ui.adapter.organization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrganizationStructureSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrganizationStructureSearchAdapter.MyViewHolder target;

  public OrganizationStructureSearchAdapter$MyViewHolder_ViewBinding(
      OrganizationStructureSearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view is not of the given class.
    target.ivHeadMember = Utils.findRequiredViewAsType(source, R.id.iv_head_member, "field 'ivHeadMember'", CircleImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.llItemContainer, "field 'llItemContainer'", LinearLayout.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationStructureSearchAdapter.MyViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadMember = null;
    target.tvItemName = null;
    target.tvWorkNumber = null;
    target.llItemContainer = null;
    target.llMember = null;
  }
}
