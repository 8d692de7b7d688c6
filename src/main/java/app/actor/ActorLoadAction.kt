/*
 * Runs one load of an actor and their movies and publishes progress to the view model's state
 * flow. It first marks the state as loading and clears any error, then awaits ActorLoader. On
 * success it replaces the whole state; on failure it keeps the previous actor and movies and
 * records an error message.
 */
package app.actor

import app.logging.LogLevel
import app.logging.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class ActorLoadAction(
    private val viewModel: ActorViewModel,
    private val slug: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form a coroutine launch takes: [continuation] is unused. */
    constructor(viewModel: ActorViewModel, slug: String, continuation: Continuation<*>?) : this(viewModel, slug)

    /**
     * Lets the action run as a suspend lambda over a CoroutineScope; the scope is ignored and the
     * work goes to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.mutableState.update { it.copy(loading = true, error = null) }
        runCatching {
            ActorLoader(viewModel, slug).load()
        }.onSuccess { (actorResponse, movies) ->
            val actor = actorResponse.data
            // Builds a fresh state instead of copying, so a null actor still produces an error
            // text after a successful request, and a null movie response becomes an empty list.
            viewModel.mutableState.update {
                ActorState(
                    loading = false,
                    actor = actor,
                    movies = movies?.data.orEmpty(),
                    error = if (actor != null) null else "Không tìm thấy diễn viên",
                )
            }
        }.onFailure { throwable ->
            log(LogLevel.WARNING, "Actor", throwable, "load failed")
            viewModel.mutableState.update {
                // Shows the exception's message when it has one, otherwise a fixed fallback text.
                it.copy(loading = false, error = throwable.message ?: "Lỗi tải dữ liệu")
            }
        }
    }
}
