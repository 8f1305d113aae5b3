/*
 * Packs major, minor and patch into one Int, so equality, hashing and ordering all compare that
 * single value, while isAtLeast compares the fields directly; the companion exposes the version
 * returned by e.get().
 */
package kotlin

/**
 * A version made of major, minor and patch components.
 */
class d(val major: Int, val minor: Int, val patch: Int) : Comparable<d> {
    /**
     * Creates a version with major and minor numbers and zero patch.
     */
    constructor(major: Int, minor: Int) : this(major, minor, 0)

    override fun toString(): String = "$major.$minor.$patch"

    // Invariant: All version components are in [0, 255] range.
    private val d: Int = versionOf(major, minor, patch)

    private fun versionOf(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Example: 1.7.20 packs to 65536 + 1792 + 20 = 67348; since each part is at most 255, the
        // result stays below 2^24.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: d): Int {
        // Packed values lie in 0..16777215, so the difference cannot overflow and its sign gives
        // the order.
        return this.d - other.d
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d) return false
        return this.d == other.d
    }

    override fun hashCode(): Int {
        return d
    }

    fun isAtLeast(major: Int, minor: Int): Boolean {
        return this.major > major || this.major == major && this.minor >= minor
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        return this.major > major
                || this.major == major && (this.minor > minor
                || this.minor == minor && this.patch >= patch)
    }

    companion object a {
        @JvmField
        val e_3: d = e.get()
    }
}
