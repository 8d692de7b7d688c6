/*
 * Supplies replacement bearer tokens when Ktor's Auth plugin refreshes. It first reuses a stored
 * access token that differs from the rejected one. Otherwise it posts the stored refresh token,
 * saves the returned pair and hands it back, or returns null.
 */
package app.api

import app.auth.TokenStorage
import com.valberen.mobile.api.dto.AuthResponse
import com.valberen.mobile.api.dto.RefreshTokenRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import app.logging.AppLogger
import app.logging.LogLevel
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** Refresh expired access token using stored refresh token; keeps session alive silently. */
internal class TokenRefreshSuspend(private val tokenStorage: TokenStorage) {

    suspend operator fun invoke(params: RefreshTokensParams): BearerTokens? {
        val prefs = tokenStorage.preferences
        val storedJwt = prefs.get(TokenStorage.KEY_ACCESS)
        val refreshToken = prefs.get(TokenStorage.KEY_REFRESH)
        // Suppose storage holds "B" while the 401 came for "A". Then "B" is returned with no
        // network call, and a missing refresh token becomes an empty string.
        if (storedJwt != null && storedJwt.isNotBlank() && storedJwt != params.oldTokens?.accessToken) {
            return BearerTokens(storedJwt, refreshToken ?: "")
        }
        // A null result tells the Auth plugin there are no tokens, so the original 401 response is
        // what the caller gets.
        if (refreshToken.isNullOrBlank()) {
            AppLogger.log(LogLevel.DEBUG, "Auth", null, "No refresh token — user must re-login")
            return null
        }
        return try {
            val response = params.client.post {
                url("/api/auth/refresh")
                // Marks this call so a 401 on the refresh itself does not start another refresh.
                with(params) { markAsRefreshTokenRequest() }
                setBody(RefreshTokenRequest(refreshToken))
            }
            val payload = response.body<AuthResponse>()
            val access = payload.data?.accessToken
            // If the response omits a refresh token, the old one is kept and saved again.
            val newRefresh = payload.data?.refreshToken ?: refreshToken
            if (!access.isNullOrBlank()) {
                tokenStorage.saveAccessToken(access)
                tokenStorage.saveRefreshToken(newRefresh)
                AppLogger.log(LogLevel.DEBUG, "Auth", null, "Token refreshed — extending session")
                BearerTokens(access, newRefresh)
            } else {
                // A blank or missing access token leaves storage untouched and yields null.
                AppLogger.log(LogLevel.WARNING, "Auth", null, "Refresh response missing access token")
                null
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops.
            if (e is CancellationException) throw e
            // A network error keeps both tokens for the next try; any other failure clears them, so
            // the user must log in again.
            if (e !is IOException) {
                // Because expectSuccess is on, an error status from the refresh endpoint lands
                // here and clears the tokens. A response that does not parse as AuthResponse does
                // the same.
                AppLogger.log(LogLevel.WARNING, "Auth", e, "Refresh failed — clearing tokens")
                prefs.remove(TokenStorage.KEY_ACCESS)
                prefs.remove(TokenStorage.KEY_REFRESH)
            }
            null
        }
    }
}
