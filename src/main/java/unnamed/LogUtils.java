/*
 * Wraps android.util.Log behind one static switch. Every public method checks enabled before
 * building any text. All but json go through log, which picks the tag from the number of arguments
 * and writes with Log.println at the given priority.
 */
package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat output that the application can switch off (init(false)). With one argument the text
 * goes under the tag "LogUtils"; with more, the first is the tag and the rest are the text.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Process-wide; true until init(false) is called.
     */
    private static boolean enabled = true;

    private LogUtils() {
    }

    public static void init(boolean isLog) {
        enabled = isLog;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    /**
     * An object (a map already turned into JSON text, for example) logged as an error.
     */
    public static void eo(String tag, Object object) {
        log(Log.ERROR, tag, object);
    }

    /**
     * JSON text indented for reading; anything else is logged as it is.
     */
    public static void json(String tag, String json) {
        if (!enabled) {
            return;
        }
        String text = json;
        if (json != null) {
            String trimmed = json.trim();
            try {
                if (trimmed.startsWith("{")) {
                    // toString(2) indents by two spaces per level; text that starts with { or [
                    // but fails to parse is logged unchanged.
                    text = new JSONObject(trimmed).toString(2);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(2);
                }
            } catch (JSONException ignored) {
                // not JSON: logged as given
            }
        }
        // Always logged at DEBUG; a null json prints as "null".
        Log.d(tag, String.valueOf(text));
    }

    private static void log(int priority, Object... contents) {
        if (!enabled) {
            return;
        }
        String tag = DEFAULT_TAG;
        StringBuilder text = new StringBuilder();
        if (contents == null) {
            text.append("null");
        } else if (contents.length == 1) {
            // A single argument is the text itself under DEFAULT_TAG; a null argument prints as
            // "null".
            text.append(contents[0]);
        } else {
            // Example: e("Net", "code", 404) logs "code 404" at ERROR under tag Net; the parts are
            // joined by single spaces.
            tag = String.valueOf(contents[0]);
            for (int i = 1; i < contents.length; i++) {
                if (i > 1) {
                    text.append(' ');
                }
                text.append(contents[i]);
            }
        }
        Log.println(priority, tag, text.toString());
    }
}
