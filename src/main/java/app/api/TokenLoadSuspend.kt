package app.api

import app.auth.TokenStorage
import io.ktor.client.plugins.auth.providers.BearerTokens

/** The stored tokens for the bearer provider, or null while nobody is signed in. */
internal class TokenLoadSuspend(private val tokenStorage: TokenStorage) {
    suspend operator fun invoke(): BearerTokens? {
        val access = tokenStorage.getAccessToken()?.takeIf { it.isNotBlank() } ?: return null
        return BearerTokens(access, tokenStorage.preferences.getString(TokenStorage.KEY_REFRESH) ?: "")
    }
}
