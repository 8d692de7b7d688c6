package semaphore

/**
 * Creates a SemaphoreSegment from the given id and previous segment, passing 0 as the third
 * argument.
 */
val CreateSegmentRef: (Long, SemaphoreSegment?) -> SemaphoreSegment = { id, prev ->
    SemaphoreSegment(id, prev, 0)
}
