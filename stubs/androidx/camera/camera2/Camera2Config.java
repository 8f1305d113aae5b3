// Stand-in for CameraX's Camera2Config (androidx.camera is not served by Maven Central here).
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        // Holds only a name; CameraX's carries Camera2 factories.
        return CameraXConfig.create("camera2");
    }
}
