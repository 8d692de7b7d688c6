package app.movie

import app.api.PosterCache

class ViewTrackingCoroutine(
    private val repository: PosterCache
) {
    /**
     * MovieListLoader joins this call before reading posters, so the list it reads comes after the
     * refresh.
     */
    suspend operator fun invoke() {
        repository.refresh(null, "-views")
    }
}
