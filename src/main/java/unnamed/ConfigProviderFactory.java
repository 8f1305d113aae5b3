/*
 * Builds the CameraX quirk list by asking each of two providers whether it applies and adding an
 * instance only for those that do, so the list may be empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public class ConfigProviderFactory {
    private ConfigProviderFactory() {}

    /** Returns the list of {@link Quirk} for CameraX. */
    static List<Quirk> createProviders() {
        List<Quirk> providers = new ArrayList<>();
        if (PreviewQuirkProvider.isApplicable()) {
            providers.add(new PreviewQuirkProvider());
        }
        if (ImageCaptureQuirkProvider.isApplicable()) {
            providers.add(new ImageCaptureQuirkProvider());
        }
        return providers;
    }
}
