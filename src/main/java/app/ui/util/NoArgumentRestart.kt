package app.ui.util

/** Compiler-generated restart lambdas: case [kind] composes its composable again, [changed] with the force bit set; 12 SettingsDivider, 13 ProfileTopBar, 16 SplashSpinner. */
class NoArgumentRestart(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        when (kind) {
            12 -> SettingsDivider(R.q_2.of(composer!!), changed or 1)
            13 -> ProfileTopBar(R.q_2.of(composer!!), changed or 1)
            16 -> SplashSpinner(R.q_2.of(composer!!), changed or 1)
            else -> throw IllegalStateException("no restart lambda $kind")
        }
        return Unit
    }
}
