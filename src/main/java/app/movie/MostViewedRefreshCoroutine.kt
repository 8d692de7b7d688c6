package app.movie

import app.api.PosterCache

class MostViewedRefreshCoroutine(
    private val posterCache: PosterCache
) {
    /**
     * SplashPreloader joins this call before reading posters, so the list it reads comes after the
     * refresh.
     */
    suspend operator fun invoke() {
        posterCache.refresh(null, "-views")
    }
}
