/*
 * Reconnects the push channel on every disconnect through the service it was given; connect events
 * do nothing.
 */
package com.galmera.signature.initializer

import com.alibaba.sdk.android.push.PushControlService

class ConnectionChangeHandler(private val service: PushControlService) :
    PushControlService.ConnectionChangeListener {
    override fun onConnect() {
    }

    override fun onDisconnect(errorCode: String, errorMsg: String) {
        service.reconnect()
    }
}
