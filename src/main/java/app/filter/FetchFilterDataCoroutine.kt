/*
 * Fetches the first page of up to 10 movies sorted by "-views", plus the categories and countries,
 * all at once in the given scope, and returns the three results as a Triple.
 */
package app.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Coroutine để fetch song song movies (sort "-views"), categories và countries
class FetchFilterDataCoroutine(private val viewModel: SearchViewModel) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(
        coroutineScope: CoroutineScope
    ): Any? {
        val moviesDeferred = coroutineScope.async {
            viewModel.api.getMovies(page = 1, limit = 10, sort = "-views")
        }
        val categoriesDeferred = coroutineScope.async {
            viewModel.api.getCategories()
        }
        val countriesDeferred = coroutineScope.async {
            viewModel.api.getCountries()
        }
        // All three requests are started before any await, so they run together; an await rethrows
        // its request's failure.
        val movies = moviesDeferred.await()
        val categories = categoriesDeferred.await()
        val countries = countriesDeferred.await()

        return Triple(movies, categories, countries)

    }
}
