package Z

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose runtime's ComposableLambdaImpl(key, tracked, block) as compiled-form code builds it:
 * [block] is called with its arguments, the composer (a real one, which R.q_2.of wraps) and the
 * changed flags.
 */
class a_2(tracked: Boolean, key: Int, @JvmField val block: Any) : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    private val lambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Any?, changed: Any?): Any? = lambda(R.q_2.of(composer!!).composer, changed as Int)

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = lambda(p1, R.q_2.of(composer!!).composer, changed as Int)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? = lambda(p1, p2, R.q_2.of(composer!!).composer, changed as Int)
}
