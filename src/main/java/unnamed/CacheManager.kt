/*
 * Stores objects as JSON strings in one SharedPreferences file, with a second entry per key that
 * names the saved class. find returns an object only when the caller asks for that exact class. A
 * process-wide map keeps the last object written or read for each key, so repeated finds skip
 * parsing. deleteAll and deleteAlll locate their keys by scanning the class entries.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Keeps objects (the signed-in user's data) across restarts: each is stored as JSON under its
 * key, with the name of its class, in a SharedPreferences file of its own.
 */
object CacheManager {
    @JvmField
    val instance: CacheManager = this

    private const val FILE = "CacheManager"
    private const val CLASS_SUFFIX = "#class"
    private val gson = Gson()

    // what find gave for each key, with the JSON it was read from: later calls give that object
    // while the stored JSON is unchanged (a save, a delete or a cleared store replaces it)
    private val found = HashMap<String, Pair<String, Any>>()

    private fun prefs(): SharedPreferences =
        ContextInitializer.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun save(value: Any, key: String) {
        val json = gson.toJson(value)
        prefs().edit()
            .putString(key, json)
            .putString(key + CLASS_SUFFIX, value.javaClass.name)
            .apply()
        found[key] = json to value
    }

    /**
     * The object saved under key, or null when nothing of that class is saved there.
     */
    fun <T> find(key: String, cls: Class<T>): T? {
        val p = prefs()
        // Class names are compared exactly; a missing class entry also returns null.
        if (p.getString(key + CLASS_SUFFIX, null) != cls.name) return null
        val json = p.getString(key, null) ?: return null
        // The cached object itself is returned, so changes a caller made to it are seen by later
        // finds until the stored JSON changes.
        found[key]?.let { if (it.first == json && cls.isInstance(it.second)) return cls.cast(it.second) }
        return gson.fromJson(json, cls)?.also { found[key] = json to it }
    }

    /**
     * Removes every saved object of this class.
     */
    fun deleteAll(cls: Class<*>) {
        val p = prefs()
        val editor = p.edit()
        for (key in keysOf(p, cls.name)) {
            editor.remove(key).remove(key + CLASS_SUFFIX)
            found.remove(key)
        }
        editor.apply()
    }

    /**
     * Replaces every saved object of value's class with value (a blank one clears the session
     * but leaves an object to read).
     */
    fun deleteAlll(value: Any) {
        val p = prefs()
        val editor = p.edit()
        val json = gson.toJson(value)
        for (key in keysOf(p, value.javaClass.name)) {
            editor.putString(key, json)
            found[key] = json to value
        }
        editor.apply()
    }

    /**
     * Example: an entry "user#class" holding app.User yields the key "user".
     */
    private fun keysOf(p: SharedPreferences, className: String): List<String> =
        p.all.filter { it.key.endsWith(CLASS_SUFFIX) && it.value == className }
            .map { it.key.removeSuffix(CLASS_SUFFIX) }
}
