// Stand-in for CameraX's Quirk (androidx.camera is not served by Maven Central here; the app
// referred to it by its obfuscated name b2): a device-specific workaround marker.
package androidx.camera.core.impl;

public interface Quirk {
}
