/*
 * Proxy selector that answers every URI with a single direct connection (Proxy.NO_PROXY) and
 * ignores reported connection failures.
 */
package com.example.module_contract.activity

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

class DirectProxySelector : ProxySelector() {
    override fun select(uri: URI?): MutableList<Proxy> {
        return Collections.singletonList<Proxy>(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
}
