package unnamed

import kotlin.properties.ReadWriteProperty

/**
 * A property stored in SharedPreferences: read and written through its owner's preferences file.
 */
interface PrefDelegate<R, T> : ReadWriteProperty<R, T>
