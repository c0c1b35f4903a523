// Stand-in for the Aliyun number-authentication SDK (AuthUIControlClickListener), not served: clicks
// on the controls of the login page (code, context, details as JSON).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
