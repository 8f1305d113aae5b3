/*
 * Chooses a preview size by comparing CameraX's proposed size with the verified maximum for PRIV
 * surfaces. It keeps whichever has the larger pixel area, so ties keep CameraX's size. It falls
 * back to CameraX's size when there is no verifier or no verified size.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig;

public class PreviewResolutionSelector {

    private final ResolutionVerifier verifier;

    public PreviewResolutionSelector() {
        this(ServiceLocator.get(ResolutionVerifier.class));
    }

    public Size getMaxPreviewResolution(Size cameraXPreviewSize) {
        if (verifier == null) {
            return cameraXPreviewSize;
        }
        // For example, a verified 1920x1080 (2,073,600 pixels) beats a proposed 1280x720 (921,600
        // pixels).
        Size maxSize = verifier.getVerifiedResolution(SurfaceConfig.ConfigType.PRIV);

        if (maxSize == null) {
            return cameraXPreviewSize;
        }

        // Keep whichever size has the larger area
        return maxSize.getWidth() * maxSize.getHeight() > cameraXPreviewSize.getWidth()
                * cameraXPreviewSize.getHeight() ? maxSize : cameraXPreviewSize;
    }

    PreviewResolutionSelector(ResolutionVerifier verifier) {
        this.verifier = verifier;
    }
}
