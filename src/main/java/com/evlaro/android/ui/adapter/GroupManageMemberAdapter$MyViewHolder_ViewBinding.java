/*
 * Binds the four views of a GroupManageMemberAdapter.MyViewHolder by resource id and clears them
 * on unbind. findRequiredViewAsType throws, naming the field, when an id is missing or the view
 * has the wrong type. Binding therefore fails when the holder is created rather than later when a
 * view is used.
 */
package com.evlaro.android.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupManageMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GroupManageMemberAdapter.MyViewHolder target;

  public GroupManageMemberAdapter$MyViewHolder_ViewBinding(GroupManageMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivGroupAddManagerHead = Utils.findRequiredViewAsType(source, R.id.iv_group_add_manager_head, "field 'ivGroupAddManagerHead'", CircleImageView.class);
    target.groupAddManagerHeadLayout = Utils.findRequiredViewAsType(source, R.id.group_add_manager_head_layout, "field 'groupAddManagerHeadLayout'", FrameLayout.class);
    target.tvGroupAddManagerName = Utils.findRequiredViewAsType(source, R.id.tv_group_add_manager_name, "field 'tvGroupAddManagerName'", TextView.class);
    target.tvGroupManagerDel = Utils.findRequiredViewAsType(source, R.id.tv_group_manager_del, "field 'tvGroupManagerDel'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupManageMemberAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views after unbind.
    target.ivGroupAddManagerHead = null;
    target.groupAddManagerHeadLayout = null;
    target.tvGroupAddManagerName = null;
    target.tvGroupManagerDel = null;
  }
}
