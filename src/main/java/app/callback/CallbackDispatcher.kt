package app.callback

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import app.auth.screen.AuthViewModel
import app.auth.screen.ForgotPasswordScreenModel
import app.coroutines.CoroutineJob
import app.detail.DetailTab
import app.detail.DetailViewModel
import app.detail.LoadRelatedMovies
import app.detail.RateTitle
import app.detail.SubmitComment
import app.filter.CategoryFilter
import app.filter.SearchViewModel
import app.filter.SortOption
import app.focus.FocusInterop
import app.focus.FocusMoveDirection
import app.graphics.RectConversions
import app.input.ComposeKeyEvent
import app.input.KeyEvents
import app.profile.ChangePasswordScreenModel
import app.profile.EditProfileModel
import app.screens.BrowseSection
import app.screens.BrowseViewModel
import app.selection.TextPreparedSelection
import app.textfield.KeyCommandAction
import app.textfield.TextKeyInput
import app.textinput.CommitText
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

  override fun invoke(arg: Any?): Any? {
    return when (functionId) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val listener = arg as () -> Unit
        val listeners = (receiver as ComposeHostView).endApplyChangesListeners
        // A listener already registered is not added a second time.
        if (!listeners.contains(listener)) {
          listeners.add(listener)
        }
        Unit
      }
      1 -> {
        val direction = (arg as FocusMoveDirection).value
        val host = receiver as ComposeHostView
        var moved = false
        // Directions 7 and 8 (enter and exit) have no counterpart in the view focus system
        if (direction != 7 && direction != 8) {
          val androidDirection = FocusInterop.toAndroidDirection(direction)
            ?: throw IllegalStateException("Invalid focus direction")
          val rect = host.focusedRect()?.let { RectConversions.toAndroidRect(it) }
          val finder = FocusFinder.getInstance()
          // Without a focused rect, the search starts from the view that currently holds focus.
          val next: View? =
            if (rect == null) {
              finder.findNextFocus(host, host.findFocus(), androidDirection)
            } else {
              finder.findNextFocusFromRect(host, rect, androidDirection)
            }
          if (next != null) {
            moved = FocusInterop.requestViewFocus(next, androidDirection, rect)
          }
        }
        // False when the direction is enter or exit, or when no next view is found or it refuses
        // focus.
        moved
      }
      2 -> {
        val event = (arg as ComposeKeyEvent).nativeKeyEvent
        val input = receiver as TextKeyInput
        val commit =
          if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
            val combiner = input.deadKeyCombiner
            val unicodeChar = event.unicodeChar
            // A combining accent is remembered and merged into the next typed character
            val codePoint: Int? =
              if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                // Only the accent is stored and nothing is committed for this key.
                combiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                null
              } else {
                val deadKey = combiner.deadKeyCode
                if (deadKey != null) {
                  // The stored accent is cleared before combining, so it applies to exactly one
                  // following character.
                  combiner.deadKeyCode = null
                  // getDeadChar returns 0 when the accent has no combined form with this
                  // character, so the plain character is committed and the accent is dropped.
                  KeyCharacterMap.getDeadChar(deadKey, unicodeChar).takeIf { it != 0 } ?: unicodeChar
                } else {
                  unicodeChar
                }
              }
            // appendCodePoint writes characters outside the BMP as a surrogate pair, so the
            // committed string may have length 2.
            codePoint?.let { CommitText(StringBuilder().appendCodePoint(it).toString(), 1) }
          } else {
            null
          }
        val selectionState = input.preparedSelectionState
        val editable = input.editable
        var consumed = false
        // Typed text on a non-editable field is not consumed, so the event propagates.
        if (commit != null) {
          if (editable) {
            input.apply(listOf(commit))
            // Typing resets cachedX, so the next vertical move starts from the new caret position.
            selectionState.cachedX = null
            consumed = true
          }
        } else if (KeyEvents.type(event) == 2) {
          val command = input.keyMapping.map(event)
          if (command != 0) {
            // Commands in these ranges change the text and only run when the field is editable
            val changesText =
              when (command) {
                in 1..17, in 26..43 -> false
                in 18..25, in 44..48 -> true
                else -> throw NullPointerException()
              }
            if (!changesText || editable) {
              // Starts as handled; the command action may clear it to let the event pass on.
              val handled = Ref.BooleanRef()
              handled.element = true
              val action = KeyCommandAction(command, input, handled)
              val layout = input.state.layoutResult()
              val value = input.value
              val selection = TextPreparedSelection(value, input.offsetMapping, layout, selectionState)
              action.invoke(selection)
              // onValueChange fires only when the command changed the text or selection.
              if (selection.selection != value.selection || selection.text != value.text) {
                input.onValueChange(value.copy(selection.text, selection.selection))
              }
              // Every command that ran forces an undo snapshot, even one that changed nothing.
              input.undoManager?.forceNextSnapshot = true
              consumed = handled.element
            }
          }
        }
        consumed
      }
      3 -> {
        (receiver as CoroutineJob).handleFailure(arg as Throwable)
        Unit
      }
      4 -> {
        val email = arg as String
        (receiver as ForgotPasswordScreenModel).state.update {
          // Each edit clears the previous error message.
          it.copy(email = email, errorMessage = null)
        }
        Unit
      }
      5 -> {
        (receiver as AuthViewModel).onEmailChange(arg as String)
        Unit
      }
      6 -> {
        (receiver as AuthViewModel).onPasswordChange(arg as String)
        Unit
      }
      7 -> {
        val fullName = arg as String
        (receiver as AuthViewModel).state.update {
          it.copy(fullName = fullName, errorMessage = null)
        }
        Unit
      }
      8 -> {
        (receiver as AuthViewModel).onEmailChange(arg as String)
        Unit
      }
      9 -> {
        (receiver as AuthViewModel).onPasswordChange(arg as String)
        Unit
      }
      10 -> {
        val confirmPassword = arg as String
        (receiver as AuthViewModel).state.update {
          it.copy(confirmPassword = confirmPassword, errorMessage = null)
        }
        Unit
      }
      11 -> {
        val category = arg as CategoryFilter?
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        // Choosing the value already set neither updates the state nor reloads.
        if (state.value.filters.category != category) {
          state.update { it.copy(filters = it.filters.copy(category = category)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      12 -> {
        val section = arg as BrowseSection
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filters.section != section) {
          state.update { it.copy(filters = it.filters.copy(section = section)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      13 -> {
        val sort = arg as SortOption
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filters.sort != sort) {
          state.update { it.copy(filters = it.filters.copy(sort = sort)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      14 -> {
        val genre = arg as String?
        val viewModel = receiver as BrowseViewModel
        val state = viewModel.state
        if (state.value.filters.genre != genre) {
          state.update { it.copy(filters = it.filters.copy(genre = genre)) }
          viewModel.loadMovies(true)
        }
        Unit
      }
      15 -> {
        val commentId = arg as String
        val viewModel = receiver as DetailViewModel
        val comment = viewModel.findComment(commentId)
        if (comment != null) {
          // A missing count is treated as 0. The list is toggled before the coroutine runs, and
          // the coroutine receives the pre-toggle liked flag and count.
          val likeCount = comment.likes ?: 0
          viewModel.toggleCommentLike(commentId, comment.isLiked, likeCount)
        }
        Unit
      }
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
        // Whitespace-only input trims to empty and is ignored.
        val content = (arg as String).trim()
        val viewModel = receiver as DetailViewModel
        if (content.isNotEmpty()) {
          val state = viewModel.state
          val movieId = state.value.movie?.id
          // isSubmittingComment is set before launching, so a second submit is ignored while one
          // is in flight.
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
        // Fractional values are truncated, so 3.7 becomes 3.
        val rating = (arg as Number).toInt()
        val viewModel = receiver as DetailViewModel
        val movieId = viewModel.state.value.movie?.id
        // Ignored when no movie is loaded or the user is not logged in.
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
        // The tab is selected before any loading starts.
        state.update { it.copy(selectedTab = tab) }
        when (tab) {
          DetailTab.OVERVIEW -> Unit
          DetailTab.RELATED -> {
            if (state.value.relatedMovies.isEmpty()) {
              // The slug is preferred over the id. When both are null this returns from invoke
              // with the tab already selected.
              val key = state.value.movie?.slug ?: state.value.movie?.id ?: return Unit
              android.support.v4.media.session.b_2.H(viewModel).launch(
                block = LoadRelatedMovies(viewModel, key, null)
              )
            }
            Unit
          }
          DetailTab.COMMENTS -> {
            // The load is skipped only when comments are already present, so an empty list is
            // requested again on each visit.
            if (state.value.comments.isEmpty()) {
              viewModel.loadComments()
            }
            Unit
          }
        }
        Unit
      }
      20 -> {
        val currentPassword = arg as String
        (receiver as ChangePasswordScreenModel).state.update {
          it.copy(currentPassword = currentPassword, errorMessage = null)
        }
        Unit
      }
      21 -> {
        val newPassword = arg as String
        (receiver as ChangePasswordScreenModel).state.update {
          it.copy(newPassword = newPassword, errorMessage = null)
        }
        Unit
      }
      22 -> {
        val confirmPassword = arg as String
        (receiver as ChangePasswordScreenModel).state.update {
          it.copy(confirmPassword = confirmPassword, errorMessage = null)
        }
        Unit
      }
      23 -> {
        val fullName = arg as String
        (receiver as EditProfileModel).state.update {
          // Editing the name clears the saved flag along with the error.
          it.copy(fullName = fullName, errorMessage = null, isSaved = false)
        }
        Unit
      }
      24 -> {
        val query = arg as String
        val viewModel = receiver as SearchViewModel
        viewModel.state.update {
          // A query of at least two UTF-16 units enables searching: "ab" does, "a" does not.
          it.copy(query = query, canSearch = query.length >= 2, errorMessage = null)
        }
        // queryInput is written after the state, so its observers see a state that already holds
        // this query.
        viewModel.queryInput.value = query
        Unit
      }
      25 -> {
        val category = arg as CategoryFilter?
        (receiver as SearchViewModel).state.update {
          it.copy(filters = it.filters.copy(category = category))
        }
        Unit
      }
      26 -> {
        val genre = arg as String?
        (receiver as SearchViewModel).state.update {
          it.copy(filters = it.filters.copy(genre = genre))
        }
        Unit
      }
      27 -> {
        val country = arg as String?
        (receiver as SearchViewModel).state.update {
          it.copy(filters = it.filters.copy(country = country))
        }
        Unit
      }
      28 -> {
        val year = arg as Int?
        (receiver as SearchViewModel).state.update {
          it.copy(filters = it.filters.copy(year = year))
        }
        Unit
      }
      else -> {
        // Every id from 29 upward lands here.
        val sort = arg as SortOption
        (receiver as SearchViewModel).state.update {
          it.copy(filters = it.filters.copy(sort = sort))
        }
        Unit
      }
    }
  }
}
