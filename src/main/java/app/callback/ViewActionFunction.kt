/*
 * Dispatches zero-argument UI callbacks to screen models: each ViewActionFunction carries an
 * actionId, and invoke() casts the bound receiver to the model that id expects. It then calls one
 * of the model's methods, launches a coroutine with a task object, or rewrites fields of the
 * model's state. Every state edit uses the same loop: read state.value, build a copy, and repeat
 * while state.g(old, new) returns false. Form actions validate first and, when a check fails,
 * write a message into the state's error field instead of launching work. Every branch returns
 * Unit.
 */
package app.callback

import account.ChangePasswordTask
import app.profile.ChangePasswordScreenModel
import app.profile.EditProfileModel
import account.ResendVerificationTask
import account.SaveProfileTask
import app.profile.ProfileViewModel
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import app.auth.screen.ForgotPasswordScreenModel
import app.auth.screen.AuthViewModel
import auth.LoginTask
import app.auth.screen.RegisterJob
import browse.BrowseFilter
import app.screens.BrowseViewModel
import browse.MediaType
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.api.dto.NotificationDto
import app.detail.ToggleBookmark
import app.detail.DetailViewModel
import home.HomeRefreshTask
import home.HomeViewModel
import notifications.LoadNotificationsTask
import notifications.MarkAllReadTask
import app.notifications.NotificationsViewModel
import app.filter.SearchFilters
import app.filter.SearchViewModel
import app.filter.SortOption
import kotlinx.coroutines.launch

/**
 * Bound no-argument function reference; [actionId] selects which action runs on the bound `receiver`.
 */
class ViewActionFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, sig: String, flags: Int, val actionId: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), () -> Any? {
    /**
     * The receiver's runtime type must match what actionId expects, or the cast throws
     * ClassCastException. Ids 3 to 28 have their own branches, and any other id falls through to
     * the search draft reset at the end.
     */
    override fun invoke(): Any? {
        when (actionId) {
            3 -> {
                (receiver as ForgotPasswordScreenModel).submit()
                return Unit
            }
            4 -> {
                // Login: validate the credentials, then either show the error or start the request
                val vm = receiver as AuthViewModel
                val state = vm.state
                val current = state.value
                val email = current.email.trim()
                val password = current.password
                // validateLogin returns a message or null. Only the email is trimmed before it is
                // checked and sent; the password goes as typed.
                val error = AuthViewModel.validateLogin(email, password)
                if (error != null) {
                    // The copy is rebuilt from the latest state.value on every pass until state.g
                    // returns true.
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(error = error)))
                } else {
                    // The email, password and rememberMe passed on come from the same snapshot
                    // that was validated.
                    android.support.v4.media.session.b_2.H(vm).launch(
                        block = LoginTask(vm, email, password, current.rememberMe, null),
                    )
                }
                return Unit
            }
            5 -> {
                // Register: name, credentials and the security check token are all required
                val vm = receiver as AuthViewModel
                val state = vm.state
                val current = state.value
                val name = current.name.trim()
                val email = current.email.trim()
                val password = current.password
                // The name check comes first, so a blank name together with a bad email shows only
                // the name message.
                val error = if (name.isBlank()) "Vui lòng nhập tên" else AuthViewModel.validateLogin(
                    email,
                    password
                )
                if (error != null) {
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(error = error)))
                } else {
                    val token = current.turnstileToken
                    // The token is checked only after the fields pass. A null or blank token sets
                    // its own message, and no job is launched.
                    if (token.isNullOrBlank()) {
                        do {
                            val value = state.value
                        } while (!state.g(value, value.copy(error = "Vui lòng hoàn thành xác thực bảo mật")))
                    } else {
                        android.support.v4.media.session.b_2.H(vm).launch { RegisterJob(vm, email, password, name, token).invoke() }
                    }
                }
                return Unit
            }
            6 -> {
                // Reset the browse filter unless it already is the default, then reload
                val vm = receiver as BrowseViewModel
                val state = vm.state
                val filter = state.value.filter
                // When category, type and country are all null and sort is Popularity, nothing is
                // written and nothing reloads.
                if (filter.category == null && filter.type == null && filter.country == null && filter.sort == SortOption.Popularity) return Unit
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(filter = BrowseFilter())))
                // loadMovies(true) is called only after the filter has been replaced.
                vm.loadMovies(true)
                return Unit
            }
            7 -> {
                (receiver as BrowseViewModel).loadMovies(true)
                return Unit
            }
            8 -> {
                // Dismisses the toast by nulling its message.
                val state = (receiver as DetailViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(toastMessage = null)))
                return Unit
            }
            9 -> {
                val state = (receiver as DetailViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(ratingDialogOpen = false)))
                return Unit
            }
            10 -> {
                // Toggle the bookmark when signed in and no bookmark request is running
                val vm = receiver as DetailViewModel
                val state = vm.state
                val movie: MovieDetailDto? = state.value.movie
                if (movie != null) {
                    val slug = movie.slug
                    // Needs a slug, a logged-in token store and no bookmark request in progress.
                    // If any of these fails, the branch does nothing and gives no feedback.
                    if (slug != null && vm.tokenStorage.isLoggedIn() && !state.value.bookmarkLoading) {
                        android.support.v4.media.session.b_2.H(vm).launch(
                            block = ToggleBookmark(vm, slug, null),
                        )
                    }
                }
                return Unit
            }
            11 -> {
                val vm = receiver as DetailViewModel
                // Signed-out users get no dialog and no other response from this branch.
                if (vm.tokenStorage.isLoggedIn()) {
                    do {
                        val state = vm.state
                        val value = state.value
                    } while (!state.g(value, value.copy(ratingDialogOpen = true)))
                }
                return Unit
            }
            12 -> {
                val vm = receiver as HomeViewModel
                // Refresh runs as a launched HomeRefreshTask, while id 13 calls load() directly.
                android.support.v4.media.session.b_2.H(vm).launch(block = HomeRefreshTask(vm, null))
                return Unit
            }
            13 -> {
                (receiver as HomeViewModel).load()
                return Unit
            }
            14 -> {
                // Mark every notification read locally, then send the request
                val vm = receiver as NotificationsViewModel
                val state = vm.state
                // With an unread count of zero, neither the local update nor the request happens.
                if (state.value.unreadCount != 0) {
                    do {
                        val value = state.value
                        // Items are remapped inside the loop, so a retry marks the newest list
                        // rather than a stale one.
                        val items = value.items.map { it.markAsRead() }
                    } while (!state.g(value, value.copy(items = items, unreadCount = 0)))
                    // The request starts only after the local state already shows everything as
                    // read with a count of 0.
                    android.support.v4.media.session.b_2.H(vm).launch(
                        block = MarkAllReadTask(vm, null),
                    )
                }
                return Unit
            }
            15 -> {
                val vm = receiver as NotificationsViewModel
                android.support.v4.media.session.b_2.H(vm).launch(block = LoadNotificationsTask(vm, null))
                return Unit
            }
            16 -> {
                // Ids 16, 17 and 18 each flip one visibility flag, for the current, new and
                // confirm fields respectively.
                val state = (receiver as ChangePasswordScreenModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(showCurrent = !value.showCurrent)))
                return Unit
            }
            17 -> {
                val state = (receiver as ChangePasswordScreenModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(showNew = !value.showNew)))
                return Unit
            }
            18 -> {
                val state = (receiver as ChangePasswordScreenModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(showConfirm = !value.showConfirm)))
                return Unit
            }
            19 -> {
                // Validate the password fields before starting the change request
                val vm = receiver as ChangePasswordScreenModel
                val state = vm.state
                val current = state.value
                // Checks run in order and the first failure wins. For example, a new password
                // "abc" with an empty confirm field reports the 6-character rule, not the
                // mismatch.
                val error = if (current.currentPassword.isEmpty()) "Vui lòng nhập mật khẩu hiện tại" else if (current.newPassword.isEmpty()) "Vui lòng nhập mật khẩu mới" else if (current.newPassword.length < 6) "Mật khẩu mới phải có ít nhất 6 ký tự" else if (current.newPassword == current.currentPassword) "Mật khẩu mới phải khác mật khẩu hiện tại" else if (current.confirmPassword != current.newPassword) "Mật khẩu xác nhận không khớp" else null
                if (error != null) {
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(error = error)))
                } else if (!current.saving) {
                    // saving is checked on the snapshot and set before launching, so repeated
                    // submits during a save start nothing. Validation errors are still written
                    // while a save runs.
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(saving = true, error = null)))
                    // ChangePasswordTask receives the snapshot that passed validation, not a fresh
                    // read of the state.
                    android.support.v4.media.session.b_2.H(vm).launch(
                        block = ChangePasswordTask(vm, current, null),
                    )
                }
                return Unit
            }
            20 -> {
                // Validate the display name locally, then save it if it changed
                val vm = receiver as EditProfileModel
                val state = vm.state
                val current = state.value
                val trimmed = current.name.trim()
                // Length is measured on the trimmed name, so "  a " counts as 1 character and
                // fails the 2-character rule.
                if (trimmed.isEmpty()) {
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(error = "Tên không được để trống")))
                } else if (trimmed.length < 2) {
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(error = "Tên phải có ít nhất 2 ký tự")))
                } else if (current.isNameChanged && !current.saving) {
                    // A valid but unchanged name, or one submitted while saving, leaves the state
                    // untouched. Otherwise saving is raised and both error and saveSuccess are
                    // reset before the task starts.
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(saving = true, error = null, saveSuccess = false)))
                    // The trimmed name is saved, not the raw field.
                    android.support.v4.media.session.b_2.H(vm).launch(
                        block = SaveProfileTask(vm, trimmed, null),
                    )
                }
                return Unit
            }
            21 -> {
                val state = (receiver as ProfileViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(avatarUploadError = null)))
                return Unit
            }
            22 -> {
                // Skips if a resend is already running
                val vm = receiver as ProfileViewModel
                val state = vm.state
                if (!state.value.resendingVerification) {
                    // The flag is raised and the old message cleared before the task launches.
                    do {
                        val value = state.value
                    } while (!state.g(value, value.copy(resendingVerification = true, resendVerificationMessage = null)))
                    android.support.v4.media.session.b_2.H(vm).launch(
                        block = ResendVerificationTask(vm, null),
                    )
                }
                return Unit
            }
            23 -> {
                (receiver as ProfileViewModel).loadProfile()
                return Unit
            }
            24 -> {
                val state = (receiver as ProfileViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(resendVerificationMessage = null)))
                return Unit
            }
            25 -> {
                val state = (receiver as ProfileViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(isDarkMode = !value.isDarkMode)))
                return Unit
            }
            26 -> {
                // Sign out: drop the stored tokens and local history, then flag the state as logged out
                val vm = receiver as ProfileViewModel
                val tokenStorage = vm.tokenStorage
                // Both token keys are removed and the local history is cleared before loggedOut is
                // set.
                tokenStorage.remove("auth_jwt_token")
                tokenStorage.remove("auth_refresh_token")
                vm.localHistory.clearAll()
                do {
                    val state = vm.state
                    val value = state.value
                } while (!state.g(value, value.copy(loggedOut = true)))
                return Unit
            }
            27 -> {
                // Open the filter sheet with the applied filter as the draft
                val state = (receiver as SearchViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(pendingFilters = value.filters, showFilterSheet = true)))
                return Unit
            }
            28 -> {
                val state = (receiver as SearchViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(showFilterSheet = false)))
                return Unit
            }
            else -> {
                // Resets only the draft to a fresh SearchFilters(); the applied filters and sheet
                // visibility stay as they are. Any id outside 3 to 28 lands here.
                val state = (receiver as SearchViewModel).state
                do {
                    val value = state.value
                } while (!state.g(value, value.copy(pendingFilters = SearchFilters())))
                return Unit
            }
        }
    }
}
