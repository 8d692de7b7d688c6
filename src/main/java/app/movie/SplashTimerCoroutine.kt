package app.movie

import android.content.Context
import androidx.compose.runtime.MutableState
import app.actor.SignedInRoot
import app.api.PosterCache
import app.auth.TokenStorage
import app.auth.screen.GuestRootScreen
import app.update.UpdateChecker
import app.update.UpdateInfo
import cafe.adriel.voyager.navigator.Navigator
import com.example.navigateTo
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the loaders with a 5 second timeout, keeps the splash visible for at least
 * [minDelay] milliseconds and then navigates on unless update info was found.
 */
class SplashTimerCoroutine(
    private val minDelay: Long,
    private val router: Navigator,
    private val tokenStorage: TokenStorage,
    private val posterCache: PosterCache,
    private val context: Context,
    private val updateChecker: UpdateChecker,
    private val updateInfo: MutableState<UpdateInfo?>,
    private val ready: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val start = TimeSource.Monotonic.markNow()
        // If loading takes more than 5 seconds it is cancelled, updateInfo stays null and the
        // splash navigates on.
        withTimeoutOrNull(5_000) {
            ScopedSplashPreloader(
                posterCache = posterCache,
                context = context,
                updateChecker = updateChecker,
                updateInfo = updateInfo
            ).invoke()
        }
        // Example: loading took 700 ms with minDelay 2000, so wait 1300 ms more; past 2000 ms
        // there is no wait.
        val elapsed = start.elapsedNow().inWholeMilliseconds
        if (elapsed < minDelay) delay(minDelay - elapsed)
        // Set before the navigation check so the screen can show the update dialog when info
        // exists.
        ready.value = true

        // Non-null info means the update dialog takes over, and its dismiss handler navigates
        // instead.
        if (updateInfo.value == null) {
            if (tokenStorage.isLoggedIn()) {
                router.navigateTo(SignedInRoot)
            } else {
                router.navigateTo(GuestRootScreen)
            }
        }
    }
}
