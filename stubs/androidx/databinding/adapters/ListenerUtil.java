// Stands in for androidx.databinding.adapters.ListenerUtil (databinding-adapters, not served on Maven
// Central): remembers the listener a binding adapter last set on a view, so that it can be replaced.
// The real one keeps it in a view tag under a library id; this one keeps it in a weak map per id.
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.util.WeakHashMap;

public class ListenerUtil {
    private static final SparseArray<WeakHashMap<View, Object>> sListeners = new SparseArray<>();

    /** Stores listener for view under listenerResourceId and returns the one stored before, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        synchronized (sListeners) {
            WeakHashMap<View, Object> listeners = sListeners.get(listenerResourceId);
            if (listeners == null) {
                listeners = new WeakHashMap<>();
                sListeners.put(listenerResourceId, listeners);
            }
            final T oldValue;
            if (listener == null) {
                oldValue = (T) listeners.remove(view);
            } else {
                oldValue = (T) listeners.put(view, listener);
            }
            return oldValue;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        synchronized (sListeners) {
            WeakHashMap<View, Object> listeners = sListeners.get(listenerResourceId);
            return listeners == null ? null : (T) listeners.get(view);
        }
    }
}
