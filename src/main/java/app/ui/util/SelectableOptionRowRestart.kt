package app.ui.util

/** The restart block SelectableOptionRow leaves in its scope: it runs the row again with the same arguments. */
class SelectableOptionRowRestart(
    private val label: Any?,
    private val selected: Any?,
    private val icon: Any?,
    private val onClick: Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        SelectableOptionRow(label as String, selected as Boolean, icon as I6.e_2?, onClick as () -> Any?, R.q_2.of(composer!!), R.d_2.Z(changed or 1))
        return Unit
    }
}
