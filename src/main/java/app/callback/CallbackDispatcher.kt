/*
 * Routes single-argument UI callbacks to screen models. Each instance is a function reference
 * bound to one receiver, and functionId picks which state change runs on it. Most branches cast
 * the receiver to a specific model and rewrite its state flow with update and copy, often clearing
 * error in the same step. Browse branches reload movies only when a filter value really changes.
 * Detail branches may launch coroutines for comments, ratings and related titles, and search
 * branches edit only pending filters. The argument's runtime type must match the chosen branch's
 * cast, or a ClassCastException is thrown.
 */
package app.callback

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import app.auth.screen.AuthViewModel
import app.auth.screen.ForgotPasswordScreenModel
import app.detail.DetailTab
import app.detail.DetailViewModel
import app.detail.LoadRelatedMovies
import app.detail.RateTitle
import app.detail.SubmitComment
import app.filter.MediaType
import app.filter.SearchViewModel
import app.filter.SortOption
import app.profile.ChangePasswordScreenModel
import app.profile.EditProfileModel
import app.screens.BrowseViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference shared by several callbacks; [functionId] selects
 * which receiver method is invoked.
 */
class CallbackDispatcher(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  @JvmField val functionId: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

  /**
   * Every branch yields Unit. The id and the bound receiver are fixed at construction, so a
   * mismatched pairing fails only when invoke runs and a cast is hit.
   */
  override fun invoke(arg: Any?): Any? {
    return when (functionId) {
      // Editing the forgot-password email also clears error in the same atomic update.
      4 -> {
        val email = arg as String
        (receiver as ForgotPasswordScreenModel).state.update {
          it.copy(email = email, error = null)
        }
        Unit
      }
      5 -> {
        (receiver as AuthViewModel).setEmail(arg as String)
        Unit
      }
      6 -> {
        (receiver as AuthViewModel).setPassword(arg as String)
        Unit
      }
      // Sets the auth form's name and clears error in one update, while branches 5, 6, 8 and 9
      // delegate to setEmail and setPassword instead.
      7 -> {
        val fullName = arg as String
        (receiver as AuthViewModel).state.update {
          it.copy(name = fullName, error = null)
        }
        Unit
      }
      8 -> {
        (receiver as AuthViewModel).setEmail(arg as String)
        Unit
      }
      9 -> {
        (receiver as AuthViewModel).setPassword(arg as String)
        Unit
      }
      10 -> {
        val confirmPassword = arg as String
        (receiver as AuthViewModel).state.update {
          it.copy(confirmPassword = confirmPassword, error = null)
        }
        Unit
      }
      // Branches 11-14 share one pattern: they compare first, so re-selecting the current value,
      // including null, does nothing; otherwise they copy the filter and call loadMovies(true).
      // For example, picking the same sort twice triggers one load, not two.
      11 -> {
        val category = arg as MediaType?
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filter.type != category) {
          state.update { it.copy(filter = it.filter.copy(type = category)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      12 -> {
        val section = arg as String?
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filter.country != section) {
          state.update { it.copy(filter = it.filter.copy(country = section)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      13 -> {
        val sort = arg as SortOption
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filter.sort != sort) {
          state.update { it.copy(filter = it.filter.copy(sort = sort)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      14 -> {
        val genre = arg as String?
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filter.category != genre) {
          state.update { it.copy(filter = it.filter.copy(category = genre)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      // An id that findComment cannot find is ignored. A missing like count is passed as 0, so a
      // comment with isLiked false and likes null leads to toggleCommentLike(id, false, 0).
      15 -> {
        val commentId = arg as String
        val viewModel = receiver as DetailViewModel
        val comment = viewModel.findComment(commentId)
        if (comment != null) {
          val likeCount = comment.likes ?: 0
          viewModel.toggleCommentLike(commentId, comment.isLiked, likeCount)
        }
        Unit
      }
      // Toggles the id in expandedReplies: an id already present means collapse, so it is removed,
      // and an absent id is added to expand.
      16 -> {
        val commentId = arg as String
        val viewModel = receiver as DetailViewModel
        val state = viewModel.state
        if (state.value.expandedReplies.contains(commentId)) {
          state.update { it.copy(expandedReplies = it.expandedReplies - commentId) }
        } else {
          // Replies are fetched only the first time a comment without loaded replies is expanded
          val needsFetch = viewModel.findComment(commentId)?.replies.isNullOrEmpty()
          state.update { it.copy(expandedReplies = it.expandedReplies + commentId) }
          if (needsFetch) {
            viewModel.loadReplies(commentId)
          }
        }
        Unit
      }
      17 -> {
        // Trimming first means whitespace-only input is dropped, and posted text carries no
        // leading or trailing spaces.
        val content = (arg as String).trim()
        val viewModel = receiver as DetailViewModel
        if (content.isNotEmpty()) {
          val state = viewModel.state
          val movieId = state.value.movie?.id
          // A post needs a non-blank movie id and no post already in flight. commentPosting is set
          // true and toastMessage reset to null before the launch, so a second call before
          // SubmitComment finishes is ignored.
          if (movieId != null && movieId.isNotBlank() && !state.value.commentPosting) {
            state.update { it.copy(commentPosting = true, toastMessage = null) }
            android.support.v4.media.session.b_2.H(viewModel).launch(
              block = SubmitComment(viewModel, movieId, content, null)
            )
          }
        }
        Unit
      }
      18 -> {
        // Any Number is accepted and truncated by toInt, so 4.7 becomes 4. Nothing happens unless
        // a movie is loaded and tokenStorage reports a logged-in user.
        val rating = (arg as Number).toInt()
        val viewModel = receiver as DetailViewModel
        val movieId = viewModel.state.value.movie?.id
        if (movieId != null && viewModel.tokenStorage.isLoggedIn()) {
          android.support.v4.media.session.b_2.H(viewModel).launch(
            block = RateTitle(viewModel, movieId, rating, null)
          )
        }
        Unit
      }
      19 -> {
        val tab = arg as DetailTab
        val viewModel = receiver as DetailViewModel
        val state = viewModel.state
        // The tab is stored before any loading, so the selection changes even when no fetch
        // follows.
        state.update { it.copy(selectedTab = tab) }
        when (tab) {
          DetailTab.OVERVIEW -> Unit
          DetailTab.RELATED -> {
            if (state.value.relatedMovies.isEmpty()) {
              // Related titles are keyed by slug, falling back to id. When both are null, invoke
              // returns early without launching, leaving the tab selected and the list empty.
              val key = state.value.movie?.slug ?: state.value.movie?.id ?: return Unit
              android.support.v4.media.session.b_2.H(viewModel).launch(
                block = LoadRelatedMovies(viewModel, key, null)
              )
            }
            Unit
          }
          DetailTab.COMMENTS -> {
            // Comments load only while the list is empty, so returning to this tab reuses what is
            // already loaded.
            if (state.value.comments.isEmpty()) {
              viewModel.loadComments()
            }
            Unit
          }
        }
        Unit
      }
      // Branches 20-22 each replace one change-password field and clear error.
      20 -> {
        val currentPassword = arg as String
        (receiver as ChangePasswordScreenModel).state.update {
          it.copy(currentPassword = currentPassword, error = null)
        }
        Unit
      }
      21 -> {
        val newPassword = arg as String
        (receiver as ChangePasswordScreenModel).state.update {
          it.copy(newPassword = newPassword, error = null)
        }
        Unit
      }
      22 -> {
        val confirmPassword = arg as String
        (receiver as ChangePasswordScreenModel).state.update {
          it.copy(confirmPassword = confirmPassword, error = null)
        }
        Unit
      }
      // Editing the profile name also resets saveSuccess to false, so an earlier success flag does
      // not survive a new edit.
      23 -> {
        val fullName = arg as String
        (receiver as EditProfileModel).state.update {
          it.copy(name = fullName, error = null, saveSuccess = false)
        }
        Unit
      }
      24 -> {
        val query = arg as String
        val viewModel = receiver as SearchViewModel
        // canSearch needs at least two characters, counted without trimming: "a" gives false and
        // "ab" gives true. The raw query is then also written to queryInput.
        viewModel.state.update {
          it.copy(query = query, canSearch = query.length >= 2, error = null)
        }
        viewModel.queryInput.value = query
        Unit
      }
      // Branches 25-28 change only pendingFilters and start no load. A null argument clears that
      // filter.
      25 -> {
        val category = arg as MediaType?
        (receiver as SearchViewModel).state.update {
          it.copy(pendingFilters = it.pendingFilters.copy(type = category))
        }
        Unit
      }
      26 -> {
        val genre = arg as String?
        (receiver as SearchViewModel).state.update {
          it.copy(pendingFilters = it.pendingFilters.copy(categorySlug = genre))
        }
        Unit
      }
      27 -> {
        val country = arg as String?
        (receiver as SearchViewModel).state.update {
          it.copy(pendingFilters = it.pendingFilters.copy(countrySlug = country))
        }
        Unit
      }
      28 -> {
        val year = arg as Int?
        (receiver as SearchViewModel).state.update {
          it.copy(pendingFilters = it.pendingFilters.copy(year = year))
        }
        Unit
      }
      else -> {
        val sort = arg as SortOption
        (receiver as SearchViewModel).state.update {
          it.copy(pendingFilters = it.pendingFilters.copy(sortOrder = sort))
        }
        Unit
      }
    }
  }
}
