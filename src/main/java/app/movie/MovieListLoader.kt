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
class MovieListLoader(
    private val scope: CoroutineScope,
    private val repository: PosterCache,
    private val context: Context,
    private val source: UpdateChecker,
    private val state: MutableState<UpdateInfo?>
) {
    suspend fun load() {
        // Started first so the update check runs alongside the refresh and the poster preloads.
        val deferred = scope.async { LoadStateCoroutine(source).invoke() }
        // Joined so the poster list below is read only after the refresh call returns.
        scope.launch { ViewTrackingCoroutine(repository).invoke() }.join()
        val posters = repository.posters.value.take(12)
        if (posters.isNotEmpty()) {
            val imageLoader = SingletonImageLoader.get(context)
            val jobs = posters.map { url ->
                scope.async { ImageLoadCoroutine(imageLoader, context, url).invoke() }
            }
            jobs.awaitAll()
        }
        // Published only after every preload ends; if the scope is cancelled first, state is never
        // set.
        state.value = deferred.await()
    }
}
