package app.auth

import storage.PreferenceStore

/** The signed-in user's tokens, kept in [preferences] under auth_jwt_token and auth_refresh_token. */
class TokenStorage(val preferences: PreferenceStore) {
    /** Run after the access token is saved or removed: the HTTP client forgets the one it loaded before. */
    var onAccessTokenChanged: () -> Unit = {}

    fun saveAccessToken(token: String) {
        preferences.putString(KEY_ACCESS, token)
        onAccessTokenChanged()
    }

    fun saveRefreshToken(token: String) = preferences.putString(KEY_REFRESH, token)

    fun getAccessToken(): String? = preferences.getString(KEY_ACCESS)

    fun isLoggedIn(): Boolean = !getAccessToken().isNullOrBlank()

    /** Whether the server keeps this user's data (progress, history): a user is signed in. */
    fun isOnline(): Boolean = isLoggedIn()

    fun remove(key: String) {
        preferences.remove(key)
        if (key == KEY_ACCESS) onAccessTokenChanged()
    }

    companion object {
        const val KEY_ACCESS = "auth_jwt_token"
        const val KEY_REFRESH = "auth_refresh_token"
    }
}
