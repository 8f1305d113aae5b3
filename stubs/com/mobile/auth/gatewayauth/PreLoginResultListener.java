// Stand-in for the Aliyun phone-number (carrier one-tap) login SDK's PreLoginResultListener (not served by Maven Central).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
