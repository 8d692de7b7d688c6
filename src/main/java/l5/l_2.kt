package l5

/** kotlin.collections' CollectionsKt: [i0] is first(). */
object l_2 {
    @JvmStatic
    fun i0(list: List<*>): Any? = list.first()
}
