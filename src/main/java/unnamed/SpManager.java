/*
 * Wraps Android SharedPreferences files behind a per-name cache. getInstance resolves a blank or
 * null name to a default file name, reuses the SpManager already built for that name, and
 * otherwise opens the file once. Typed getters return fixed defaults when a key is absent. Every
 * write opens a fresh editor and finishes with apply. ContextInitializer must supply a context
 * before the first getInstance for a new name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SpManager {

    private SharedPreferences preferences;
    /**
     * Keyed by the resolved name, so null, "" and "  " all share one instance.
     */
    private static Map<String, SpManager> instanceCache = new HashMap<>();

    private SpManager(String spName) {
        preferences = ContextInitializer.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SpManager getInstance() {
        return getInstance("");
    }

    /**
     * Example: getInstance(null) and getInstance(" ") both become "dzqzSpUtils"; the first call
     * creates and caches the instance, and the second returns that same object.
     */
    public static SpManager getInstance(String spName) {
        if (isSpace(spName)) {
            spName = "dzqzSpUtils";
        }
        SpManager cachedInstance = instanceCache.get(spName);
        if (cachedInstance == null) {
            cachedInstance = new SpManager(spName);
            instanceCache.put(spName, cachedInstance);
        }
        return cachedInstance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        // The -1 default, as in getInt and getLong, can't be told apart from a stored -1; use
        // contains when that matters.
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public Set<String> getStringSet(String key) {
        // Collections.emptySet() is immutable, so adding to the returned default throws
        // UnsupportedOperationException.
        return getStringSet(key, Collections.emptySet());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    private static boolean isSpace(String input) {
        // null, empty and all-whitespace strings count as blank: " \t" gives true, " a" gives
        // false.
        if (input == null) return true;
        int inputLength = input.length();
        for (int index = 0; index < inputLength; ++index) {
            if (!Character.isWhitespace(input.charAt(index))) {
                return false;
            }
        }
        return true;
    }
}
