package com.example.module_contract.activity

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

/**
 * Sends every URI directly, with no proxy; failure reports are ignored.
 */
class NoProxySelector internal constructor() : ProxySelector() {
    override fun select(uri: URI?): MutableList<Proxy> {
        return Collections.singletonList(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
    }
}
