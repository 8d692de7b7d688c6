package app.auth.screen

import androidx.compose.runtime.Composable
import app.actor.RootTabs
import cafe.adriel.voyager.core.screen.Screen

/** The root screen after the splash for a visitor who has not signed in. */
object SettingsContent : Screen {
    @Composable
    override fun Content() = RootTabs(this, signedIn = false)
}
