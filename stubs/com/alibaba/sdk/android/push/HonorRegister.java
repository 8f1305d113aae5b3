// Stand-in for the Aliyun push SDK's Honor channel register (not served by Maven Central).
package com.alibaba.sdk.android.push;

import android.content.Context;
import com.alibaba.sdk.android.push.register.VendorChannel;

public class HonorRegister {
    public static void register(Context context) {
        VendorChannel.register(context, "Honor", "honor");
    }
}
