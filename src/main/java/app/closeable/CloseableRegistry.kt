/*
 * Collects AutoCloseable objects in an insertion-ordered set guarded by a shared lock; closed is
 * volatile, so register reads it without taking the lock.
 */
package app.closeable

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {

    @JvmField
    val lock: Any = Any()

    @Volatile
    @JvmField
    var closed: Boolean = false

    @JvmField
    val tags: MutableMap<String, AutoCloseable> = LinkedHashMap()

    @JvmField
    val closeables: MutableSet<AutoCloseable> = LinkedHashSet()


    fun register(closeable: AutoCloseable) {
        // After the registry is marked closed, a newly registered closeable is closed at once
        // instead of being stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // Null is ignored, and any exception from close is rethrown wrapped in a
            // RuntimeException.
            closeable?.let {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e);
                }
            }
        }
    }
}
