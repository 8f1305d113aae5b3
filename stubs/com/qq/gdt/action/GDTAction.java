// Stand-in for Tencent GDT (ad conversion tracking) GDTAction (not served by Maven Central):
// actions are logged on this device once init has been called; nothing is uploaded.
package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class GDTAction {
    private static boolean initialised;
    private static String userActionSetId;
    private static ChannelType channelType;
    private static String channelId;
    private static String userUniqueId;
    private static final List<Object[]> actions = new ArrayList<>();

    private GDTAction() {
    }

    public static synchronized void init(Context context, String userActionSetId, String secretKey,
                                         ChannelType channelType, String channelId) {
        if (context == null || userActionSetId == null || secretKey == null) {
            throw new IllegalArgumentException("context, user action set id and secret key are required");
        }
        GDTAction.userActionSetId = userActionSetId;
        GDTAction.channelType = channelType;
        GDTAction.channelId = channelId;
        initialised = true;
    }

    public static void logAction(String actionType) {
        logAction(actionType, null);
    }

    public static synchronized void logAction(String actionType, JSONObject params) {
        if (!initialised || actionType == null) {
            return;
        }
        actions.add(new Object[]{actionType, params, userUniqueId, System.currentTimeMillis()});
    }

    public static synchronized void setUserUniqueId(String id) {
        userUniqueId = id;
    }
}
