/*
 * Adapts a Sink in one of three modes: kind records the mode, and delegate and target hold
 * differently typed objects per mode that each override casts back. In the deflating mode, write
 * feeds source segments into the Deflater and drainDeflater moves the compressed output into the
 * buffered sink's segments. Flush forces a sync flush, and close finishes, ends and closes in that
 * order, rethrowing the first error. The codec mode writes straight into the codec's buffered
 * sink, and on close it swaps out the timeout and sets the codec's a field to 3.
 */
package app.http

import F6.Buffer
import F6.ForwardingTimeout
import F6.RealBufferedSink
import F6.Segment
import F6.SegmentPool
import F6.Sink
import F6.Timeout
import F6.b_2
import t6.n_2
import java.io.IOException
import java.util.zip.Deflater

/**
 * Sink with three modes, chosen by the constructor:
 * 0 forwards to a sink and reports its I/O failures to a callback instead of throwing,
 * 1 deflates everything written into a buffered sink,
 * 2 writes a request body through an HTTP/1 codec.
 */
class WrappedSink : Sink {

    // Mode 0 sets this once the delegate failed, the other modes once the sink is closed.
    @JvmField
    var closed = false

    /**
     * 0, 1, or 2 from the codec constructor; every override switches on it, treating any value
     * other than 0 and 1 as the codec mode.
     */
    @JvmField
    val kind: Int

    /**
     * Mode 0 holds the forwarded Sink, mode 1 the result of b_2.b(sink) later cast to
     * RealBufferedSink, and mode 2 a ForwardingTimeout.
     */
    @JvmField
    val delegate: Any

    /**
     * Mode 0 holds the IoErrorCallback, mode 1 the Deflater, and mode 2 the n_2 codec.
     */
    @JvmField
    val target: Any

    constructor(sink: Sink, onException: IoErrorCallback) {
        kind = 0
        delegate = sink
        target = onException
    }

    constructor(sink: Buffer, deflater: Deflater) {
        kind = 1
        val buffered = b_2.b(sink)
        delegate = buffered
        target = deflater
    }

    constructor(codec: n_2) {
        kind = 2
        target = codec
        // Wrapping the codec sink's timeout lets close later replace it with Timeout.NONE without
        // touching the underlying sink.
        delegate = ForwardingTimeout((codec.e as RealBufferedSink).sink.timeout())
    }

    override fun write(source: Buffer, byteCount: Long) {
        val target = this.target
        when (kind) {
            0 -> {
                if (closed) {
                    // Once the delegate has failed, later writes are not forwarded and the
                    // callback is not invoked again.
                    source.h(byteCount)
                } else {
                    try {
                        (delegate as Sink).write(source, byteCount)
                    } catch (e: IOException) {
                        // The flag is set before the callback runs, so later writes are dropped
                        // even if the callback throws.
                        closed = true
                        (target as IoErrorCallback).invoke(e)
                    }
                }
            }
            1 -> {
                b_2.e(source.size, 0L, byteCount)
                var remaining = byteCount
                while (remaining > 0) {
                    val head = source.head!!
                    // At most one segment's readable bytes are deflated per pass. For example,
                    // 10000 bytes spread over head segments holding 8192 and 1808 bytes take two
                    // passes.
                    val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
                    (target as Deflater).setInput(head.data, head.pos, toDeflate)
                    // drainDeflater loops until needsInput, so the Deflater has consumed this
                    // input before the next setInput replaces it.
                    drainDeflater(syncFlush = false)
                    source.size -= toDeflate
                    head.pos += toDeflate
                    // A fully consumed head segment is unlinked from source and returned to the
                    // pool.
                    if (head.pos == head.limit) {
                        source.head = head.a()
                        SegmentPool.recycle(head)
                    }
                    remaining -= toDeflate
                }
            }
            else -> {
                if (closed) {
                    throw IllegalStateException("closed")
                }
                val size = source.size
                // Rejects a negative byteCount and one larger than the buffer's size.
                if (byteCount < 0L || 0L > size || size < byteCount) {
                    throw ArrayIndexOutOfBoundsException()
                }
                ((target as n_2).e as RealBufferedSink).write(source, byteCount)
            }
        }
    }

    fun drainDeflater(syncFlush: Boolean) {
        val sink = delegate as RealBufferedSink
        val buffer = sink.bufferField
        while (true) {
            val s = buffer.N(1)
            val deflater = target as Deflater
            val deflated = try {
                val mode = if (syncFlush) Deflater.SYNC_FLUSH else Deflater.NO_FLUSH
                // Output fills the segment from its limit up to Segment.SIZE.
                deflater.deflate(s.data, s.limit, Segment.SIZE - s.limit, mode)
            } catch (npe: NullPointerException) {
                throw IOException("Deflater already closed", npe)
            }
            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated
                sink.a()
            } else if (deflater.needsInput()) {
                // An output segment that received no bytes is released, so the buffer keeps no
                // empty tail.
                if (s.pos == s.limit) {
                    buffer.head = s.a()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    override fun flush() {
        when (kind) {
            0 -> {
                try {
                    (delegate as Sink).flush()
                } catch (e: IOException) {
                    closed = true
                    (target as IoErrorCallback).invoke(e)
                }
            }
            1 -> {
                // SYNC_FLUSH pushes out all pending compressed data before the underlying sink is
                // flushed.
                drainDeflater(syncFlush = true)
                (delegate as RealBufferedSink).flush()
            }
            else -> {
                // After close, flush does nothing in this mode.
                if (!closed) {
                    ((target as n_2).e as RealBufferedSink).flush()
                }
            }
        }
    }

    override fun timeout(): Timeout = when (kind) {
        0 -> (delegate as Sink).timeout()
        1 -> (delegate as RealBufferedSink).sink.timeout()
        else -> delegate as ForwardingTimeout
    }

    override fun close() {
        when (kind) {
            0 -> {
                try {
                    (delegate as Sink).close()
                } catch (e: IOException) {
                    closed = true
                    (target as IoErrorCallback).invoke(e)
                }
            }
            1 -> {
                val deflater = target as Deflater
                // A repeated close is a no-op.
                if (closed) return
                // Each cleanup step runs even if an earlier one failed. Only the first Throwable
                // is kept, and it is rethrown after closed is set.
                var error: Throwable? = null
                try {
                    deflater.finish()
                    drainDeflater(syncFlush = false)
                } catch (t: Throwable) { error = t }
                try {
                    deflater.end()
                } catch (t: Throwable) { if (error == null) error = t }
                try {
                    (delegate as RealBufferedSink).close()
                } catch (t: Throwable) { if (error == null) error = t }
                closed = true
                if (error != null) throw error
            }
            else -> {
                // Only the first close detaches the timeout and updates the codec; later calls do
                // nothing.
                if (!closed) {
                    closed = true
                    val codec = target as n_2
                    // Detach the codec's timeout so it no longer applies after the body is done.
                    val timeout = delegate as ForwardingTimeout
                    val detached = timeout.delegate
                    timeout.delegate = Timeout.NONE
                    detached.a()
                    detached.b()
                    codec.a = 3
                }
            }
        }
    }

    override fun toString(): String = when (kind) {
        1 -> "DeflaterSink(${delegate as RealBufferedSink})"
        else -> super.toString()
    }
}
