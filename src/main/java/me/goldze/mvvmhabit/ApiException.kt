/*
 * Wraps a Throwable as its cause and adds a string code; message stays null until assigned.
 */
package me.goldze.mvvmhabit

class ApiException(e: Throwable, var code: String) : Exception(e) {
    override var message: String? = null
}
