package app.ui.util

/** The restart block OptionPickerDialog leaves in its scope, hidden ([kind] 0) or shown (1): it runs the dialog again with the same arguments. */
class OptionPickerDialogRestart(
    private val visible: Any?,
    private val title: Any?,
    private val options: Any?,
    private val selected: Any?,
    private val onSelect: Any?,
    private val onDismiss: Any?,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        OptionPickerDialog(
            visible as Boolean, title as String?, options as List<*>, selected, onSelect as (Any?) -> Any?, onDismiss as () -> Any?,
            R.q_2.of(composer!!), R.d_2.Z(changed or 1),
        )
        return Unit
    }
}
