package app.ui.util

/** Compiler-generated restart lambdas of composables taking one callback, one per [kind]: 7 TelegramChannelItem. */
class TelegramChannelItemRestart(private val onClick: () -> Any?, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        when (kind) {
            7 -> TelegramChannelItem(onClick, R.q_2.of(composer!!), R.d_2.Z(changed or 1))
            else -> throw IllegalStateException("no restart lambda $kind")
        }
        return Unit
    }
}
