// Stand-in for the Aliyun push SDK's Meizu channel register (not served by Maven Central).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        // appId and appKey are ignored here. The SDK uses them to register with the vendor's push
        // service.
        VendorChannel.register(context, "Meizu", "meizu");
    }
}
