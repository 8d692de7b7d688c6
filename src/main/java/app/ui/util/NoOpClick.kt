package app.ui.util

/** A compiler-generated click lambda of the app's composables that does nothing; kind 28 is the option card's own click, which keeps taps on the card from reaching the scrim. */
class NoOpClick(@Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
