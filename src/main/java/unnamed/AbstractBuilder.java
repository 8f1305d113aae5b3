/*
 * Gives each calling thread its own query object, made by the subclass's createItem and held
 * through a weak reference keyed by thread id, so a query that no thread still holds can be
 * collected. obtain reuses the thread's live query or makes and caches a new one. obtainFor keeps
 * a given query only when it is called on that query's owner thread and otherwise falls back to
 * obtain. Every read or change of threadCache happens under that map's lock.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

abstract class AbstractBuilder<T, Q extends ThreadBoundQuery<T>> {
    final AbstractDao<T, ?> dao;
    final String[] columns;
    // one weakly held query per thread id
    final Map<Long, WeakReference<Q>> threadCache;
    final String tableName;

    protected abstract Q createItem();

    AbstractBuilder(AbstractDao<T, ?> dao, String tableName, String[] columns) {
        this.dao = dao;
        this.tableName = tableName;
        this.columns = columns;
        this.threadCache = new HashMap<>();
    }

    Q obtain() {
        Q aBuilder;
        long threadId = Thread.currentThread().getId();
        synchronized (this.threadCache) {
            WeakReference<Q> aBuilderRef = this.threadCache.get(threadId);
            if (aBuilderRef != null) {
                aBuilder = aBuilderRef.get();
            } else {
                aBuilder = null;
            }
            if (aBuilder == null) {
                // Stale entries are pruned only here, on a cache miss, so entries whose query was
                // collected stay in the map until the next miss.
                removeStaleEntries();
                Q aBuilder2 = createItem();
                this.threadCache.put(threadId, new WeakReference<>(aBuilder2));
                aBuilder = aBuilder2;
            } else {
                // A reused query has its columns reset to this builder's columns, so its array
                // must be at least columns.length long or arraycopy throws.
                System.arraycopy(this.columns, 0, aBuilder.columns, 0, this.columns.length);
            }
        }
        return aBuilder;
    }

    Q obtainFor(Q builder) {
        if (Thread.currentThread() == builder.ownerThread) {
            System.arraycopy(this.columns, 0, builder.columns, 0, this.columns.length);
            return builder;
        }
        return obtain();
    }

    void removeStaleEntries() {
        synchronized (this.threadCache) {
            Iterator<Map.Entry<Long, WeakReference<Q>>> iterator = this.threadCache.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue().get() == null) {
                    iterator.remove();
                }
            }
        }
    }
}
