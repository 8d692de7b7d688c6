package k5

/** Kotlin's Unit, as the shrunk code names it: [a] is Unit itself. */
object B_2 {
    @JvmField
    val a: Unit = Unit
}
