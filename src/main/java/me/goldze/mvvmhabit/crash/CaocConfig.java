/*
 * Holds the crash handler's settings as one object; being Serializable, it can be stored in an
 * intent or bundle. Settings only change through Builder. create() copies every field of the
 * configuration now in force from CustomActivityOnCrash, the setters change that copy, and apply()
 * installs it. As a result, untouched settings keep their current values rather than the defaults
 * shown here.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

import java.io.Serializable;

/**
 * What happens on an uncaught crash (see CustomActivityOnCrash): built with
 * CaocConfig.Builder.create()...apply().
 */
public class CaocConfig implements Serializable {
    /** The app is in the background: end it without showing anything. */
    public static final int BACKGROUND_MODE_SILENT = 0;
    /** The app is in the background: show the error screen anyway. */
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    /** The app is in the background: let the system handle the crash. */
    public static final int BACKGROUND_MODE_CRASH = 2;

    /**
     * By default the error screen is shown even when the crash happens in the background.
     */
    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    /**
     * Off unless the builder turns it on.
     */
    private boolean trackActivities = false;
    /**
     * In milliseconds, read by the handler through getMinTimeBetweenCrashesMs.
     */
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * Null until a builder sets it, like the restart class and listener below.
     */
    private Class<? extends Activity> errorActivityClass = null;
    private Class<? extends Activity> restartActivityClass = null;
    private CustomActivityOnCrash.EventListener eventListener = null;

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public Class<? extends Activity> getErrorActivityClass() {
        return errorActivityClass;
    }

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public CustomActivityOnCrash.EventListener getEventListener() {
        return eventListener;
    }

    public static class Builder {
        /**
         * The copy being edited; it is not the configuration in force until apply hands it over.
         */
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            // Reading the configuration in force means a builder changes only what it is told to.
            // For example, after create().enabled(false).apply(), a later
            // create().trackActivities(true).apply() keeps enabled false.
            CaocConfig current = CustomActivityOnCrash.getConfig();
            // A new object rather than an edit of current, so the changes stay out of the
            // configuration in force while the builder is in use.
            CaocConfig config = new CaocConfig();
            config.backgroundMode = current.backgroundMode;
            config.enabled = current.enabled;
            config.showErrorDetails = current.showErrorDetails;
            config.showRestartButton = current.showRestartButton;
            config.trackActivities = current.trackActivities;
            config.minTimeBetweenCrashesMs = current.minTimeBetweenCrashesMs;
            config.errorActivityClass = current.errorActivityClass;
            config.restartActivityClass = current.restartActivityClass;
            config.eventListener = current.eventListener;
            builder.config = config;
            return builder;
        }

        /**
         * Stored unchecked; only the three BACKGROUND_MODE constants above have a defined meaning.
         */
        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        /**
         * Stored unchecked, so zero or negative values reach the handler as given.
         */
        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorActivity(Class<? extends Activity> errorActivityClass) {
            config.errorActivityClass = errorActivityClass;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public Builder eventListener(CustomActivityOnCrash.EventListener eventListener) {
            config.eventListener = eventListener;
            return this;
        }

        /**
         * Makes this configuration the one in force.
         */
        public void apply() {
            CustomActivityOnCrash.setConfig(config);
        }
    }
}
