/*
 * Routes many small setup callbacks through one class: the caseIndex given to the constructor
 * picks a branch of invoke, which casts the untyped argument to what that branch expects and
 * either configures it in place or computes a value from it. Configuration branches set up a Ktor
 * HttpClient (send limit, JSON negotiation, logging, timeouts, headers), three kotlinx JSON
 * builders with different leniency, and a Coil image loader. Branches 13 and 14 fill a Koin Module
 * with root-scoped singletons and factories, and the file-level opt-in and suppressions let them
 * reach Koin's internal registration members directly. Some branches chain by constructing another
 * instance: 3 passes along case 5, and 7 installs HttpTimeout with case 8. The remaining branches
 * return keys, spans, flags and a constant, and no state is kept between calls apart from
 * caseIndex.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import app.callback.ValueCallback
import app.text.containsIgnoreCase
import androidx.compose.foundation.lazy.grid.GridItemSpan
import app.auth.TokenStorage
import app.api.ApiConfig
import app.api.ApiService
import app.api.LogcatLogger
import app.api.PosterCache
import app.api.SubtitleApi
import app.di.FactoryDefinitionFactory
import app.di.KoinDefinitionFunction
import app.player.ui.SubtitleSettings
import app.actor.ActorViewModel
import app.auth.screen.AuthViewModel
import app.auth.screen.ForgotPasswordScreenModel
import app.auth.screen.MovieRepository
import app.detail.DetailViewModel
import app.filter.SearchViewModel
import app.history.ui.WatchHistoryViewModel
import app.notifications.AnnouncementDetailScreenModel
import app.notifications.NotificationsViewModel
import app.profile.ChangePasswordScreenModel
import app.profile.EditProfileModel
import app.profile.ProfileViewModel
import app.screens.BrowseViewModel
import app.span.SpanPacking
import app.privivio.PriviVioConfirmScreenModel
import app.update.UpdateChecker
import app.watchlist.WatchlistViewModel
import android.content.Context
import coil3.ImageLoader
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.request.crossfade
import com.valberen.mobile.api.DomainResolver
import com.valberen.mobile.api.WyzieSubtitleDto
import com.valberen.mobile.api.dto.CategoryDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.auth.LocalWatchHistoryStore
import storage.PreferenceStore
import home.HomeViewModel
import app.json.JsonBuilder
import app.scopes.KoinDefaults
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry

// One callback class shared by many setup lambdas; caseIndex selects which body runs.
class AppSetupLambda(val caseIndex: Int) : ValueCallback<Any?> {
    /**
     * value is untyped, and each branch casts it to the one type it handles, so passing any other
     * type throws ClassCastException. The exceptions are branches 12, 18, 19, 20, 22, 25 and 28,
     * which never read value, and 16, which only checks it for null. Configuration branches mutate
     * their argument and return Unit, while the others return a computed value.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A new ImageLoader is built on every call, so callers that want one shared loader
                // must keep the returned instance themselves.
                val context = value as Context
                // Images are fetched through Ktor, and each one fades in over 200 ms.
                return ImageLoader.Builder(context)
                    .components { add(KtorNetworkFetcherFactory()) }
                    .crossfade(200)
                    .build()
            }
            1 -> {
                val request = value as HttpRequestBuilder
                // The result comes from containsIgnoreCase applied to the request's host, the text
                // "filmsite" and a third argument of true; only the host is examined, never the
                // path or query.
                containsIgnoreCase(request.url.host, "filmsite", true)
            }
            2 -> {
                val config = value as HttpSend.Config
                // Ktor's HttpSend counts every send of one request, including re-sends made by
                // interceptors and redirects; a request that goes past 10 sends fails with
                // SendCountExceedException instead of looping.
                config.maxSendCount = 10
                return Unit
            }
            3 -> {
                val config = value as ContentNegotiationConfig
                // AppSetupLambda(5) is passed along here, and branch 5 casts its input to
                // JsonBuilder, so it only works where it is invoked with one.
                config.json(android.support.v4.media.session.b_2.e(AppSetupLambda(5)))
                return Unit
            }
            4 -> {
                val config = value as LoggingConfig
                // At LogLevel.INFO, Ktor's Logging plugin writes the request method and URL and
                // the response status but no headers or bodies, and every line goes through
                // LogcatLogger.
                config.logger = LogcatLogger()
                config.level = LogLevel.INFO
                return Unit
            }
            5 -> {
                val builder = value as JsonBuilder
                // ignoreUnknownKeys skips JSON fields that the target class lacks instead of
                // throwing. With explicitNulls off, null properties are left out when encoding,
                // and absent nullable fields decode as null. coerceInputValues replaces a null for
                // a non-null property, or an unknown enum name, with the property's declared
                // default. isLenient accepts unquoted keys and string values. Of the three
                // JsonBuilder branches (5, 6 and 10), this is the most forgiving.
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.coerceInputValues = true
                builder.isLenient = true
                return Unit
            }
            6 -> {
                val builder = value as JsonBuilder
                // This leaves explicitNulls and coerceInputValues at their builder defaults.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                return Unit
            }
            7 -> {
                val config = value as HttpClientConfig<*>
                // With expectSuccess off, Ktor throws no ResponseException for 3xx, 4xx or 5xx
                // responses. Callers receive every response and must check its status themselves.
                config.expectSuccess = false
                // All timeout values for this client come from branch 8, so they are changed there
                // rather than here.
                config.install(HttpTimeout, AppSetupLambda(8) as HttpTimeoutConfig.() -> Unit)
                return Unit
            }
            8 -> {
                val config = value as HttpTimeoutConfig
                // The 7000 ms value bounds both the whole request and the silence allowed between
                // socket packets, while connecting alone gets 4000 ms. For example, a connect that
                // takes 5 s fails on the connect limit even though 5 s is under the 7000 ms
                // request limit.
                val timeoutMillis: Long = 7000L
                config.requestTimeoutMillis = timeoutMillis
                config.connectTimeoutMillis = 4000L
                config.socketTimeoutMillis = timeoutMillis
                return Unit
            }
            9 -> {
                val headers = value as HeadersBuilder
                // Every Content-Type value in this builder is dropped, and if none is present
                // nothing happens; all other headers stay as they were.
                headers.remove(HttpHeaders.ContentType)
                return Unit
            }
            10 -> {
                val builder = value as JsonBuilder
                // Only ignoreUnknownKeys is set, and isLenient stays at its default.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            12 -> {
                // Always returns true, whatever value is, including null.
                return true
            }
            13 -> {
                // Registers eleven singletons in the root scope of the given module. Each block
                // repeats the same steps: build a BeanDefinition for one class, wrap it in
                // SingleInstanceFactory so Koin builds at most one instance and reuses it, index
                // it so lookups by that class find it, and queue it for eager creation when
                // needed.
                val module = value as Module
                // The KoinDefinitionFunction passed into each BeanDefinition is what Koin runs to
                // build that instance. Its argument does not follow registration order (DeviceInfo
                // gets 3, HttpClient gets 0), so each class must keep its own pairing when blocks
                // are moved or added.
                val deviceInfoDefinition = KoinDefinitionFunction(3)
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton
                val secondaryTypes = KoinDefaults.noSecondaryTypes
                // rootScopeQualifier ties the bean to the root scope so it can be resolved from
                // any scope, and the null qualifier means it is found by class alone; a second
                // definition of the same class would need a qualifier to be told apart.
                val deviceInfoBean = BeanDefinition(companion.rootScopeQualifier, DeviceInfo::class, null, deviceInfoDefinition, kind, secondaryTypes)
                val deviceInfoFactory = SingleInstanceFactory(deviceInfoBean)
                // indexPrimaryType files the factory under a key made from the class, the null
                // qualifier and the root scope, and that key is what a later get for DeviceInfo
                // looks up.
                module.indexPrimaryType(deviceInfoFactory)
                // Eager creation happens only when the module itself was declared createdAtStart;
                // otherwise each singleton is built lazily on the first request for it.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(deviceInfoFactory)
                }
                KoinDefinition(module, deviceInfoFactory)
                val apiConfigDefinition = KoinDefinitionFunction(5)
                val apiConfigBean = BeanDefinition(companion.rootScopeQualifier, ApiConfig::class, null, apiConfigDefinition, kind, secondaryTypes)
                val apiConfigFactory = SingleInstanceFactory(apiConfigBean)
                module.indexPrimaryType(apiConfigFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiConfigFactory)
                }
                KoinDefinition(module, apiConfigFactory)
                val preferenceStoreDefinition = KoinDefinitionFunction(6)
                val preferenceStoreBean = BeanDefinition(companion.rootScopeQualifier, PreferenceStore::class, null, preferenceStoreDefinition, kind, secondaryTypes)
                val preferenceStoreFactory = SingleInstanceFactory(preferenceStoreBean)
                module.indexPrimaryType(preferenceStoreFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(preferenceStoreFactory)
                }
                KoinDefinition(module, preferenceStoreFactory)
                val tokenStorageDefinition = KoinDefinitionFunction(7)
                val tokenStorageBean = BeanDefinition(companion.rootScopeQualifier, TokenStorage::class, null, tokenStorageDefinition, kind, secondaryTypes)
                val tokenStorageFactory = SingleInstanceFactory(tokenStorageBean)
                module.indexPrimaryType(tokenStorageFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(tokenStorageFactory)
                }
                KoinDefinition(module, tokenStorageFactory)
                val historyStoreDefinition = KoinDefinitionFunction(8)
                val historyStoreBean = BeanDefinition(companion.rootScopeQualifier, LocalWatchHistoryStore::class, null, historyStoreDefinition, kind, secondaryTypes)
                val historyStoreFactory = SingleInstanceFactory(historyStoreBean)
                module.indexPrimaryType(historyStoreFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(historyStoreFactory)
                }
                KoinDefinition(module, historyStoreFactory)
                val subtitleSettingsDefinition = KoinDefinitionFunction(9)
                val subtitleSettingsBean = BeanDefinition(companion.rootScopeQualifier, SubtitleSettings::class, null, subtitleSettingsDefinition, kind, secondaryTypes)
                val subtitleSettingsFactory = SingleInstanceFactory(subtitleSettingsBean)
                module.indexPrimaryType(subtitleSettingsFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(subtitleSettingsFactory)
                }
                KoinDefinition(module, subtitleSettingsFactory)
                val domainResolverDefinition = KoinDefinitionFunction(10)
                val domainResolverBean = BeanDefinition(companion.rootScopeQualifier, DomainResolver::class, null, domainResolverDefinition, kind, secondaryTypes)
                val domainResolverFactory = SingleInstanceFactory(domainResolverBean)
                module.indexPrimaryType(domainResolverFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(domainResolverFactory)
                }
                KoinDefinition(module, domainResolverFactory)
                // Registration order does not decide build order. Koin runs a definition only when
                // its instance is first requested, or after loading for eager ones, so HttpClient
                // may appear after or before the classes around it.
                val httpClientDefinition = KoinDefinitionFunction(0)
                val httpClientBean = BeanDefinition(companion.rootScopeQualifier, HttpClient::class, null, httpClientDefinition, kind, secondaryTypes)
                val httpClientFactory = SingleInstanceFactory(httpClientBean)
                module.indexPrimaryType(httpClientFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(httpClientFactory)
                }
                KoinDefinition(module, httpClientFactory)
                val apiServiceDefinition = KoinDefinitionFunction(1)
                val apiServiceBean = BeanDefinition(companion.rootScopeQualifier, ApiService::class, null, apiServiceDefinition, kind, secondaryTypes)
                val apiServiceFactory = SingleInstanceFactory(apiServiceBean)
                module.indexPrimaryType(apiServiceFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(apiServiceFactory)
                }
                KoinDefinition(module, apiServiceFactory)
                val subtitleApiDefinition = KoinDefinitionFunction(2)
                val subtitleApiBean = BeanDefinition(companion.rootScopeQualifier, SubtitleApi::class, null, subtitleApiDefinition, kind, secondaryTypes)
                val subtitleApiFactory = SingleInstanceFactory(subtitleApiBean)
                module.indexPrimaryType(subtitleApiFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(subtitleApiFactory)
                }
                KoinDefinition(module, subtitleApiFactory)
                val posterCacheDefinition = KoinDefinitionFunction(4)
                val posterCacheBean = BeanDefinition(companion.rootScopeQualifier, PosterCache::class, null, posterCacheDefinition, kind, secondaryTypes)
                val posterCacheFactory = SingleInstanceFactory(posterCacheBean)
                module.indexPrimaryType(posterCacheFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(posterCacheFactory)
                }
                KoinDefinition(module, posterCacheFactory)
                return Unit
            }
            14 -> {
                val module = value as Module
                // Registers UpdateChecker as a root-scoped singleton, following the same steps as
                // branch 13, and then sixteen classes as factories.
                val updateCheckerDefinition = KoinDefinitionFunction(11)
                val companion = ScopeRegistry.Companion
                val kind = Kind.Singleton
                val secondaryTypes = KoinDefaults.noSecondaryTypes
                val updateCheckerBean = BeanDefinition(companion.rootScopeQualifier, UpdateChecker::class, null, updateCheckerDefinition, kind, secondaryTypes)
                val updateCheckerFactory = SingleInstanceFactory(updateCheckerBean)
                module.indexPrimaryType(updateCheckerFactory)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(updateCheckerFactory)
                }
                KoinDefinition(module, updateCheckerFactory)
                // Each factory class keeps its own FactoryDefinitionFactory argument. In this list
                // they run from 7 through 15 and then from 0 through 6, so the pairing must move
                // with its class.
                val authDefinition = FactoryDefinitionFactory(7)
                // Kind.Factory with FactoryInstanceFactory means every request builds a new
                // instance, so two screens that ask for the same model share no state. These
                // blocks skip the createdAtStart step because a factory holds no instance to build
                // ahead of time.
                val factoryKind = Kind.Factory
                val authBean = BeanDefinition(companion.rootScopeQualifier, AuthViewModel::class, null, authDefinition, factoryKind, secondaryTypes)
                val authFactory = FactoryInstanceFactory(authBean)
                module.indexPrimaryType(authFactory)
                KoinDefinition(module, authFactory).onOptions(null)
                val forgotPasswordDefinition = FactoryDefinitionFactory(8)
                val forgotPasswordBean = BeanDefinition(companion.rootScopeQualifier, ForgotPasswordScreenModel::class, null, forgotPasswordDefinition, factoryKind, secondaryTypes)
                val forgotPasswordFactory = FactoryInstanceFactory(forgotPasswordBean)
                module.indexPrimaryType(forgotPasswordFactory)
                KoinDefinition(module, forgotPasswordFactory).onOptions(null)
                val movieRepositoryDefinition = FactoryDefinitionFactory(9)
                val movieRepositoryBean = BeanDefinition(companion.rootScopeQualifier, MovieRepository::class, null, movieRepositoryDefinition, factoryKind, secondaryTypes)
                val movieRepositoryFactory = FactoryInstanceFactory(movieRepositoryBean)
                module.indexPrimaryType(movieRepositoryFactory)
                KoinDefinition(module, movieRepositoryFactory).onOptions(null)
                val homeDefinition = FactoryDefinitionFactory(10)
                val homeBean = BeanDefinition(companion.rootScopeQualifier, HomeViewModel::class, null, homeDefinition, factoryKind, secondaryTypes)
                val homeFactory = FactoryInstanceFactory(homeBean)
                module.indexPrimaryType(homeFactory)
                KoinDefinition(module, homeFactory).onOptions(null)
                val watchHistoryDefinition = FactoryDefinitionFactory(11)
                val watchHistoryBean = BeanDefinition(companion.rootScopeQualifier, WatchHistoryViewModel::class, null, watchHistoryDefinition, factoryKind, secondaryTypes)
                val watchHistoryFactory = FactoryInstanceFactory(watchHistoryBean)
                module.indexPrimaryType(watchHistoryFactory)
                KoinDefinition(module, watchHistoryFactory).onOptions(null)
                val detailDefinition = FactoryDefinitionFactory(12)
                val detailBean = BeanDefinition(companion.rootScopeQualifier, DetailViewModel::class, null, detailDefinition, factoryKind, secondaryTypes)
                val detailFactory = FactoryInstanceFactory(detailBean)
                module.indexPrimaryType(detailFactory)
                KoinDefinition(module, detailFactory).onOptions(null)
                val filterDefinition = FactoryDefinitionFactory(13)
                val filterBean = BeanDefinition(companion.rootScopeQualifier, SearchViewModel::class, null, filterDefinition, factoryKind, secondaryTypes)
                val filterFactory = FactoryInstanceFactory(filterBean)
                module.indexPrimaryType(filterFactory)
                KoinDefinition(module, filterFactory).onOptions(null)
                val watchlistDefinition = FactoryDefinitionFactory(14)
                val watchlistBean = BeanDefinition(companion.rootScopeQualifier, WatchlistViewModel::class, null, watchlistDefinition, factoryKind, secondaryTypes)
                val watchlistFactory = FactoryInstanceFactory(watchlistBean)
                module.indexPrimaryType(watchlistFactory)
                KoinDefinition(module, watchlistFactory).onOptions(null)
                val profileDefinition = FactoryDefinitionFactory(15)
                val profileBean = BeanDefinition(companion.rootScopeQualifier, ProfileViewModel::class, null, profileDefinition, factoryKind, secondaryTypes)
                val profileFactory = FactoryInstanceFactory(profileBean)
                module.indexPrimaryType(profileFactory)
                KoinDefinition(module, profileFactory).onOptions(null)
                val actorDefinition = FactoryDefinitionFactory(0)
                val actorBean = BeanDefinition(companion.rootScopeQualifier, ActorViewModel::class, null, actorDefinition, factoryKind, secondaryTypes)
                val actorFactory = FactoryInstanceFactory(actorBean)
                module.indexPrimaryType(actorFactory)
                KoinDefinition(module, actorFactory).onOptions(null)
                val notificationsDefinition = FactoryDefinitionFactory(1)
                val notificationsBean = BeanDefinition(companion.rootScopeQualifier, NotificationsViewModel::class, null, notificationsDefinition, factoryKind, secondaryTypes)
                val notificationsFactory = FactoryInstanceFactory(notificationsBean)
                module.indexPrimaryType(notificationsFactory)
                KoinDefinition(module, notificationsFactory).onOptions(null)
                val browseDefinition = FactoryDefinitionFactory(2)
                val browseBean = BeanDefinition(companion.rootScopeQualifier, BrowseViewModel::class, null, browseDefinition, factoryKind, secondaryTypes)
                val browseFactory = FactoryInstanceFactory(browseBean)
                module.indexPrimaryType(browseFactory)
                KoinDefinition(module, browseFactory).onOptions(null)
                val editProfileDefinition = FactoryDefinitionFactory(3)
                val editProfileBean = BeanDefinition(companion.rootScopeQualifier, EditProfileModel::class, null, editProfileDefinition, factoryKind, secondaryTypes)
                val editProfileFactory = FactoryInstanceFactory(editProfileBean)
                module.indexPrimaryType(editProfileFactory)
                KoinDefinition(module, editProfileFactory).onOptions(null)
                val changePasswordDefinition = FactoryDefinitionFactory(4)
                val changePasswordBean = BeanDefinition(companion.rootScopeQualifier, ChangePasswordScreenModel::class, null, changePasswordDefinition, factoryKind, secondaryTypes)
                val changePasswordFactory = FactoryInstanceFactory(changePasswordBean)
                module.indexPrimaryType(changePasswordFactory)
                KoinDefinition(module, changePasswordFactory).onOptions(null)
                val announcementDefinition = FactoryDefinitionFactory(5)
                val announcementBean = BeanDefinition(companion.rootScopeQualifier, AnnouncementDetailScreenModel::class, null, announcementDefinition, factoryKind, secondaryTypes)
                val announcementFactory = FactoryInstanceFactory(announcementBean)
                module.indexPrimaryType(announcementFactory)
                KoinDefinition(module, announcementFactory).onOptions(null)
                val priviVioDefinition = FactoryDefinitionFactory(6)
                val priviVioBean = BeanDefinition(companion.rootScopeQualifier, PriviVioConfirmScreenModel::class, null, priviVioDefinition, factoryKind, secondaryTypes)
                val priviVioFactory = FactoryInstanceFactory(priviVioBean)
                module.indexPrimaryType(priviVioFactory)
                KoinDefinition(module, priviVioFactory).onOptions(null)
                return Unit
            }
            16 -> {
                // Returns true only when value is null; any non-null argument gives false.
                return value == null
            }
            17 -> {
                val subtitle = value as WyzieSubtitleDto
                // The subtitle's id is returned unchanged, so two subtitles that share an id give
                // the same result.
                return subtitle.id
            }
            18 -> {
                // Branches 18, 19, 20, 22 and 25 ignore value, and each returns a new GridItemSpan
                // built from SpanPacking.pack(2). Changing the span for one of them only needs an
                // edit in that branch.
                val packed = SpanPacking.pack(2)
                return GridItemSpan(packed)
            }
            19 -> {
                val packed = SpanPacking.pack(2)
                return GridItemSpan(packed)
            }
            20 -> {
                val packed = SpanPacking.pack(2)
                return GridItemSpan(packed)
            }
            21 -> {
                val movie = value as MovieDto
                // Falls back from id to slug to the hash code as text. For example, a movie with a
                // null id and slug "dune" gives "dune", and with both null it gives its hash code
                // written as a decimal String. Branch 24 and the else branch use the same
                // expression.
                return movie.id ?: movie.slug ?: movie.hashCode().toString()
            }
            22 -> {
                val packed = SpanPacking.pack(2)
                return GridItemSpan(packed)
            }
            24 -> {
                val movie = value as MovieDto
                return movie.id ?: movie.slug ?: movie.hashCode().toString()
            }
            25 -> {
                val packed = SpanPacking.pack(2)
                return GridItemSpan(packed)
            }
            26 -> {
                val category = value as CategoryDto
                // The key falls back from slug to id to the Int hash code. For example,
                // slug "action" gives "genre_action", and with no slug or id and hash 42
                // it gives "genre_42". The prefix keeps genre keys apart from movie keys built
                // from the same id.
                val key: Any = category.slug ?: category.id ?: category.hashCode()
                return "genre_" + key
            }
            28 -> {
                // Returns the Long 300 whatever value is passed.
                return 300L
            }
            else -> {
                // Every caseIndex without its own branch lands here, including 11, 15, 23, 27,
                // negative values and anything above 28. Each of them must be given a MovieDto, or
                // the cast throws ClassCastException.
                val movie = value as MovieDto
                return movie.id ?: movie.slug ?: movie.hashCode().toString()
            }
        }
    }
}
