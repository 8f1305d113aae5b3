// Stand-in for Huawei HMS Analytics' HiAnalytics (not served by Maven Central): events are kept
// on this device in the order logged; nothing is uploaded.
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class HiAnalytics {
    private static HiAnalytics instance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private HiAnalytics() {
    }

    /**
     * The context is not used here, so no SDK setup happens; HMS Analytics sets itself up from it.
     */
    public static synchronized HiAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalytics();
        }
        return instance;
    }

    public synchronized void onEvent(String eventId, Bundle params) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        events.add(new Pair<>(eventId, params == null ? new Bundle() : new Bundle(params)));
    }
}
