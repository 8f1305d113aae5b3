/*
 * Wraps IntRange.random; an empty range throws NoSuchElementException.
 */
package unnamed

import kotlin.random.Random

/**
 * A number drawn from range (both ends included) with the given source.
 */
object RandomUtils {
    fun random(range: IntRange, random: Random): Int = range.random(random)
}
