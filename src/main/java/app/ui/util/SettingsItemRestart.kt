/*
 * Keeps SettingsItem's arguments so that calling this with a composer runs SettingsItem again with
 * exactly those values.
 */
package app.ui.util

import androidx.compose.ui.graphics.painter.Painter

/** Compiler-generated restart lambda of SettingsItem. */
class SettingsItemRestart(
    private val icon: Painter,
    private val title: String,
    private val subtitle: String?,
    private val iconTint: Long,
    private val titleColor: Long,
    private val onClick: () -> Any?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Each call sets the lowest bit of changed before passing it on; defaults goes through as
        // it is; a null composer throws at the !!.
        SettingsItem(icon, title, subtitle, iconTint, titleColor, onClick, R.q_2.of(composer!!), R.d_2.Z(changed or 1), defaults)
        return Unit
    }
}
