// Stand-in for the Baidu face liveness SDK's LivenessTypeEnum (the SDK is not served by Maven Central).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadUp, HeadDown, HeadLeft, HeadRight
}
