package F6

/** okio's Okio and Util functions: [b] buffers a sink, [e] is checkOffsetAndCount. */
object b_2 {
    @JvmStatic
    fun b(sink: Sink): RealBufferedSink = RealBufferedSink(sink)

    @JvmStatic
    fun e(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
