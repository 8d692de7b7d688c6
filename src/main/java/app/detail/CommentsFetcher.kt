/*
 * Loads the first page of a film's comments into the detail state, setting commentsLoading before
 * the request and clearing it again whether the request succeeds or throws.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.flow.update

internal class CommentsFetcher(
    private val repository: DetailViewModel,
    private val filmId: String,
) {
    suspend fun fetch() {
        repository.state.update { it.copy(commentsLoading = true) }

        // Requests only page 1, up to 30 newest. commentsTotal uses the server's pagination total
        // when present and otherwise the list size, so 12 comments with no pagination give 12.
        runCatching { repository.api.getMovieComments(filmId, page = 1, limit = 30, sort = "newest") }
            .fold(
                onSuccess = { response ->
                    val pageData = response.data
                    val total = pageData.pagination?.total ?: pageData.comments.size
                    repository.state.update {
                        it.copy(
                            commentsLoading = false,
                            comments = pageData.comments,
                            commentsTotal = total,
                        )
                    }
                },
                onFailure = { error ->
                    AppLogger.log(LogLevel2.WARNING, "Detail", error, "Comments fetch failed")
                    repository.state.update {
                        // On failure the earlier comments and total are kept as they were.
                        it.copy(commentsLoading = false)
                    }
                },
            )
    }
}
