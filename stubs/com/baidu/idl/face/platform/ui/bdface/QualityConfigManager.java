// Stand-in for the Baidu face liveness UI's QualityConfigManager (not served by Maven Central):
// picks the quality thresholds of a level, 0 loose, 1 normal, 2 strict (the UI module's levels);
// any other level leaves no config.
package com.baidu.idl.face.platform.ui.bdface;

import android.content.Context;

public class QualityConfigManager {
    private static final QualityConfigManager INSTANCE = new QualityConfigManager();
    private QualityConfig config;

    private QualityConfigManager() {
    }

    public static QualityConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores context and builds fixed thresholds, where the UI module reads each level's
     * thresholds from a JSON asset.
     */
    public void readQualityFile(Context context, int qualityLevel) {
        switch (qualityLevel) {
            case 0:
                config = new QualityConfig(0.8f, 30f, 240f, 0.95f, 30, 30, 30);
                break;
            case 1:
                config = new QualityConfig(0.6f, 40f, 220f, 0.6f, 20, 18, 20);
                break;
            case 2:
                config = new QualityConfig(0.4f, 50f, 220f, 0.4f, 15, 15, 15);
                break;
            default:
                config = null;
        }
    }

    public QualityConfig getConfig() {
        return config;
    }
}
