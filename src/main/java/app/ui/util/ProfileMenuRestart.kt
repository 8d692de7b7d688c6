/*
 * Stores every argument of one ProfileMenu call so that invoking it later repeats that call with
 * the same values and the given composer.
 */
package app.ui.util

/** Compiler-generated restart lambda of ProfileMenu. */
class ProfileMenuRestart(
    private val isDarkMode: Boolean,
    private val onToggleDarkMode: () -> Any?,
    private val onLogout: () -> Any?,
    private val onNotifications: () -> Any?,
    private val onEditProfile: () -> Any?,
    private val onDownloads: () -> Any?,
    private val onSecurity: () -> Any?,
    private val onHistory: () -> Any?,
    private val onTelegram: () -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The composer must be non-null or `!!` throws; `changed or 1` sets the lowest bit, so 4
        // becomes 5.
        ProfileMenu(isDarkMode, onToggleDarkMode, onLogout, onNotifications, onEditProfile, onDownloads, onSecurity, onHistory,
            onTelegram, R.q_2.of(composer!!), R.d_2.Z(changed or 1))
        return Unit
    }
}
