/*
 * Holds the immutable UI state of the movie detail screen, which DetailViewModel replaces with
 * copy() through a MutableStateFlow. It groups the loaded movie, comments with their replies, like
 * and bookmark flags, related titles, the selected tab and season, and per-episode watch progress,
 * each with its own loading flag.
 */
package app.detail

import com.valberen.mobile.api.dto.CommentDto
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SeasonDto

/**
 * Every field has a default, so DetailState() is the empty starting state before anything loads.
 */
data class DetailState(
    val loading: Boolean = false,
    val movie: MovieDetailDto? = null,
    val error: String? = null,
    val selectedSeason: Int = 1,
    val isBookmarked: Boolean? = null,
    val bookmarkLoading: Boolean = false,
    val relatedLoading: Boolean = false,
    val relatedMovies: List<MovieDto> = emptyList(),
    val selectedTab: DetailTab = DetailTab.OVERVIEW,
    val userRating: Int? = null,
    val ratingDialogOpen: Boolean = false,
    val relatedSeasons: List<SeasonDto> = emptyList(),
    val commentsLoading: Boolean = false,
    val comments: List<CommentDto> = emptyList(),
    val commentsTotal: Int = 0,
    val commentPosting: Boolean = false,
    val toastMessage: String? = null,
    val expandedReplies: Set<String> = emptySet(),
    /** Maps episode number → saved watch progress. */
    val episodeProgress: Map<Int, Int> = emptyMap(),
)
