package app.auth

/** Asks the user to pick a Google account and returns its ID token for /api/auth/google/token. */
fun interface GoogleSignInLauncher {
    suspend fun launch(): GoogleSignInResult
}

class GoogleSignInResult(val idToken: String)

/** The user closed the Google account picker. */
class GoogleSignInCancelled(message: String) : Exception(message)
