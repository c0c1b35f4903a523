// Stand-in for the Aliyun number-authentication SDK (TokenResultListener), not served: answers of
// the service, each a TokenRet in JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
