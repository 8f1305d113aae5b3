package kotlin

/**
 * Always returns 1.7.20. This is read once into d.e_3 when the companion initializes.
 */
internal object e {
    // Supplies the version exposed as the current one
    @JvmStatic
    fun get(): d = d(1, 7, 20)
}
