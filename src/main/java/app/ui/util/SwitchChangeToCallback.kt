package app.ui.util

/** Compiler-generated lambdas taking one value, one per [kind]: 0 hands a Switch's new state on to a no-argument callback (ProfileMenu's dark-mode toggle). */
class SwitchChangeToCallback(private val kind: Int, private val callback: () -> Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> callback()
            else -> throw IllegalStateException("no lambda $kind")
        }
        return Unit
    }
}
