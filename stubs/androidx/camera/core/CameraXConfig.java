// Stand-in for CameraX's CameraXConfig (androidx.camera is not served by Maven Central here):
// the camera set-up the application provides; there is no camera device behind it.
package androidx.camera.core;

/**
 * Holds only an implementation name and a minimum log level, which create sets to Log.DEBUG; the
 * Builder copies both and rejects levels outside Log.DEBUG to Log.ERROR.
 */
public final class CameraXConfig {
    private final String implementation;
    private final int minimumLoggingLevel;

    CameraXConfig(String implementation, int minimumLoggingLevel) {
        this.implementation = implementation;
        this.minimumLoggingLevel = minimumLoggingLevel;
    }

    public static CameraXConfig create(String implementation) {
        return new CameraXConfig(implementation, android.util.Log.DEBUG);
    }

    public int getMinimumLoggingLevel() {
        return minimumLoggingLevel;
    }

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    public static final class Builder {
        private final String implementation;
        private int minimumLoggingLevel;

        private Builder(CameraXConfig base) {
            this.implementation = base.implementation;
            this.minimumLoggingLevel = base.minimumLoggingLevel;
        }

        public static Builder fromConfig(CameraXConfig config) {
            return new Builder(config);
        }

        public Builder setMinimumLoggingLevel(int level) {
            if (level < android.util.Log.DEBUG || level > android.util.Log.ERROR) {
                throw new IllegalArgumentException("logging level " + level);
            }
            this.minimumLoggingLevel = level;
            return this;
        }

        public CameraXConfig build() {
            return new CameraXConfig(implementation, minimumLoggingLevel);
        }
    }
}
