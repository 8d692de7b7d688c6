package B0

/** String building under a renamed holder. */
object E_2 {
    /** [prefix], then [value], then [suffix]. */
    @JvmStatic
    fun f(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
