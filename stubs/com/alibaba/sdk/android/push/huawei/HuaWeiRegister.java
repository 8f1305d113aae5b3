// Stand-in for the Aliyun push SDK's Huawei channel register (not served by Maven Central).
package com.alibaba.sdk.android.push.huawei;

import android.content.Context;

import com.alibaba.sdk.android.push.register.VendorChannel;

public class HuaWeiRegister {
    public static void register(Context context) {
        VendorChannel.register(context, "Huawei", "huawei");
    }
}
