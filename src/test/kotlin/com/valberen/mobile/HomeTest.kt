/*
 * Checks where the home screen of MainActivity leads, judging each tap by the request it sends to
 * StandIn.server rather than by the screen it opens. waitForHome waits up to 20 seconds for the
 * "Chủ đề" text, which each test needs before it taps. waitForRequest polls the server's request
 * list for a path or query part. sectionsBefore is read when the test instance is built, so the
 * back-navigation test counts only its own sections requests.
 */
package com.valberen.mobile

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.api.ApiService
import app.auth.TokenStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** Where the home screen's cards and links lead. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anInterestCardOpensItsOwnInterest() {
        waitForHome()
        compose.onNodeWithText("Tình cảm").performClick()
        waitForRequest("category=tinh-cam")
    }

    @Test
    fun seeAllOpensBrowseWithTheSectionsLink() {
        waitForHome()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Phim Hàn Quốc"))
        // The section's own "see all" is the one level with its title.
        val title = compose.onNodeWithText("Phim Hàn Quốc").fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodesWithText("Xem thêm")
        // This picks the index of the "Xem thêm" button whose vertical centre is closest to the
        // title's. For example, a title centre at y = 800 with buttons at 300, 790 and 1300 picks
        // the one at 790. minBy throws if no button is found.
        val nearest = buttons.fetchSemanticsNodes().indices
            .minBy { kotlin.math.abs(buttons[it].fetchSemanticsNode().boundsInRoot.center.y - title.center.y) }
        buttons[nearest].performClick()
        waitForRequest("country=han-quoc")
    }

    @Test
    fun theCarouselsEpisodeListOpensTheMovieAndBackKeepsTheLoadedHome() {
        waitForHome()
        compose.onAllNodesWithContentDescription("Danh sách tập phim").onFirst().performClick()
        waitForRequest("/api/movies/slug/song-gio-ben-cang")

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitForHome()
        // Exactly one sections request must come from this run, the first load. Going back must
        // not load the home sections again.
        assertEquals(1, StandIn.server.requests.count { "/api/homepage/sections" in it } - sectionsBefore)
    }

    @Test
    fun aSignedInUserSeesTheUnreadBadgeWhatToContinueAndTheWatchlist() {
        val api = KoinPlatform.getKoin().get<ApiService>()
        val tokens = KoinPlatform.getKoin().get<TokenStorage>()
        // Signs in through ApiService and stores the token while the activity launched by the rule
        // is already running. data!! throws if the login returns no data.
        tokens.saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
        waitForHome()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) {
            // performScrollToNode throws while no "Xem tiếp" node exists. runCatching turns each
            // throw into another try, until one succeeds or 10 seconds pass.
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Xem tiếp")) }.isSuccess
        }
        compose.onNodeWithText("Danh sách").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Thành Phố Không Ngủ").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Waits for the home sections: the hero's link to the interest cards is in the first. */
    private val sectionsBefore = StandIn.server.requests.count { "/api/homepage/sections" in it }

    private fun waitForHome() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForRequest(part: String) {
        compose.waitUntil(10_000) { StandIn.server.requests.any { part in it } }
    }
}
