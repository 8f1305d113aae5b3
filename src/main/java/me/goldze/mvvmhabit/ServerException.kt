/*
 * Unchecked exception whose integer code starts at 0 and whose settable message starts null.
 */
package me.goldze.mvvmhabit

class ServerException : RuntimeException() {
    var code = 0
    override var message: String? = null
}
