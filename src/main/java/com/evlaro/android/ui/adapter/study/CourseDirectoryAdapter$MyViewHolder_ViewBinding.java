/*
 * Wires the five view fields of CourseDirectoryAdapter's MyViewHolder to widgets in the directory
 * row when the holder calls ButterKnife.bind, and clears them again in unbind.
 */
package com.evlaro.android.ui.adapter.study;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaro.android.R;

public class CourseDirectoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseDirectoryAdapter.MyViewHolder target;

  /**
   * Every id has to exist in the row layout with the named widget class, or the lookup throws with
   * the quoted field name.
   */
  public CourseDirectoryAdapter$MyViewHolder_ViewBinding(CourseDirectoryAdapter.MyViewHolder target,
                                                          View source) {
    this.target = target;

    target.courseTypeTv = Utils.findRequiredViewAsType(source, R.id.catalogue_course_type, "field 'courseTypeTv'", TextView.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.catalogue_course_name, "field 'courseNameTv'", TextView.class);
    // The play-state indicator is a CheckBox, which onBindViewHolder checks and hides per item.
    target.coursePlayStatusCb = Utils.findRequiredViewAsType(source, R.id.catalogue_course_cb, "field 'coursePlayStatusCb'", CheckBox.class);
    target.courseStatusTv = Utils.findRequiredViewAsType(source, R.id.catalogue_course_status, "field 'courseStatusTv'", TextView.class);
    target.courseStatusTwoTv = Utils.findRequiredViewAsType(source, R.id.catalogue_course_status_two, "field 'courseStatusTwoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDirectoryAdapter.MyViewHolder target = this.target;
    // Unbinding twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTypeTv = null;
    target.courseNameTv = null;
    target.coursePlayStatusCb = null;
    target.courseStatusTv = null;
    target.courseStatusTwoTv = null;
  }
}
