@file:JvmName("h")

package kotlin

import unnamed.Action0

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the default thread-safety mode [LazyThreadSafetyMode.SYNCHRONIZED].
 */
public fun <T> lazy(initializer: Action0<T>): Lazy<T> = SynchronizedLazyImpl(initializer)

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the specified thread-safety mode [mode].
 */
public fun <T> lazy(mode: LazyThreadSafetyMode, initializer: Action0<T>): Lazy<T> =
    when (mode) {
        // SYNCHRONIZED runs the initializer under a lock. PUBLICATION may run it more than once
        // but keeps the first stored value. NONE has no thread safety at all.
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the thread-safety mode [LazyThreadSafetyMode.SYNCHRONIZED], passing the given [lock] object along.
 */
public fun <T> lazy(lock: Any?, initializer: Action0<T>): Lazy<T> = SynchronizedLazyImpl(initializer, lock)
