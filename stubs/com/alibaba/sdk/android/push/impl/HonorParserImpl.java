// Stand-in for the Aliyun push SDK's HonorParserImpl vendor message parser (not served by Maven Central).
package com.alibaba.sdk.android.push.impl;

public class HonorParserImpl extends VendorMsgParser {
}
