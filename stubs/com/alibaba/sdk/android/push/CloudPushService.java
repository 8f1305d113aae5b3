// Stand-in for the Aliyun mobile push SDK's CloudPushService (not served by Maven Central).
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void setLogLevel(int level);

    void setNotificationSoundFilePath(String path);
}
