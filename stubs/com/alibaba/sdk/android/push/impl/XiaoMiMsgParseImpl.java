// Stand-in for the Aliyun push SDK's XiaoMiMsgParseImpl vendor message parser (not served by Maven Central).
package com.alibaba.sdk.android.push.impl;

public class XiaoMiMsgParseImpl extends VendorMsgParser {
}
