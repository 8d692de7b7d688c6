/*
 * Applies the shared HttpClient setup: error statuses throw, JSON is parsed leniently, timeouts
 * come from ApiConfig, header logging is optional, bearer auth is installed, and per-request
 * defaults come from DefaultRequestLambda.
 */
package app.api

import app.auth.TokenStorage
import com.valberen.mobile.api.DomainResolver
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal class ClientSetupLambda(
    private val config: ApiConfig,
    private val tokenStorage: TokenStorage,
    private val domainResolver: DomainResolver
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(httpConfig: HttpClientConfig<*>) {
            httpConfig.apply {
                // With this set, a non-2xx status throws a ResponseException instead of returning
                // the response, including on the auth refresh call.
                expectSuccess = true
                // Allows at most two sends per call, the first request plus one resend such as the
                // Auth plugin's retry after a 401; a further send fails.
                install(HttpSend) { maxSendCount = 2 }

                install(ContentNegotiation) {
                    // Unknown fields are dropped, invalid values fall back to property defaults,
                    // defaults are written, and null properties are left out of request bodies.
                    json(Json {
                        ignoreUnknownKeys = true
                        coerceInputValues = true
                        isLenient = true
                        encodeDefaults = true
                        explicitNulls = false
                    })
                }

                install(HttpTimeout) {
                    requestTimeoutMillis = config.requestTimeoutMs
                    connectTimeoutMillis = config.connectTimeoutMs
                    socketTimeoutMillis = config.socketTimeoutMs
                }

                if (config.enableLogging) {
                    install(Logging) {
                        logger = LogcatLogger()
                        // HEADERS logs request and response lines with their headers but not
                        // bodies.
                        level = LogLevel.HEADERS
                    }
                }

                install(Auth) {
                    bearer(BearerAuthLambda(tokenStorage))
                }

                defaultRequest(DefaultRequestLambda(domainResolver))
            }

    }
}
