// Stand-in for the Aliyun number-authentication SDK (CustomInterface), not served: a click on a view
// the app added to the login page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
