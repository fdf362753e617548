/*
 * Lazily builds one shared registry that holds a disk cache and a memory cache, each created
 * together with its registry instance. getInstance and reset are both static synchronized methods,
 * so they lock the same class monitor. After reset, the next getInstance builds a fresh registry
 * with new caches, while callers that kept the old instance still see its old caches.
 */
package app.tracking;

import com.ironsource.adqualitysdk.sdk.tracking.T1_2;
import com.ironsource.adqualitysdk.sdk.tracking.a2_2;

public final class CacheRegistry {

    public final a2_2 obtDiskCache() {
        return this.diskCache;
    }
    private final a2_2 diskCache = new a2_2();
    private static CacheRegistry instance;
    private final T1_2 memoryCache = new T1_2();

    private CacheRegistry() {
    }

    public static synchronized CacheRegistry getInstance() {
        if (instance == null) {
            instance = new CacheRegistry();
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public final T1_2 obtMemoryCache() {
        return this.memoryCache;
    }
}
