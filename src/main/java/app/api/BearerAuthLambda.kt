/*
 * Sets up Ktor bearer auth from TokenStorage: tokens are loaded and refreshed through the
 * storage-backed helpers and sent up front on every path except login.
 */
package app.api

import app.auth.TokenStorage
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.http.encodedPath

internal class BearerAuthLambda(
    private val tokenStorage: TokenStorage
) : (BearerAuthConfig) -> Unit {

    override fun invoke(bearer: BearerAuthConfig) = bearer.run {
            loadTokens { TokenLoadSuspend(tokenStorage).invoke() }
            refreshTokens { TokenRefreshSuspend(tokenStorage).invoke(this) }
            // Requests whose path starts with /api/auth/login go out without a token; all others
            // carry one before any 401 is seen.
            sendWithoutRequest { !it.url.encodedPath.startsWith("/api/auth/login") }

    }
}
