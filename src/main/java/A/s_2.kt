package A

/** Foundation's LazyList defaults: [l] is the default contentType of items (none). */
object s_2 {
    @JvmField
    val l: (Int) -> Any? = { null }
}
