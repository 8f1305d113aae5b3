// Stand-in for Tencent GDT (ad conversion tracking) ChannelType (not served by Maven Central).
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_UNKNOWN
}
