/*
 * Drives the detail screen by updating a single DetailState flow from coroutines on
 * viewModelScope. Comments are fetched by movie slug, so a movie must already be in state, or
 * those calls do nothing. Replies are loaded for top-level comments, likes are flipped
 * optimistically and then reconciled or reverted, and episode progress is read from local storage
 * before any backend refresh. Each write goes through _state.update, so it applies to the latest
 * state rather than to a snapshot taken when the call started.
 */
package app.detail

import app.api.ApiService
import app.logging.AppLogger
import app.logging.LogPriority
import app.auth.TokenStorage
import app.ui.ViewModelBase
import app.ui.viewModelScope
import com.valberen.mobile.api.dto.CommentDto
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DetailViewModel(
    internal val api: ApiService,
    internal val tokenStorage: TokenStorage,
    private val localHistory: LocalWatchHistoryStore,
) : ViewModelBase {
    private val _state = MutableStateFlow(DetailState())
    val state: MutableStateFlow<DetailState> = _state

    /**
     * Finds the comment only among top-level comments and their direct replies, in list order, and
     * returns the first match. Deeper replies are not searched.
     */
    fun findComment(commentId: String): CommentDto? =
        _state.value.comments.firstNotNullOfOrNull { top ->
            when {
                top.id == commentId -> top
                else -> top.replies?.firstOrNull { it.id == commentId }
            }
        }

    /**
     * Only when the call succeeds does it replace the comment list. A failure just clears the
     * loading flag, keeps the old comments and logs nothing.
     */
    fun fetchComments() {
        val slug = _state.value.movie?.slug ?: return
        viewModelScope.launch {
            _state.update { it.copy(commentsLoading = true) }
            val commentsResult = runCatching { api.getMovieComments(slug, page = 1, limit = 30, sort = "newest") }
            commentsResult.getOrNull()?.let { resp ->
                _state.update { current ->
                    current.copy(
                        commentsLoading = false,
                        comments = resp.data.comments,
                        commentsTotal = resp.data.pagination?.total ?: resp.data.comments.size,
                    )
                }
            }
            commentsResult.onFailure {
                _state.update { it.copy(commentsLoading = false) }
            }
        }
    }

    /** The first page of comments, through CommentsFetcher, which also logs a failure. */
    fun loadComments() {
        val slug = _state.value.movie?.slug ?: return
        viewModelScope.launch { CommentsFetcher(this@DetailViewModel, slug).fetch() }
    }

    /**
     * Only a top-level comment whose id matches gets its replies replaced, with the first 20
     * replies. On failure the state is left untouched and only a warning is logged.
     */
    fun loadReplies(commentId: String) {
        viewModelScope.launch {
            val repliesResult = runCatching { api.getCommentReplies(page = 1, limit = 20, commentId = commentId) }
            repliesResult.getOrNull()?.let { resp ->
                _state.update { current ->
                    current.copy(
                        comments = current.comments.map { c ->
                            if (c.id == commentId) c.copy(replies = resp.data.comments) else c
                        },
                    )
                }
            }
            repliesResult.onFailure { e ->
                AppLogger.log(LogPriority.WARNING, "Detail", e, "getReplies failed")
            }
        }
    }

    /**
     * Loads the locally stored watch progress of the film's episodes and, for
     * logged-in users, refreshes it from the backend.
     */
    fun syncWatchHistory(filmId: String?) {
        // Progress is read from keys shaped "wh:<filmId>:<episode>". For example, "wh:abc:3" gives
        // episode 3.
        if (filmId.isNullOrBlank()) return

        // 1. Local progress as immediate fallback (both logged-in and anonymous)
        val prefix = "wh:$filmId:"
        // A key whose suffix is not an integer, or whose stored value is missing or fails to
        // decode as JSON, is skipped rather than failing the whole load.
        val localMap = localHistory.settings.prefs.all.keys
            .filter { it.startsWith(prefix) }
            .mapNotNull { key ->
                val ep = key.removePrefix(prefix).toIntOrNull() ?: return@mapNotNull null
                val raw = localHistory.settings.getString(key) ?: return@mapNotNull null
                val entry = runCatching {
                    localHistory.json.decodeFromString(LocalWatchHistoryStore.LocalEntry.serializer(), raw)
                }.getOrNull() ?: return@mapNotNull null
                ep to entry
            }
            .associate { (ep, entry) -> ep to entry.progress }
            .filter { it.key > 0 }
        // An empty result leaves the current episodeProgress as it is, instead of wiping it.
        if (localMap.isNotEmpty()) {
            _state.update { it.copy(episodeProgress = localMap) }
        }

        // Anonymous users stop here with the local values only.
        if (!tokenStorage.isLoggedIn()) return

        // 2. Refresh from the backend for logged-in users
        // The backend's values replace the local ones episode by episode.
        viewModelScope.launch { LoadEpisodeProgress(this@DetailViewModel, filmId, localMap).invoke(this) }
    }

    /**
     * ifLiked and likesCount are the values from before the toggle and are used only to revert.
     * For example, with an unliked comment at 5 likes, the UI first shows it liked at 6. A failure
     * restores it to unliked at 5, while success sets whatever isLiked and likes the server
     * returns.
     */
    @Suppress("LongMethod")
    fun toggleCommentLike(commentId: String, ifLiked: Boolean, likesCount: Int) {
        // 1. Optimistic toggle — UI reflects immediately
        _state.update { current ->
            val updated = current.comments.map { c -> c.withToggledLike(commentId) }
            current.copy(comments = updated)
        }
        viewModelScope.launch {
            // 2. API call to remember like/unlike in database
            runCatching {
                api.likeComment(commentId)
            }.onSuccess { resp ->
                val data = resp.data
                // 3. Server confirmed — reconcile with exact server state
                _state.update { current ->
                    current.copy(
                        comments = current.comments.map { c ->
                            c.withLikeState(commentId, data.isLiked, data.likes)
                        },
                    )
                }
            }.onFailure { e ->
                AppLogger.log(LogPriority.WARNING, "Detail", e, "toggleCommentLike failed (likely 401 — cần login)")
                // 4. Revert optimistic update on failure
                _state.update { current ->
                    current.copy(
                        comments = current.comments.map { c ->
                            c.withLikeState(commentId, ifLiked, likesCount)
                        },
                    )
                }
            }
        }
    }

    /** Maps a comment-posting failure to a user-facing message. */
    internal fun postErrorMessage(e: Throwable): String {
        // A null message becomes empty, so it falls through to the generic message.
        val message = e.message ?: ""
        // Matching is by substring, and the first branch wins. For example, "HTTP 429" gives the
        // rate-limit message, and a message containing both "401" and "404" gets the login
        // message.
        return when {
            "401" in message || "Unauthorized" in message -> "Bạn cần đăng nhập để bình luận"
            "403" in message || "Forbidden" in message -> "Cần xác minh email trước khi bình luận"
            "429" in message || "Too Many" in message -> "Bạn đang bình luận quá nhanh — chờ chút rồi thử lại"
            "404" in message -> "Phim không tồn tại hoặc đã bị gỡ"
            else -> "Không gửi được bình luận. Thử lại sau."
        }
    }

    /** Flips the like of the matching comment (searched recursively) and adjusts its count. */
    private fun CommentDto.withToggledLike(commentId: String): CommentDto {
        // Once the id matches, the comment's own replies are not searched further.
        if (id == commentId) {
            // A missing like count counts as 0. When unliking, the result is clamped so it never
            // drops below 0, so 0 likes stays 0.
            val count = likes ?: 0
            val newCount = if (isLiked) (count - 1).coerceAtLeast(0) else count + 1
            return copy(likes = newCount, isLiked = !isLiked)
        }
        val nested = replies
        // A comment with no replies is returned as the same instance, and only branches that are
        // actually walked get copied.
        if (nested.isNullOrEmpty()) return this
        return copy(replies = nested.map { it.withToggledLike(commentId) })
    }

    /** Sets the like state of the matching comment (searched recursively). */
    private fun CommentDto.withLikeState(commentId: String, liked: Boolean, likeCount: Int): CommentDto {
        // Unlike withToggledLike, this sets absolute values, so calling it more than once gives
        // the same result.
        if (id == commentId) {
            return copy(likes = likeCount, isLiked = liked)
        }
        val nested = replies
        if (nested.isNullOrEmpty()) return this
        return copy(replies = nested.map { it.withLikeState(commentId, liked, likeCount) })
    }
}
