package hex

/** The stdlib's Uuid formatting step: the hex digits of bytes [startIndex, endIndex) of [value] (big-endian) into [dst] at [dstOffset]. */
object ByteHex {
    @OptIn(ExperimentalStdlibApi::class)
    fun formatBytesInto(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
        val digits = value.toHexString()
        for (i in startIndex * 2 until endIndex * 2) dst[dstOffset + i - startIndex * 2] = digits[i].code.toByte()
    }
}
