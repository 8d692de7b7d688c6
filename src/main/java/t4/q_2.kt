package t4

import com.google.common.collect.Iterables

/** Guava's Iterables; [i] is getLast. */
object q_2 {
    @JvmStatic
    fun i(iterable: Iterable<*>): Any? = Iterables.getLast(iterable)
}
