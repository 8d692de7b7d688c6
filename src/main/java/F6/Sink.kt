package F6

import java.io.Closeable
import java.io.Flushable

/** okio's Sink: takes bytes from a buffer. */
interface Sink : Closeable, Flushable {
    fun write(source: Buffer, byteCount: Long)

    fun timeout(): Timeout
}
