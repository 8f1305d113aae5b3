@file:JvmName("b")

package kotlin

import unnamed.ThrowableSupport
import java.io.PrintStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed in order to deliver this exception.
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // a throwable never suppresses itself
    if (this === exception) return
    // The self-check above is needed because Java's addSuppressed throws IllegalArgumentException
    // when a throwable is passed itself.
    ThrowableSupport.platform.addSuppressed(this, exception)
}

/**
 * Returns the exceptions that were suppressed in order to deliver this exception.
 */
@Throws(IllegalAccessException::class, InvocationTargetException::class)
public fun Throwable.getSuppressedExceptions(): List<Throwable> = ThrowableSupport.platform.getSuppressed(this)

/**
 * Prints the full stack trace of this throwable to the standard error stream.
 */
private fun Throwable.printStackTrace() {
    (this as java.lang.Throwable).printStackTrace()
}

/**
 * Prints the stack trace of this throwable to the specified [writer].
 */
private fun Throwable.printStackTrace(writer: PrintWriter) {
    (this as java.lang.Throwable).printStackTrace(writer)
}

/**
 * Prints the stack trace of this throwable to the specified [stream].
 */
private fun Throwable.printStackTrace(stream: PrintStream) {
    (this as java.lang.Throwable).printStackTrace(stream)
}

/**
 * Returns the detailed description of this throwable with its stack trace.
 */
public fun Throwable.stackTraceToString(): String {
    // The trace is written to an in-memory buffer. The flush makes sure every written character
    // reaches sw before toString reads it.
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    (this as java.lang.Throwable).printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * Returns the stack trace as an array of stack trace elements, each representing one stack frame.
 */
public fun Throwable.getStackTrace(): Array<StackTraceElement> = (this as java.lang.Throwable).getStackTrace()!!
