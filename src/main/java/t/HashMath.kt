package t

/** The shrinker's unboxed-enum helper: an enum stored as its ordinal plus one gives back the ordinal. */
object HashMath {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
