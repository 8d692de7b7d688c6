/*
 * Builds the app's Koin singletons in one function class that switches on caseIndex: an HTTP
 * client, API wrappers, preference-backed stores and services. Dependencies come through the
 * scope's get, so one PreferenceStore feeds the token, watch-history, subtitle and domain stores,
 * and the HttpClient feeds ApiService and SubtitleApi. Case 0 wires the client to DomainResolver
 * for request failover and to TokenStorage for token resets.
 */
package app.di

import android.content.Context
import app.api.ApiConfig
import app.api.ApiService
import app.api.ClientSetupLambda
import app.api.FailoverRetrySuspend
import app.api.PosterCache
import app.api.SubtitleApi
import app.config.DeviceInfo
import app.player.ui.SubtitleSettings
import app.update.UpdateChecker
import core.AppContext
import com.valberen.mobile.api.DomainResolver
import com.valberen.mobile.auth.LocalWatchHistoryStore
import storage.PreferenceStore
import app.auth.TokenStorage
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.plugin
import org.koin.core.scope.Scope

/**
 * Two-argument function shared by several definitions; [caseIndex] selects which one runs: the
 * Koin singletons (0..11).
 */
class KoinDefinitionFunction(
    val caseIndex: Int
) : (Any?, Any?) -> Any? {
    /**
     * The first argument is the Koin Scope; any other type throws ClassCastException.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any? {
        // No case reads the parameters argument; an index outside 0..11 reaches the else branch
        // and throws.
        when (caseIndex) {
            0 -> {
                // After this cast, the next gets reuse the smart-cast scope.
                val config = (scope as Scope).get<ApiConfig>(null, null)
                val tokenStorage = scope.get<TokenStorage>(null, null)
                val domainResolver = scope.get<DomainResolver>(null, null)

                // The setup block receives the same config, token storage and resolver instances
                // resolved just above.
                val client = io.ktor.client.HttpClient(
                    engineFactory = OkHttp,
                    block = ClientSetupLambda(config, tokenStorage, domainResolver)
                )
                // Every send passes through a new FailoverRetrySuspend that shares the one
                // DomainResolver, so failover state lives in the resolver.
                client.plugin(HttpSend).intercept { request -> FailoverRetrySuspend(domainResolver).invoke(this, request) }
                // So the request right after signing in (or out) carries the stored token, not the one loaded before.
                tokenStorage.onAccessTokenChanged = { client.authProvider<BearerAuthProvider>()?.clearToken() }
                return client
            }
            1 -> {
                // Uses the scope's HttpClient, so any auth and failover set on that client apply
                // to these calls.
                return ApiService((scope as Scope).get<HttpClient>(null, null))
            }
            2 -> {
                return SubtitleApi((scope as Scope).get<HttpClient>(null, null))
            }
            3 -> {
                return DeviceInfo()
            }
            4 -> {
                // PosterCache needs ApiService, which in turn needs HttpClient; Koin resolves that
                // chain on first use.
                return PosterCache((scope as Scope).get<ApiService>(null, null))
            }
            5 -> {
                return ApiConfig()
            }
            6 -> {
                // AppContext.context must be set before this definition is first resolved; if it
                // is null, this throws NullPointerException.
                val context = AppContext.context!!
                // This file name matches the default SharedPreferences name for the package.
                val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)!!
                return PreferenceStore(prefs)
            }
            7 -> {
                // TokenStorage, watch history, subtitle settings and DomainResolver all read this
                // one PreferenceStore, so they share one SharedPreferences file.
                return TokenStorage((scope as Scope).get<PreferenceStore>(null, null))
            }
            8 -> {
                return LocalWatchHistoryStore((scope as Scope).get<PreferenceStore>(null, null))
            }
            9 -> {
                return SubtitleSettings((scope as Scope).get<PreferenceStore>(null, null))
            }
            10 -> {
                // DomainResolver needs no HttpClient, so case 0 can resolve it without a
                // dependency cycle.
                return DomainResolver(
                    (scope as Scope).get<PreferenceStore>(null, null),
                    scope.get<ApiConfig>(null, null)
                )
            }
            11 -> {
                return UpdateChecker(
                    (scope as Scope).get<ApiService>(null, null),
                    scope.get<ApiConfig>(null, null)
                )
            }
            else -> throw IllegalArgumentException("No definition $caseIndex")
        }
    }
}
