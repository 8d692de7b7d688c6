package semaphore

/**
 * Builds a SemaphoreSegment from id and prev with 0 as the third argument, the same as
 * CreateSegmentRef.
 */
val CreateSegmentRefAlt: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id: Long, prev: SemaphoreSegment? ->
    SemaphoreSegment(id, prev, 0)
}
