package K4

import ui.theme.SurfaceColors

/** A colour of the app's compiled composables, packed: [a] the option picker's card (the dialog surface). */
object I_2 {
    @JvmField
    val a: Long = SurfaceColors.dialog.value.toLong()
}
