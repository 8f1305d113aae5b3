// Stand-in for CameraX's SurfaceConfig (androidx.camera is not served by Maven Central here).
package androidx.camera.core.impl;

public abstract class SurfaceConfig {
    public enum ConfigType {
        PRIV, YUV, JPEG, RAW
    }
}
