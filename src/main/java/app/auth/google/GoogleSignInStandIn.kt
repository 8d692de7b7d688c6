package app.auth.google

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.auth.GoogleSignInLauncher
import app.auth.GoogleSignInResult

/**
 * STAND-IN for the Google account picker (the credential service; a sign-in service is not rebuilt
 * here, see README). The real launcher lets the user pick a Google account and returns its ID
 * token. This one returns the ID token that the JVM setting `google.idToken` gives (the tests and
 * the start command give one the stand-in server accepts); without it the device has no Google
 * account, and signing in fails with that message.
 */
@Composable
fun rememberGoogleSignIn(): GoogleSignInLauncher = remember {
    GoogleSignInLauncher {
        GoogleSignInResult(System.getProperty("google.idToken") ?: error("Không có tài khoản Google trên thiết bị này"))
    }
}
