package geometry

import androidx.compose.ui.geometry.Offset

/** Compose's Offset, as the shared lambda classes name it: x and y packed into one Long. */
typealias PackedOffset = Offset

/** The offset packed as Compose packs it: x's bits in the upper 32 bits, y's in the lower. */
val PackedOffset.packedValue: Long
    get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** The x of a [packedValue]. */
fun Offset.Companion.xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
