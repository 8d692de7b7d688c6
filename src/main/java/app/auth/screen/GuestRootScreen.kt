package app.auth.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.actor.RootTabs
import app.actor.SignedInRoot
import app.auth.TokenStorage
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.koin.compose.koinInject

/**
 * The root screen after the splash for a visitor who has not signed in. Shown again once signed in
 * (the login screen pops after signing in), it gives way to the signed-in root, as the splash does.
 */
object GuestRootScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        if (koinInject<TokenStorage>().isLoggedIn()) {
            LaunchedEffect(Unit) { navigator.replaceAll(SignedInRoot) }
        } else {
            RootTabs(this, signedIn = false)
        }
    }
}
