package l5

/** kotlin.collections' CollectionsKt as the shrunk code calls it: [P] is listOf(vararg), [O] is lastIndex. */
object m_2 {
    @JvmStatic
    fun <T> P(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun O(list: List<*>): Int = list.lastIndex
}
