package app.actor

/** The content type of a lazy list's or grid's item at an index: none, as Compose's items() gives by default. */
class ItemContentTypeFunction(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
