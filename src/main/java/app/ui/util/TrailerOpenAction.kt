package app.ui.util

import app.player.ui.DispatchLambda

/** The trailer preview's open action as the compiled code builds it: DispatchLambda's case [kind] over the same captures. */
class TrailerOpenAction(second: Any?, kind: Int, first: Any?) : () -> Any? {
    private val action = DispatchLambda(second, kind, first)

    override fun invoke(): Any? = action.invoke()
}
