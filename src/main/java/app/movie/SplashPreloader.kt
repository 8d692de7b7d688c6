package app.movie

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.PosterCache
import app.update.UpdateChecker
import app.update.UpdateInfo
import coil3.SingletonImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Fetches update info in the background, refreshes the most viewed list,
 * preloads up to 12 posters in parallel and then publishes the update info.
 */
class SplashPreloader(
    private val scope: CoroutineScope,
    private val posterCache: PosterCache,
    private val context: Context,
    private val updateChecker: UpdateChecker,
    private val updateInfo: MutableState<UpdateInfo?>
) {
    suspend fun load() {
        // Started first so the update check runs alongside the refresh and the poster preloads.
        val deferred = scope.async { UpdateCheckCoroutine(updateChecker).invoke() }
        // Joined so the poster list below is read only after the refresh call returns.
        scope.launch { MostViewedRefreshCoroutine(posterCache).invoke() }.join()
        val posters = posterCache.posters.value.take(12)
        if (posters.isNotEmpty()) {
            val imageLoader = SingletonImageLoader.get(context)
            val jobs = posters.map { url ->
                scope.async { ImageLoadCoroutine(imageLoader, context, url).invoke() }
            }
            jobs.awaitAll()
        }
        // Published only after every preload ends; if the scope is cancelled first, updateInfo is never
        // set.
        updateInfo.value = deferred.await()
    }
}
