package D4

import app.ui.util.SplashSpinner

/** Compiler-generated restart lambdas: case [kind] composes its composable again, [changed] with the force bit set; 16 is SplashSpinner. */
class b_2(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        when (kind) {
            16 -> SplashSpinner(R.q_2.of(composer!!), changed or 1)
            else -> throw IllegalStateException("no restart lambda $kind")
        }
        return Unit
    }
}
