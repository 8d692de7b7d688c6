/*
 * Fetches an actor's details and filmography concurrently inside one coroutineScope and returns
 * them as a pair. If the actor request throws, the scope cancels the movies request and the
 * exception propagates to the caller. The movies half may be null.
 */
package app.actor

import com.valberen.mobile.api.dto.ActorResponse
import com.valberen.mobile.api.dto.MovieListResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ActorLoader(
    private val viewModel: ActorViewModel,
    private val slug: String,
) {
    suspend fun load(): Pair<ActorResponse, MovieListResponse?> = coroutineScope {
        val actorDeferred = async { ActorInfoLoader(viewModel, slug).load() }
        val moviesDeferred = async { ActorMoviesLoader(viewModel, slug).load() }
        actorDeferred.await() to moviesDeferred.await()
    }
}
