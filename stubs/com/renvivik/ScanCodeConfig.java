// Stand-in for the QR scanner library's ScanCodeConfig (com.renvivik, not served by Maven
// Central): the scan screen's look, built with create(...)...buidler(), and start(), which opens
// the given scan screen for a result.
package com.renvivik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public class ScanCodeConfig {
    public static final String CONFIG_KEY = "scan_code_config";

    private final Activity activity;
    private final Bundle values;

    private ScanCodeConfig(Builder b) {
        this.activity = b.activity;
        this.values = new Bundle(b.values);
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public static Builder create(Activity activity, Fragment fragment) {
        return new Builder(activity);
    }

    /** Opens the scan screen; its answer (the text read, extra "code") comes back to the launcher. */
    public void start(ActivityResultLauncher<Intent> launcher, Class<?> scanActivity) {
        Intent intent = new Intent(activity, scanActivity);
        intent.putExtra(CONFIG_KEY, values);
        launcher.launch(intent);
    }

    public static class Builder {
        private final Activity activity;
        private final Bundle values = new Bundle();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(int style) {
            values.putInt("style", style);
            return this;
        }

        public Builder setPlayAudio(boolean play) {
            values.putBoolean("playAudio", play);
            return this;
        }

        public Builder setLimitRect(boolean limit) {
            values.putBoolean("limitRect", limit);
            return this;
        }

        public Builder setScanSize(int size, int marginTop, int offset) {
            values.putIntArray("scanSize", new int[]{size, marginTop, offset});
            return this;
        }

        public Builder setShowFrame(boolean show) {
            values.putBoolean("showFrame", show);
            return this;
        }

        public Builder setFrameColor(int colorRes) {
            values.putInt("frameColor", colorRes);
            return this;
        }

        public Builder setFrameRaduis(int radius) {
            values.putInt("frameRadius", radius);
            return this;
        }

        public Builder setFrameWith(int width) {
            values.putInt("frameWidth", width);
            return this;
        }

        public Builder setFrameLenth(int length) {
            values.putInt("frameLength", length);
            return this;
        }

        public Builder setShowShadow(boolean show) {
            values.putBoolean("showShadow", show);
            return this;
        }

        public Builder setShaowColor(int colorRes) {
            values.putInt("shadowColor", colorRes);
            return this;
        }

        public Builder setScanMode(int mode) {
            values.putInt("scanMode", mode);
            return this;
        }

        public Builder setScanDuration(long duration) {
            values.putLong("scanDuration", duration);
            return this;
        }

        public Builder setScanBitmapId(int resId) {
            values.putInt("scanBitmapId", resId);
            return this;
        }

        public ScanCodeConfig buidler() {
            return new ScanCodeConfig(this);
        }
    }
}
