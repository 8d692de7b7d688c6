package app.movie

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.PosterCache
import app.update.UpdateChecker
import app.update.UpdateInfo
import kotlinx.coroutines.coroutineScope

/**
 * Runs [SplashPreloader] inside its own coroutine scope.
 */
class ScopedSplashPreloader(
    private val posterCache: PosterCache,
    private val context: Context,
    private val updateChecker: UpdateChecker,
    private val updateInfo: MutableState<UpdateInfo?>
) {
    suspend operator fun invoke() {
        // Returns only when every coroutine SplashPreloader started on this scope has finished,
        // and cancelling it cancels all of them.
        coroutineScope {
            SplashPreloader(
                scope = this,
                posterCache = posterCache,
                context = context,
                updateChecker = updateChecker,
                updateInfo = updateInfo
            ).load()
        }
    }
}
