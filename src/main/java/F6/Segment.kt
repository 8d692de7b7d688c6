package F6

/** okio's Segment: a block of [data] readable from [pos] up to [limit], linked to the [next] one. */
class Segment {
    @JvmField val data = ByteArray(SIZE)
    @JvmField var pos = 0
    @JvmField var limit = 0
    @JvmField var next: Segment? = null

    /** okio's pop: unlinks this segment and gives the one after it. */
    fun a(): Segment? = next.also { next = null }

    companion object {
        const val SIZE = 8192
    }
}

/** okio's SegmentPool: a segment given back is emptied for reuse. */
object SegmentPool {
    fun recycle(segment: Segment) {
        segment.pos = 0
        segment.limit = 0
        segment.next = null
    }
}
