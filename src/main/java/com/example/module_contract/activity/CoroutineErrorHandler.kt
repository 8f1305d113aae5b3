/*
 * A coroutine exception handler registered under the given key that only logs the exception's
 * message, so a failure reaching it goes no further.
 */
package com.example.module_contract.activity

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.LogUtils

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler{

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtils.e(exception.message)
    }
}
