/*
 * Handles WeChat SDK callbacks: onCreate builds an API object, lets it dispatch the launching
 * intent to this activity, and finishes at once. onResp shows one of three string resources as a
 * toast, chosen by whether the error code is ERR_OK, ERR_USER_CANCEL or anything else.
 */
package com.galmera.signature.wxapi

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        var result: String? = null
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> result = "" + getString(2131821980)
            BaseResp.ErrCode.ERR_USER_CANCEL -> result = "" + getString(2131821981)
            else -> result = "" + getString(2131821982)
        }
        if (result != null)
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
    }

    /**
     * Incoming requests are ignored.
     */
    override fun onReq(req: BaseReq?) {}

}
