package j0

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** ui-geometry's Size on its packed value: [d] width, [b] height. */
object f_2 {
    @JvmStatic
    fun d(packed: Long): Float = unpackFloat1(packed)

    @JvmStatic
    fun b(packed: Long): Float = unpackFloat2(packed)
}
