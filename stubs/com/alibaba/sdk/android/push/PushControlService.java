// Stand-in for the Aliyun mobile push SDK's PushControlService (not served by Maven Central).
package com.alibaba.sdk.android.push;

public interface PushControlService {
    void setConnectionChangeListener(ConnectionChangeListener listener);

    void reconnect();

    interface ConnectionChangeListener {
        void onConnect();

        void onDisconnect(String errorCode, String errorMessage);
    }
}
