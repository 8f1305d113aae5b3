// Stand-in for the Aliyun mobile push SDK's PushInitConfig (not served by Maven Central).
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

/**
 * Collects push init options through a Builder. build throws IllegalArgumentException when no
 * application was set, and every other option keeps its Java default of false or 0 when unset.
 */
public class PushInitConfig {
    final Application application;
    final boolean disableChannelProcess;
    final boolean disableChannelProcessHeartbeat;
    final boolean loopStartChannel;
    final long loopInterval;

    private PushInitConfig(Builder b) {
        application = b.application;
        disableChannelProcess = b.disableChannelProcess;
        disableChannelProcessHeartbeat = b.disableChannelProcessHeartbeat;
        loopStartChannel = b.loopStartChannel;
        loopInterval = b.loopInterval;
    }

    public static class Builder {
        private Application application;
        private boolean disableChannelProcess;
        private boolean disableChannelProcessHeartbeat;
        private boolean loopStartChannel;
        private long loopInterval;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder disableChannelProcess(boolean disable) {
            this.disableChannelProcess = disable;
            return this;
        }

        public Builder disableChannelProcessheartbeat(boolean disable) {
            this.disableChannelProcessHeartbeat = disable;
            return this;
        }

        public Builder loopStartChannel(boolean loop) {
            this.loopStartChannel = loop;
            return this;
        }

        public Builder loopInterval(long interval) {
            this.loopInterval = interval;
            return this;
        }

        public PushInitConfig build() {
            if (application == null) {
                throw new IllegalArgumentException("application is required");
            }
            return new PushInitConfig(this);
        }
    }
}
