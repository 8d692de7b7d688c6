package app.actor

import app.logging.LogLevel
import app.logging.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class ActorLoadAction(
    private val repository: ActorViewModel,
    private val actorId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form a coroutine launch takes: [continuation] is unused. */
    constructor(repository: ActorViewModel, actorId: String, continuation: Continuation<*>?) : this(repository, actorId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Clears the previous error so a retry shows only loading.
        repository.mutableState.update { it.copy(loading = true, error = null) }
        runCatching {
            ActorLoader(repository, actorId).load()
        }.onSuccess { (actorResponse, movies) ->
            val actor = actorResponse.data
            repository.mutableState.update {
                // Replaces the whole state; a response without actor data becomes a not-found
                // error.
                ActorState(
                    loading = false,
                    actor = actor,
                    movies = movies?.data.orEmpty(),
                    error = if (actor != null) null else "Không tìm thấy diễn viên",
                )
            }
        }.onFailure { throwable ->
            log(LogLevel.WARNING, "Actor", throwable, "load failed")
            repository.mutableState.update {
                // Keeps any earlier actor and movies; only loading and error change.
                it.copy(loading = false, error = throwable.message ?: "Lỗi tải dữ liệu")
            }
        }
    }
}
