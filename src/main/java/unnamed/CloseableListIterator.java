/*
 * Joins bidirectional ListIterator traversal with Closeable, adding a close() step after
 * iteration.
 */
package unnamed;

import java.io.Closeable;
import java.util.ListIterator;

public interface CloseableListIterator<T> extends ListIterator<T>, Closeable {
}
