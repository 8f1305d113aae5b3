package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.b2;

public class ConfigProviderFactory {
    private ConfigProviderFactory() {}

    /** Returns the list of {@link b2} for CameraX. */
    static List<b2> createProviders() {
        // Adds only providers whose isApplicable() holds, preview first; the list may be empty but
        // never null.
        List<b2> providers = new ArrayList<>();
        if (PreviewQuirkProvider.isApplicable()) {
            providers.add(new PreviewQuirkProvider());
        }
        if (ImageCaptureQuirkProvider.isApplicable()) {
            providers.add(new ImageCaptureQuirkProvider());
        }
        return providers;
    }
}
