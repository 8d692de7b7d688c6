package F6

/** okio's Buffer: [size] bytes in a chain of segments from [head]. It is a sink too. */
class Buffer : Sink {
    @JvmField var head: Segment? = null
    @JvmField var size = 0L

    /** okio's writableSegment: the last segment, or a new one when it has no room for [minimumCapacity] bytes. */
    fun N(minimumCapacity: Int): Segment {
        var tail = head ?: return Segment().also { head = it }
        while (tail.next != null) tail = tail.next!!
        if (tail.limit + minimumCapacity > Segment.SIZE) tail = Segment().also { tail.next = it }
        return tail
    }

    /** okio's skip: drops [byteCount] bytes from the front. */
    fun h(byteCount: Long) {
        var left = byteCount
        while (left > 0) {
            val segment = head ?: throw java.io.EOFException()
            val n = minOf(left, (segment.limit - segment.pos).toLong()).toInt()
            segment.pos += n
            size -= n
            left -= n
            if (segment.pos == segment.limit) head = segment.a()
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        b_2.e(source.size, 0L, byteCount)
        var left = byteCount
        while (left > 0) {
            val from = source.head!!
            val n = minOf(left, (from.limit - from.pos).toLong()).toInt()
            var written = 0
            while (written < n) {
                val to = N(1)
                val chunk = minOf(n - written, Segment.SIZE - to.limit)
                System.arraycopy(from.data, from.pos + written, to.data, to.limit, chunk)
                to.limit += chunk
                written += chunk
            }
            size += n
            source.h(n.toLong())
            left -= n
        }
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
