package l5

/** kotlin.collections' EmptyList: [j] is the empty list. */
object t_2 {
    @JvmField
    val j: List<Nothing> = emptyList()
}
