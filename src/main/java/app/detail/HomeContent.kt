/*
 * Picks the home screen's body from HomeState: a loading view or an error with retry while no
 * sections exist, otherwise the section list, wired to the model's reload callbacks and the
 * notifications target.
 */
package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.util.ClickCallback
import app.ui.util.ClickTarget
import home.HomeState
import home.HomeViewModel
import home.LoadingState
import home.showError
import home.showHomeList

@Composable
fun HomeContent(
    vm: HomeViewModel,
    nav: ClickCallback,
    state: State<HomeState>,
) {
    val s = state.value

    when {
        s.loading && s.sections.isEmpty() -> LoadingState()
        // Once any section is loaded, loading and error both fall through to the list, so a failed
        // reload keeps the old sections on screen.
        s.error != null && s.sections.isEmpty() -> showError(s.error!!, onRetry = vm::load)
        else -> showHomeList(
            sections = s.sections,
            unreadNotifications = s.unreadNotifications,
            continueWatching = s.continueWatching,
            navigator = nav.navigator,
            onOpenNotifications = { nav.invoke(ClickTarget.NOTIFICATIONS) },
            onReloadContinueWatching = vm::refreshContinueWatching,
            interests = s.interests,
        )
    }

}
