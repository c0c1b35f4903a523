/*
 * Inflates a layout holding an office name and a distance label. setData fills both, turning a raw
 * distance into text in metres or kilometres.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;

public class OfficeLocationView extends LinearLayout {

  String office;
  String distance;

  TextView tvOffice;
  TextView tvDistance;

  public OfficeLocationView(Context context) {
    super(context);
    init(context);
  }

  public OfficeLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public OfficeLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_office_location, this);
    tvOffice = findViewById(R.id.view_office_location);
    tvDistance = findViewById(R.id.view_office_distance);
  }

  public void setData(String office, String distance, String effectNum) {
    this.office = office;
    this.distance = distance;
    tvOffice.setText(office);
    // Both strings must be decimal integers or parseInt throws NumberFormatException; effectNum is
    // subtracted before formatting, and a negative result is shown as 0.0m.
    int dis = Integer.parseInt(distance) - Integer.parseInt(effectNum);
    if(dis < 0) {
      tvDistance.setText("距我0.0m");
    } else if(dis < 1000) {
      tvDistance.setText("距我" + dis + "m");
    } else {
      // From 1000 upward the value is shown in km with one decimal, truncated rather than rounded:
      // 2250 gives i = 2 and j = 2, so 2.2km.
      int i = dis / 1000;
      int j = (dis % 1000) / 100;
      tvDistance.setText("距我" + i + "." + j + "km");
    }
  }
}
