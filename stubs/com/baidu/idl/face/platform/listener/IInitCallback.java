// Stand-in for the Baidu face liveness SDK's IInitCallback (not served by Maven Central; the app
// imported it under the lost name unnamed.FaceInitCallback).
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
