package app.span

/** A lazy grid item's span, in columns. */
object SpanPacking {
    fun pack(columns: Int): Int = columns
}
