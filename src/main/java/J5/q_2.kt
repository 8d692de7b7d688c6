package J5

/** Kotlin's text functions (StringsKt): [K1] is CharSequence.isBlank(). */
object q_2 {
    @JvmStatic
    fun K1(text: CharSequence): Boolean = text.isBlank()
}
