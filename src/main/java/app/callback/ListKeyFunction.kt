package app.callback

/** The key lambda of a lazy list's items: kind 5 keys an episode list of (episode, index) pairs by the index. */
class ListKeyFunction(val kind: Int, val list: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        5 -> (list[index] as Pair<*, *>).second!!
        else -> throw IllegalArgumentException("No key kind $kind")
    }
}
