package U5

import C1.t_2
import R5.s_2
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.selects.SelectImplementation
import q5.j
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One clause registered in a select. Keeps what registering it left behind
 * (a segment cell or a disposable handle) so [a] can release it.
 */
class c_2(
    @JvmField val i: SelectImplementation<*>,
    @JvmField val a: Any?,
    registration: Function3<*, *, *, *>,
    @JvmField val c: Function3<*, *, *, *>,
    @JvmField val d: t_2,
    @JvmField val e: j,
    @JvmField val f: Function3<*, *, *, *>,
) {
    /**
     * Construction fails with a cast error unless registration is a FunctionReferenceImpl.
     */
    @JvmField val b: FunctionReferenceImpl = registration as FunctionReferenceImpl

    // Segment or DisposableHandle left by registration
    @JvmField var g: Any? = null
    /**
     * Passed with i.j to the segment's h; stays -1 until set.
     */
    @JvmField var h: Int = -1

    fun a() {
        // Only a segment or a DisposableHandle is released; any other value of g is ignored.
        when (val s = g) {
            is s_2 -> s.h(h, i.j)
            is DisposableHandle -> s.dispose()
            else -> { /* nothing to release */ }
        }
    }
}
