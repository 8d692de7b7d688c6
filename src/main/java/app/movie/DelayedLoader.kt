package app.movie

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.PosterCache
import app.update.UpdateChecker
import app.update.UpdateInfo
import kotlinx.coroutines.coroutineScope

/**
 * Runs [MovieListLoader] inside its own coroutine scope.
 */
class DelayedLoader(
    private val repository: PosterCache,
    private val context: Context,
    private val source: UpdateChecker,
    private val state: MutableState<UpdateInfo?>
) {
    suspend operator fun invoke() {
        // Returns only when every coroutine MovieListLoader started on this scope has finished,
        // and cancelling it cancels all of them.
        coroutineScope {
            MovieListLoader(
                scope = this,
                repository = repository,
                context = context,
                source = source,
                state = state
            ).load()
        }
    }
}
