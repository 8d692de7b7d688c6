package storage

import android.content.SharedPreferences

/**
 * String settings kept in [prefs]; [useCommit] writes synchronously instead of applying in the
 * background.
 */
class PreferenceStore(val prefs: SharedPreferences, val useCommit: Boolean = false) {
    val preferences: SharedPreferences get() = prefs
    val commitImmediately: Boolean get() = useCommit

    fun getString(key: String): String? = prefs.getString(key, null)

    fun get(key: String): String? = getString(key)

    fun putString(key: String, value: String) = write(prefs.edit().putString(key, value))

    fun remove(key: String) = write(prefs.edit().remove(key))

    private fun write(editor: SharedPreferences.Editor) {
        if (useCommit) editor.commit() else editor.apply()
    }
}
