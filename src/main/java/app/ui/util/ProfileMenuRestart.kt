package app.ui.util

/** Compiler-generated restart lambda of ProfileMenu. */
class ProfileMenuRestart(
    private val isDarkMode: Boolean,
    private val onToggleDarkMode: A5.a_2,
    private val onLogout: A5.a_2,
    private val onNotifications: A5.a_2,
    private val onEditProfile: A5.a_2,
    private val onDownloads: A5.a_2,
    private val onSecurity: A5.a_2,
    private val onHistory: A5.a_2,
    private val onTelegram: A5.a_2,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ProfileMenu(isDarkMode, onToggleDarkMode, onLogout, onNotifications, onEditProfile, onDownloads, onSecurity, onHistory,
            onTelegram, R.q_2.of(composer!!), R.d_2.Z(changed or 1))
        return Unit
    }
}
