// Stand-in for the Aliyun push SDK's HuaweiMsgParseImpl vendor message parser (not served by Maven Central).
package com.alibaba.sdk.android.push.impl;

public class HuaweiMsgParseImpl extends VendorMsgParser {
}
