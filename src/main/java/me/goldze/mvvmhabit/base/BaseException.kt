/*
 * Throwable carrying a result code and message, which are not passed to Throwable's own message.
 */
package me.goldze.mvvmhabit.base

class BaseException(val resultCode: String, val resultMsg: String) : Throwable()
