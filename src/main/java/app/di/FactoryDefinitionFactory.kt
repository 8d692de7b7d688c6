/*
 * Builds a new screen model on each call of a Koin factory. The ApiService is resolved from the
 * scope first; then caseIndex picks the model and any extra dependencies it needs from the same
 * scope. Case 2 also reads an optional BrowseFilter from the call's parameters, and any index
 * other than 0 to 14 builds a ProfileViewModel.
 */
package app.di

import app.actor.ActorViewModel
import app.api.ApiService
import app.auth.TokenStorage
import app.auth.screen.AuthViewModel
import app.auth.screen.ForgotPasswordScreenModel
import app.auth.screen.MovieRepository
import app.detail.DetailViewModel
import app.filter.SearchViewModel
import app.history.ui.WatchHistoryViewModel
import app.notifications.AnnouncementDetailScreenModel
import app.notifications.NotificationsViewModel
import app.privivio.PriviVioConfirmScreenModel
import app.profile.ChangePasswordScreenModel
import app.profile.EditProfileModel
import app.profile.ProfileViewModel
import app.screens.BrowseFilter
import app.screens.BrowseViewModel
import app.watchlist.WatchlistViewModel
import com.valberen.mobile.auth.LocalWatchHistoryStore
import home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definitions of the screen models that AppSetupLambda(14) registers; [caseIndex]
 * selects the model.
 */
class FactoryDefinitionFactory(val caseIndex: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This is resolved before the switch, so every case needs ApiService to be resolvable,
        // including case 9, which never uses it.
        val api = scope.get<ApiService>()
        return when (caseIndex) {
            0 -> ActorViewModel(api)
            1 -> NotificationsViewModel(api)
            // With no BrowseFilter in the parameters, a default BrowseFilter() is used, so this
            // model can also be requested with no parameters.
            2 -> BrowseViewModel(api, parameters.getOrNull<BrowseFilter>() ?: BrowseFilter())
            3 -> EditProfileModel(api)
            4 -> ChangePasswordScreenModel(api)
            5 -> AnnouncementDetailScreenModel(api)
            // TokenStorage is needed by cases 6, 7 and 10 and by the fallback case.
            6 -> PriviVioConfirmScreenModel(api, scope.get<TokenStorage>())
            7 -> AuthViewModel(api, scope.get<TokenStorage>())
            8 -> ForgotPasswordScreenModel(api)
            9 -> MovieRepository()
            10 -> HomeViewModel(api, scope.get<TokenStorage>())
            // LocalWatchHistoryStore is needed by cases 11 and 12 and by the fallback case.
            11 -> WatchHistoryViewModel(api, scope.get<LocalWatchHistoryStore>())
            12 -> DetailViewModel(api, scope.get<TokenStorage>(), scope.get<LocalWatchHistoryStore>())
            13 -> SearchViewModel(api)
            14 -> WatchlistViewModel(api)
            else -> ProfileViewModel(api, scope.get<TokenStorage>(), scope.get<LocalWatchHistoryStore>())
        }
    }
}
