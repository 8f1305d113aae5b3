// Stand-in for the Aliyun push SDK's Vivo channel register (not served by Maven Central).
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
        VendorChannel.register(context, "Vivo", "vivo", "iqoo");
    }
}
