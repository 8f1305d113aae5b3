// Stand-in for the Aliyun push SDK's Oppo channel register (not served by Maven Central).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
        // appId and appKey are ignored here. The SDK uses them to register with the vendor's push
        // service.
        VendorChannel.register(context, "Oppo", "oppo", "oneplus", "realme");
    }
}
