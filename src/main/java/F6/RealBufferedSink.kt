package F6

/** okio's RealBufferedSink: gathers writes in [bufferField] and hands full segments on to [sink]. */
class RealBufferedSink(@JvmField val sink: Sink) : Sink {
    @JvmField val bufferField = Buffer()

    /** okio's emitCompleteSegments: writes every full segment on to the sink. */
    fun a() {
        var complete = 0L
        var segment = bufferField.head
        while (segment != null && segment.limit == Segment.SIZE) {
            complete += segment.limit - segment.pos
            segment = segment.next
        }
        if (complete > 0) sink.write(bufferField, complete)
    }

    override fun write(source: Buffer, byteCount: Long) {
        bufferField.write(source, byteCount)
        a()
    }

    override fun flush() {
        if (bufferField.size > 0) sink.write(bufferField, bufferField.size)
        sink.flush()
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun close() {
        flush()
        sink.close()
    }

    override fun toString() = "buffer($sink)"
}
