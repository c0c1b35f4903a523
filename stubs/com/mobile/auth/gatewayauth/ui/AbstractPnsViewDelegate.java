// Stand-in for the Aliyun number-authentication SDK (ui.AbstractPnsViewDelegate), not served: set-up
// of the app's own layout on the login page once it is inflated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
