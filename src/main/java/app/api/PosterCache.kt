package app.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The poster addresses of one movie list, kept so that the splash can preload them. */
class PosterCache(private val api: ApiService) {
    private val mutablePosters = MutableStateFlow<List<String>>(emptyList())
    val posters: StateFlow<List<String>> = mutablePosters.asStateFlow()

    /** Loads the first page of movies in [category] (all when null) ordered by [sort]. */
    suspend fun refresh(category: String?, sort: String) {
        val movies = api.getMovies(page = 1, limit = PAGE_SIZE, category = category, sort = sort).data
        mutablePosters.value = movies.mapNotNull { it.posterUrl?.takeIf(String::isNotBlank) }
    }

    private companion object {
        const val PAGE_SIZE = 24
    }
}
