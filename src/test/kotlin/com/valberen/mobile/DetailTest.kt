package com.valberen.mobile

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.api.ApiService
import app.auth.TokenStorage
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The movie detail screen, opened from home against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val koin get() = KoinPlatform.getKoin()

    @Test
    fun aMovieOpensWithItsCastAndEpisodesAndTheProgressSavedHereAndOnTheServer() {
        val api = koin.get<ApiService>()
        // Episode 1 was watched to 30% on this device; the server has episode 3 at 44%.
        val movieId = runBlocking { api.getMovieBySlug("song-gio-ben-cang") }.data!!.id!!
        koin.get<LocalWatchHistoryStore>().saveProgress(30, 100, 1, movieId)
        koin.get<TokenStorage>().saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
        openFromTheCarousel()

        compose.waitUntil(10_000) { compose.onAllNodes(progress(0.44f)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(progress(0.3f)).fetchSemanticsNodes().size)
        assertTrue(compose.onAllNodesWithText("Lê Văn An").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Danh sách tập (12)").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aGuestSeesOnlyTheProgressSavedOnThisDevice() {
        val api = koin.get<ApiService>()
        val movieId = runBlocking { api.getMovieBySlug("song-gio-ben-cang") }.data!!.id!!
        koin.get<LocalWatchHistoryStore>().saveProgress(30, 100, 1, movieId)
        openFromTheCarousel()

        compose.waitUntil(10_000) { compose.onAllNodes(progress(0.3f)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodes(progress(0.44f)).fetchSemanticsNodes().size)
        assertTrue(StandIn.server.requests.none { "/history/movie/$movieId" in it })
    }

    @Test
    fun aSeriesListsItsSeasonsAndASeasonOpensItsOwnMovie() {
        waitForHome()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Thành Phố Không Ngủ"))
        compose.onAllNodesWithText("Thành Phố Không Ngủ").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Thành Phố Không Ngủ (Phần 2)").fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithText("Thành Phố Không Ngủ (Phần 2)").onFirst().performClick()
        compose.waitUntil(10_000) { StandIn.server.requests.any { "/api/movies/slug/thanh-pho-khong-ngu-phan-2" in it } }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Danh sách tập (6)").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun progress(value: Float) = hasProgressBarRangeInfo(ProgressBarRangeInfo(value, 0f..1f))

    private fun openFromTheCarousel() {
        waitForHome()
        compose.onAllNodesWithContentDescription("Danh sách tập phim").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sóng Gió Bến Cảng").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForHome() {
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
    }
}
