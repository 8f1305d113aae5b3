/*
 * Holds one ObjectCache behind a lazily created shared instance and forwards each cache operation
 * to it unchanged, while init reconfigures its in-memory size limit and returns the manager for
 * chaining.
 */
package unnamed;

/**
 * 缓存管理器
 */
public final class CacheManager2 {

    private ObjectCache store;

    private static CacheManager2 mCache;

    private CacheManager2() {
        store = ObjectCache.newInstance();
    }


    public static CacheManager2 getInstance() {
        if (mCache == null) {
            synchronized (CacheManager2.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (mCache == null) {
                    mCache = new CacheManager2();
                }
            }
        }
        return mCache;
    }


    public boolean clear() {
        return store.clear();
    }


    public boolean remove(String key) {
        return store.remove(key);
    }

    public boolean containsKey(String key) {
        return store.containsKey(key);
    }

    public <T> boolean save(String key, T value) {
        return store.save(key, value);
    }

    public <T> T load(String key) {
        return store.load(key);
    }

    public CacheManager2 init(int maxSize) {//maxSize 内存中最多保存的数据数量
        store.init(ObjectCache.newBuilder().memoryMaxSize(maxSize));
        return this;
    }
}
