/*
 * Inflates a layout with a Wi-Fi name label and a connect control. setData writes the given text
 * into the label, and a tap on the connect control opens the system Wi-Fi settings screen.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;

public class WifiNameView extends LinearLayout {

  String office;

  TextView tvWifiName;
  TextView tvWiFiConnect;

  public WifiNameView(Context context) {
    super(context);
    init(context);
  }

  public WifiNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public WifiNameView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_wifi_name, this);
    tvWifiName = findViewById(R.id.view_wifi_name);
    tvWiFiConnect = findViewById(R.id.view_wifi_connect);

    // The lambda keeps the context passed to init and uses it later, on each tap, to start the
    // settings activity.
    tvWiFiConnect.setOnClickListener(view -> {
          jumpToWiFiSettings(context);
        }
    );
  }

  private void jumpToWiFiSettings(Context context) {
    // ACTION_WIFI_SETTINGS is the platform's standard action for the Wi-Fi settings panel, so no
    // component name is needed.
    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
    context.startActivity(intent);
  }

  public void setData(String office) {
    this.office = office;
    tvWifiName.setText(office);
  }

}
