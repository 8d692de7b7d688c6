package app.ui.util

import ui.theme.SurfaceColors

/** A colour of the app's compiled composables, packed: [card] the option picker's card (the dialog surface). */
object OptionPickerColors {
    @JvmField
    val card: Long = SurfaceColors.dialog.value.toLong()
}
