// Stand-in for the Aliyun push SDK's ThirdPushManager (not served by Maven Central): keeps the
// vendor message parsers that turn a notification-click Intent into the push message.
package com.alibaba.sdk.android.push.register;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ThirdPushManager {
    private static final List<MsgParser> parsers = new ArrayList<>();

    private ThirdPushManager() {
    }

    public static synchronized void registerImpl(MsgParser parser) {
        for (MsgParser p : parsers) {
            if (p.getClass() == parser.getClass()) return;
        }
        parsers.add(parser);
    }

    /** The message (keys title, summary and the extra fields) of the first parser that reads it. */
    public static synchronized Message parse(Intent intent) {
        if (intent == null) return null;
        for (MsgParser p : parsers) {
            Message m = p.parseMsgFromIntent(intent);
            if (m != null) return m;
        }
        return null;
    }

    public interface MsgParser {
        Message parseMsgFromIntent(Intent intent);
    }

    public static final class Message {
        public final String title;
        public final String summary;
        public final Map<String, String> extraMap;

        public Message(String title, String summary, Map<String, String> extraMap) {
            this.title = title;
            this.summary = summary;
            this.extraMap = extraMap;
        }
    }
}
