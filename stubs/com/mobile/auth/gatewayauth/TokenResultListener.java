// Stand-in for the Aliyun phone-number (carrier one-tap) login SDK's TokenResultListener (not served by Maven Central).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
