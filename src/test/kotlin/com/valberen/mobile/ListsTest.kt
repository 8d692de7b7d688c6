/*
 * Exercises the signed-in user's watchlist and watch history in MainActivity, with data set up
 * through ApiService and the local history store before the activity starts. The empty compose
 * rule launches nothing, so start() launches MainActivity through ActivityScenario. This lets
 * signIn() store a token first, and tearDown() closes that scenario. Results are checked on
 * screen, and also by asking the server again or reading its request list.
 */
package com.valberen.mobile

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.api.ApiService
import app.auth.TokenStorage
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The signed-in user's lists: watchlist and watch history. */
@RunWith(RobolectricTestRunner::class)
class ListsTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private var activity: ActivityScenario<MainActivity>? = null
    /**
     * The service is resolved from Koin on each access rather than once at construction.
     */
    private val api get() = KoinPlatform.getKoin().get<ApiService>()

    @After
    fun tearDown() {
        activity?.close()
    }

    @Test
    fun theWatchlistShowsTheBookmarksFiltersByTypeAndOpensAMovie() {
        signIn()
        // The movie is bookmarked through the API before start(), so the first load of the list
        // already has it.
        runBlocking { api.favoriteToggle("mat-biec-dem-trang", "watchlist") }
        start()
        waitForText("Danh sách")
        compose.onNodeWithText("Danh sách").performClick()
        waitForText("Mắt Biếc Đêm Trăng")
        // A movie bookmarked on its page shows when the tab is back.
        compose.onNodeWithText("Trang chủ").performClick()
        waitForText("Chủ đề")
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Kiếm Sĩ Bắc Hà"))
        compose.onAllNodesWithText("Kiếm Sĩ Bắc Hà").onFirst().performClick()
        waitForText("Lưu")
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Đã lưu")
        // onActivity runs the back press on the activity's main thread, leaving the movie page for
        // the tab bar.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Danh sách").performClick()
        waitForText("Kiếm Sĩ Bắc Hà")
        waitForText("Mắt Biếc Đêm Trăng")
        compose.onNodeWithText("Phim lẻ").performClick()
        // After the "Phim lẻ" filter, Kiếm Sĩ Bắc Hà must leave the list while Mắt Biếc Đêm Trăng
        // stays.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kiếm Sĩ Bắc Hà").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Mắt Biếc Đêm Trăng").performClick()
        compose.waitUntil(10_000) { StandIn.server.requests.any { "/api/movies/slug/mat-biec-dem-trang" in it } }
    }

    @Test
    fun theHistoryOpensFromTheProfileMenuAndPagesThroughTwentyAtATime() {
        signIn()
        // 25 entries: the film first, then the series' 24 episodes, so the film is last on page 2.
        runBlocking {
            api.updateWatchProgress("mat-biec-dem-trang", null, 600, 6000, null)
            for (episode in 1..24) {
                // A 2 ms pause between updates means no two of them are sent within the same
                // millisecond.
                Thread.sleep(2)
                api.updateWatchProgress("kiem-si-bac-ha", episode, 300, 1200, null)
            }
        }
        openHistory()
        // The list is newest first, so episode 24 heads page 1.
        waitForText("Tập 24")
        // Page 1 holds the 20 newest entries, Tập 24 down to Tập 5. The last 5 entries, Tập 4 to
        // Tập 1 and then the film, make up page 2, so reaching the film needs page 2 to load.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Tập 5"))
        // This is retried until the film's row exists, which happens only once page 2 is in.
        compose.waitUntil(20_000) {
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Mắt Biếc Đêm Trăng")) }.isSuccess
        }
        assertTrue(StandIn.server.requests.any { it.startsWith("GET /api/users/me/history") && "page=2" in it })
        compose.waitForIdle()
        // After idle, no third page was asked for, since 25 entries fit in two pages of 20.
        assertFalse(StandIn.server.requests.any { it.startsWith("GET /api/users/me/history") && "page=3" in it })
    }

    @Test
    fun clearingTheHistoryEmptiesItHereAndOnTheServer() {
        signIn()
        runBlocking { api.updateWatchProgress("bong-ma-tokyo", null, 600, 6000, null) }
        val local = KoinPlatform.getKoin().get<LocalWatchHistoryStore>()
        // Local progress for another movie means clearing has to empty the local store as well as
        // the server's list.
        local.saveProgress(300, 1200, 1, "kiem-si-bac-ha")
        openHistory()
        waitForText("Bóng Ma Tokyo")
        compose.onNodeWithText("Xóa tất cả").performClick()
        compose.onNodeWithText("Xóa").performClick()
        waitForText("Chưa có lịch sử xem")
        // Polls the server's first page of 20 until it comes back empty.
        compose.waitUntil(20_000) { runBlocking { api.watchHistory(1, 20) }.data.isEmpty() }
        assertTrue(local.settings.preferences.all.keys.none { it.startsWith("wh:") })
    }

    /** The app's way to the watch history: the profile tab's menu. */
    private fun openHistory() {
        start()
        waitForText("Hồ sơ")
        compose.onNodeWithText("Hồ sơ").performClick()
        // performScrollTo throws until the menu item exists, and runCatching retries until it
        // scrolls into view.
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithText("Lịch sử xem").performScrollTo() }.isSuccess }
        compose.onNodeWithText("Lịch sử xem").performClick()
    }

    private fun start() {
        activity = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun signIn() {
        val token = runBlocking { api.login("tuan@example.com", "matkhau123") }.data!!.accessToken
        KoinPlatform.getKoin().get<TokenStorage>().saveAccessToken(token)
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
