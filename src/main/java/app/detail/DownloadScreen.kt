package app.detail

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * The download notice as a screen of its own (app.actor.ScreenContentLambda case 9 reruns its
 * Content); closing the notice leaves the screen. The detail screen shows the notice itself.
 */
class DownloadScreen(val movieSlug: String?, val movieName: String?) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        DownloadContent(movieSlug, movieName, onDismiss = { navigator.pop() }, onClearMessage = null)
    }
}
