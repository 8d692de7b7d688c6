package j0

import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** ui-geometry's Offset, boxed around its packed value [a]; [d] x, [e] y and [h] the sum of two packed offsets. */
class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun d(packed: Long): Float = unpackFloat1(packed)

        @JvmStatic
        fun e(packed: Long): Float = unpackFloat2(packed)

        @JvmStatic
        fun h(packed: Long, other: Long): Long = packFloats(d(packed) + d(other), e(packed) + e(other))
    }
}
