/*
 * Shows the logo and a loading indicator on black while a coroutine started once by LaunchedEffect
 * runs SplashTimerCoroutine, which preloads data, waits out the minimum display time and then
 * either navigates on or leaves the screen up. The two remembered states are shared with that
 * coroutine: it writes updateInfo and ready, and this composable reads them to decide whether to
 * show UpdateDialog. When the dialog is dismissable, closing it clears the update info and routes
 * by login state, the same choice the timer makes when no update was found.
 */
package app.movie

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actor.SignedInRoot
import app.api.PosterCache
import app.auth.TokenStorage
import app.auth.screen.GuestRootScreen
import app.resources.drawable.ComposeIconRegistry
import app.ui.LoadingIndicator
import app.update.UpdateChecker
import app.update.UpdateDialog
import app.update.UpdateInfo
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.example.navigateTo
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

object SplashScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val tokenStorage: TokenStorage = koinInject()
        val posterCache: PosterCache = koinInject()
        val updateChecker: UpdateChecker = koinInject()
        val context = LocalContext.current
        // Both states survive recomposition through remember; the timer coroutine writes them and
        // the check below reads them.
        val updateInfo = remember { mutableStateOf<UpdateInfo?>(null) }
        val ready = remember { mutableStateOf(false) }

        // With the constant Unit key the effect starts once when the screen enters composition and
        // is cancelled if it leaves, which also cancels any preload still running.
        LaunchedEffect(Unit) {
            SplashTimerCoroutine(
                minDelay = 2_000,
                router = navigator,
                tokenStorage = tokenStorage,
                posterCache = posterCache,
                context = context,
                updateChecker = updateChecker,
                updateInfo = updateInfo,
                ready = ready
            ).invoke()
        }
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(ComposeIconRegistry.logo),
                contentDescription = "R\u1ea1p Phim",
                modifier = Modifier.fillMaxWidth(0.72f).padding(horizontal = 16.dp)
            )
            Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp)) {
                LoadingIndicator()
            }
        }
        val info = updateInfo.value
        // Waiting for ready keeps the dialog hidden until at least two seconds have passed, even
        // if the update info arrived sooner; ready with null info means the timer has already
        // navigated.
        if (ready.value && info != null) {
            // A forced update cannot be dismissed.
            val onDismiss: (() -> Unit)? = if (info.mandatory) {
                null
            } else {
                {
                    // Clearing the info makes the condition above false, so the dialog is removed
                    // before navigating.
                    updateInfo.value = null
                    if (tokenStorage.isLoggedIn()) {
                        navigator.navigateTo(SignedInRoot)
                    } else {
                        navigator.navigateTo(GuestRootScreen)
                    }
                }
            }
            UpdateDialog(info, onDismiss)
        }
    }
}
