package semaphore

/** kotlinx.coroutines' SemaphoreSegment as the copied factories build it: segment id, previous segment, pointer count. */
class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, @JvmField val pointers: Int)
