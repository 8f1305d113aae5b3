// Stand-in for the Aliyun push SDK's notification record (the SDK ships it under the obfuscated
// name "a"; not served by Maven Central): one shown notification, by id and tag.
package com.aliyun.ams.emas.push.notification;

public class a {
    public final int id;
    public final String tag;

    public a(int id, String tag) {
        this.id = id;
        this.tag = tag;
    }
}
