package app.detail

/** The key of a lazy list's or grid's item at an index: [keyOf] applied to that entry of [items]. */
class IndexKeyLambda(
    private val keyOf: (Any?) -> Any?,
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}
