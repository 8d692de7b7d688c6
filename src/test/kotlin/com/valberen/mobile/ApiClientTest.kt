/*
 * Calls the ApiService and DomainResolver that Koin supplies straight from the test, with no UI,
 * against StandIn.server. Each test changes one thing: the resolver's address, the stored tokens,
 * or the server's behaviour (expired tokens, a dropped path). It then checks the reply, which base
 * URL the resolver keeps and stores, and what the server recorded. signIn logs in through the API
 * and stores both tokens in TokenStorage before the authenticated calls.
 */
package com.valberen.mobile

import app.api.ApiService
import app.auth.TokenStorage
import com.valberen.mobile.api.DomainResolver
import com.valberen.mobile.api.dto.AuthData
import io.ktor.client.plugins.ClientRequestException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The app's own HTTP client as MainApplication's Koin modules build it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest : AppTest() {
    /**
     * These are getters, so each use asks the current Koin rather than one captured when the test
     * object was built.
     */
    private val koin get() = KoinPlatform.getKoin()
    private val api get() = koin.get<ApiService>()

    @Test
    fun requestFallsOverToTheNextDomainWhenTheFirstDoesNotAnswer() = runBlocking {
        val resolver = koin.get<DomainResolver>()
        // Starts on a port with no listener, so the first attempt fails and the resolver must move
        // on to another candidate.
        resolver.setActiveBaseUrl(deadAddress())

        val categories = api.getCategories()

        assertTrue(categories.data.isNotEmpty())
        // Failover must also persist the working domain under api_active_base_url, not only switch
        // to it in memory.
        assertEquals(StandIn.server.url, resolver.baseUrl)
        assertEquals(StandIn.server.url, resolver.store.getString("api_active_base_url"))
    }

    @Test
    fun anHttpErrorIsNotRetriedOnAnotherDomain() = runBlocking {
        val resolver = koin.get<DomainResolver>()

        // The server does not know this slug. ClientRequestException is what Ktor raises for a 4xx
        // reply.
        val error = runCatching { api.getMovieBySlug("khong-co-phim-nay") }.exceptionOrNull()

        assertTrue(error is ClientRequestException)
        assertEquals(StandIn.server.url, resolver.baseUrl)
        // Exactly one request for the slug. A retry on another domain would raise the count, and
        // the base URL must stay put.
        assertEquals(1, StandIn.server.requests.count { "khong-co-phim-nay" in it })
    }

    @Test
    fun aSignedInRequestCarriesTheIssuedToken() = runBlocking {
        val auth = signIn()

        val profile = api.getUserProfile()

        assertEquals("user@example.com", profile.data?.email)
        assertEquals("Bearer ${auth.accessToken}", StandIn.server.lastAuthorization())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRepeated() = runBlocking {
        val auth = signIn()
        api.getUserProfile()
        // The first profile call succeeds with the new token. After expiry, the next call must be
        // refused, refreshed and repeated.
        StandIn.server.expireAccessTokens()

        val profile = api.getUserProfile()

        assertEquals("user@example.com", profile.data?.email)
        val renewed = koin.get<TokenStorage>().getAccessToken()
        assertTrue(renewed != auth.accessToken)
        assertEquals("Bearer $renewed", StandIn.server.lastAuthorization())
    }

    @Test
    fun aRefreshCutOffByTheNetworkKeepsTheSession() = runBlocking {
        val auth = signIn()
        StandIn.server.expireAccessTokens()
        // Only the refresh path is dropped, so the profile request still reaches the server and is
        // refused, while the refresh never gets an answer. The finally restores normal replies
        // even if the call throws.
        StandIn.server.dropPath = "/api/auth/refresh"
        val error = try {
            runCatching { api.getUserProfile() }.exceptionOrNull()
        } finally {
            StandIn.server.dropPath = null
        }

        assertTrue(error != null)
        val tokens = koin.get<TokenStorage>()
        assertEquals(auth.accessToken, tokens.getAccessToken())
        assertEquals(auth.refreshToken, tokens.preferences.getString(TokenStorage.KEY_REFRESH))
        // Once dropPath is cleared, the kept refresh token still works, and this call refreshes
        // and succeeds.
        assertEquals("user@example.com", api.getUserProfile().data?.email)
    }

    @Test
    fun theRequestAfterANewSignInCarriesTheNewToken() = runBlocking {
        signIn()
        api.getUserProfile()
        val again = signIn()

        api.getUserProfile()

        // The header must carry the second session's token, not one left over from the first.
        assertEquals("Bearer ${again.accessToken}", StandIn.server.lastAuthorization())
    }

    @Test
    fun theStartStoresTheRemoteDomainList() {
        val store = koin.get<DomainResolver>().store
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s until the startup fetch has written the list.
        while (store.getString("api_remote_domains") == null && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertEquals(StandIn.server.url, store.getString("api_remote_domains"))
    }

    /** Signs the seeded user in and keeps the tokens, as the login screen does. */
    private suspend fun signIn(): AuthData {
        // The !! fail the test if the server's reply has no data or no refresh token.
        val auth = api.login("user@example.com", "secret123").data!!
        val tokens = koin.get<TokenStorage>()
        tokens.saveAccessToken(auth.accessToken)
        tokens.saveRefreshToken(auth.refreshToken!!)
        return auth
    }

    private fun deadAddress(): String {
        // Binding port 0 gets a free port from the OS. Closing the socket then leaves that port
        // with nothing listening.
        val port = ServerSocket(0).use { it.localPort }
        // Failover skips candidates on the failed host, so the dead one is named differently.
        return "http://localhost:$port"
    }
}
