package com.example.module_contract.activity

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

/**
 * Proxy selector that always connects directly, bypassing any system proxy.
 */
class NoProxySelector : ProxySelector() {

    override fun select(uri: URI?): List<Proxy> {
        // Every URI gets the same single-element list with the direct proxy, so no system or
        // default proxy is ever consulted.
        return Collections.singletonList(Proxy.NO_PROXY)
    }

    /**
     * Left empty because there is no proxy whose failure could be recorded or retried.
     */
    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {

    }
}
