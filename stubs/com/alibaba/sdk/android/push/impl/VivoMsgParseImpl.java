// Stand-in for the Aliyun push SDK's VivoMsgParseImpl vendor message parser (not served by Maven Central).
package com.alibaba.sdk.android.push.impl;

public class VivoMsgParseImpl extends VendorMsgParser {
}
