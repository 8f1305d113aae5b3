// Stand-in for the Aliyun phone-number login SDK's PnsReporter (not served by Maven Central).
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }
}
