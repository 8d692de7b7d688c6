package app.actor

import com.valberen.mobile.api.dto.MovieListResponse

class ActorMoviesLoader(
    private val viewModel: ActorViewModel,
    private val slug: String,
) {
    // A failed movie request yields null so the actor can still be shown.
    suspend fun load(): MovieListResponse? = runCatching {
        // Only page 1 with up to 40 movies; later pages are never requested.
        viewModel.api.getActorMovies(page = 1, limit = 40, slug = slug)
    }.getOrNull()
}
