package t4

import com.google.common.collect.ImmutableMap

/** Guava's ImmutableMap as the shrunk media code holds one; [a] is ImmutableMap.copyOf. */
class e0_2(@JvmField val map: ImmutableMap<*, *>) {
    companion object {
        @JvmStatic
        fun a(map: Map<Any, Any>): e0_2 = e0_2(ImmutableMap.copyOf(map))
    }
}
