package t4

import com.google.common.collect.ImmutableList

/** Guava's ImmutableList as the shrunk media code holds one; [n] is ImmutableList.copyOf. */
class G_2(@JvmField val list: ImmutableList<*>) {
    companion object {
        @JvmStatic
        fun n(elements: Collection<Any>): G_2 = G_2(ImmutableList.copyOf(elements))
    }
}
