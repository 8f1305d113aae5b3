/*
 * A ProxySelector that answers every URI with a single NO_PROXY entry, so connections chosen
 * through it go direct, and it ignores reported connection failures.
 */
package com.example.module_contract.activity

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

class NoProxySelectorBackup internal constructor() : ProxySelector() {
    override fun select(uri: URI?): List<Proxy?> {
        return Collections.singletonList(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
    }
}
