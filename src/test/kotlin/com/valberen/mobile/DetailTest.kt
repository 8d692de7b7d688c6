/*
 * Opens MainActivity's movie detail from home and checks it against StandIn.server. The checks
 * cover progress bars, cast, episodes, related titles, seasons, comments, rating, the watchlist,
 * the share and trailer intents, and the player's stream requests. Setup goes through Koin before
 * the screen opens, so the screen loads what it finds. ApiService calls fetch ids and sign in,
 * TokenStorage takes the access token, and LocalWatchHistoryStore takes device progress. Results
 * are read from the semantics tree, from Robolectric's record of started activities, and from the
 * server's request log or fresh ApiService queries.
 */
package com.valberen.mobile

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The movie detail screen, opened from home against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each use asks the current Koin.
     */
    private val koin get() = KoinPlatform.getKoin()

    @Test
    fun aMovieOpensWithItsCastEpisodesProgressSavedHereAndOnTheServerAndRelatedTitles() {
        val api = koin.get<ApiService>()
        // Episode 1 was watched to 30% on this device; the server has episode 3 at 44%.
        val movieId = runBlocking { api.getMovieBySlug("song-gio-ben-cang") }.data!!.id!!
        // 30 of 100 is what gives the 0.3 bar checked below.
        koin.get<LocalWatchHistoryStore>().saveProgress(30, 100, 1, movieId)
        // Only the access token is saved, and that alone makes the screen ask the server for
        // history.
        koin.get<TokenStorage>().saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
        openFromTheCarousel()

        // Waits for the server's 0.44 bar. Then exactly one 0.3 bar must show, so device progress
        // is neither lost nor doubled.
        compose.waitUntil(20_000) { compose.onAllNodes(progress(0.44f)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(progress(0.3f)).fetchSemanticsNodes().size)
        assertTrue(compose.onAllNodesWithText("Lê Văn An").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Danh sách tập (12)").fetchSemanticsNodes().isNotEmpty())

        openTab("Liên quan")
        waitForText("Thành Phố Không Ngủ")
        // The related titles must come from this exact request, with a limit of 12.
        assertTrue(StandIn.server.requests.contains("GET /api/movies/song-gio-ben-cang/related?limit=12"))
    }

    @Test
    fun aGuestSeesOnlyTheProgressSavedOnThisDevice() {
        val api = koin.get<ApiService>()
        val movieId = runBlocking { api.getMovieBySlug("song-gio-ben-cang") }.data!!.id!!
        koin.get<LocalWatchHistoryStore>().saveProgress(30, 100, 1, movieId)
        openFromTheCarousel()

        compose.waitUntil(20_000) { compose.onAllNodes(progress(0.3f)).fetchSemanticsNodes().isNotEmpty() }
        // A guest gets no 0.44 bar and sends no history request for the movie.
        assertEquals(0, compose.onAllNodes(progress(0.44f)).fetchSemanticsNodes().size)
        assertTrue(StandIn.server.requests.none { "/history/movie/$movieId" in it })
    }

    @Test
    fun aSeriesListsItsSeasonsAndASeasonOpensItsOwnMovie() {
        waitForHome()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Thành Phố Không Ngủ"))
        compose.onAllNodesWithText("Thành Phố Không Ngủ").onFirst().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Thành Phố Không Ngủ (Phần 2)").fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodesWithText("Thành Phố Không Ngủ (Phần 2)").onFirst().performClick()
        // A season tap loads its own movie by slug, and that movie's episode heading shows 6.
        compose.waitUntil(20_000) { StandIn.server.requests.any { "/api/movies/slug/thanh-pho-khong-ngu-phan-2" in it } }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Danh sách tập (6)").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSignedInUserReadsRepliesPostsLikesAndReportsComments() {
        signIn()
        val api = koin.get<ApiService>()
        // Reads the server's comments afresh on each call, so the checks do not rely on the UI.
        val onServer = { runBlocking { api.getMovieComments("song-gio-ben-cang", 1, 30, "newest") }.data.comments }
        openFromTheCarousel()
        openTab("Bình luận")
        // onNode needs a single match, so the comment box must be the only text field here.
        compose.onNode(hasSetTextAction()).performTextInput("Xem xong tập 12 rồi!")
        scrollToText("Gửi")
        compose.onNodeWithText("Gửi").performClick()
        scrollToText("Xem xong tập 12 rồi!")
        scrollToText("Diễn viên chính đóng rất đạt.")
        // The tab must have loaded page 1, 30 per page.
        assertTrue(StandIn.server.requests.any { it.startsWith("GET /api/movies/song-gio-ben-cang/comments?page=1&limit=30") })
        val posted = onServer().first { it.content == "Xem xong tập 12 rồi!" }

        // The pinned comment (liked by this user) comes first, then the new one, then the older.
        scrollToText("Tập 5 hay quá, mong tập mới!")
        // The pinned comment is already liked and shows the unlike label, so the first "Thích (0)"
        // is the new comment.
        compose.onAllNodesWithText("Thích (0)").onFirst().performClick()
        compose.waitUntil(20_000) { onServer().firstOrNull { it.id == posted.id }?.isLiked == true }
        // Two unlike labels with a count of 1: the pinned comment's and the new comment's.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Bỏ thích (1)").fetchSemanticsNodes().size == 2 }

        // Replies come with their comment and show once opened.
        compose.onAllNodesWithText("Trả lời").onFirst().performClick()
        scrollToText("Đồng ý, cuối tuần này có tập 13.")

        // The first report button belongs to the pinned comment, whose report POST is checked
        // below.
        compose.onAllNodesWithText("Báo cáo").onFirst().performClick()
        compose.onNodeWithText("Spam").performClick()
        scrollToText("Đã gửi báo cáo. Cảm ơn bạn.")
        val pinned = onServer().first { it.content == "Tập 5 hay quá, mong tập mới!" }
        assertTrue(StandIn.server.requests.contains("POST /api/comments/${pinned.id}/report"))
    }

    @Test
    fun aLikeTheServerRefusesIsTakenBack() {
        openFromTheCarousel()
        openTab("Bình luận")
        scrollToText("Thích (1)")
        // Counts like requests before the tap, so the wait below can see the new one.
        val likes = StandIn.server.requests.count { it.endsWith("/like") }
        compose.onAllNodesWithText("Thích (1)").onFirst().performClick()
        // A guest's like goes to the server, which refuses it: the count and the mark come back.
        compose.waitUntil(20_000) { StandIn.server.requests.count { it.endsWith("/like") } > likes }
        // Any "Bỏ thích (2)" shown for the tap must disappear, and the count must return to 1.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Bỏ thích (2)").fetchSemanticsNodes().isEmpty() }
        assertTrue(compose.onAllNodesWithText("Thích (1)").fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aGuestIsToldToLogInToCommentAndCannotRateOrBookmark() {
        openFromTheCarousel()
        val requests = StandIn.server.requests.size
        // As a guest, tapping rate opens no dialog and tapping save sends no toggle request.
        compose.onNodeWithText("Đánh giá").performClick()
        compose.onNodeWithText("Lưu").performClick()
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Đánh giá phim").fetchSemanticsNodes().isEmpty())
        assertTrue(StandIn.server.requests.drop(requests).none { "/favorite/toggle" in it })

        openTab("Bình luận")
        compose.onNode(hasSetTextAction()).performTextInput("Khách bình luận")
        scrollToText("Gửi")
        compose.onNodeWithText("Gửi").performClick()
        waitForText("Bạn cần đăng nhập để bình luận")
        // The server must not hold the guest's comment.
        assertTrue(runBlocking { koin.get<ApiService>().getMovieComments("song-gio-ben-cang", 1, 30, "newest") }.data.comments.none { it.content == "Khách bình luận" })
    }

    @Test
    fun aSignedInUserRatesWithTenStarsSendingOnlyOnceAStarIsChosen() {
        signIn()
        val api = koin.get<ApiService>()
        // The rating count before, to compare with the count after sending.
        val before = runBlocking { api.getMovieBySlug("song-gio-ben-cang") }.data!!.ratingCount!!
        openFromTheCarousel()
        compose.onNodeWithText("Đánh giá").performClick()
        waitForText("Chạm vào sao")
        // Send stays disabled until a star is chosen.
        compose.onNodeWithText("Gửi").assertIsNotEnabled()
        // Ten stars, the eighth tapped.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[7].performClick()
        waitForText("8 / 10")
        compose.onNodeWithText("Gửi").assertIsEnabled().performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        // The chosen 8 / 10 must still show once the dialog is gone.
        waitForText("8 / 10")
        assertEquals(before + 1, runBlocking { api.getMovieBySlug("song-gio-ben-cang") }.data!!.ratingCount)
    }

    @Test
    fun aSignedInUserBookmarksOnTheWatchlistAndTakesItOff() {
        signIn()
        val api = koin.get<ApiService>()
        // Asks the server whether the movie is on the watchlist, looking at one page of up to 50
        // entries.
        val onWatchlist = { runBlocking { api.favoriteList("watchlist", 1, 50, "-addedAt") }.data.any { it.movie?.slug == "song-gio-ben-cang" } }
        openFromTheCarousel()
        waitForText("Lưu")
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Đã lưu")
        assertTrue(onWatchlist())
        compose.onNodeWithText("Đã lưu").performClick()
        waitForText("Lưu")
        assertFalse(onWatchlist())
    }

    @Test
    fun theStatusShowsAMovieAlreadyOnTheWatchlist() {
        signIn()
        openMovie("Thành Phố Không Ngủ")
        // No tap is made, so the saved label can only come from the status loaded for this movie.
        waitForText("Đã lưu")
    }

    @Test
    fun theShareSheetHandsTheLinkToTheSystemOrCopiesIt() {
        openFromTheCarousel()
        compose.onNodeWithContentDescription("Chia sẻ").performClick()
        waitForText("Gửi đến")
        // The sheet has fewer targets than its eight places.
        compose.onNodeWithText("Ứng dụng").performClick()
        // Robolectric records the started intent instead of launching it, and nextStartedActivity
        // takes it.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra(String) form is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the title, a dash and the movie's link.
        assertEquals("Sóng Gió Bến Cảng - https://cinemahub.example/phim/song-gio-ben-cang", send.getStringExtra(Intent.EXTRA_TEXT))

        // Waits for the sheet to close after the choice before opening it again.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Gửi đến").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Chia sẻ").performClick()
        compose.onNodeWithText("Sao chép").performClick()
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)
        // Copy puts only the link on the clipboard.
        assertEquals("https://cinemahub.example/phim/song-gio-ben-cang", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theTrailerOpensThroughTheSystem() {
        openFromTheCarousel()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Mở trên YouTube"))
        compose.onNodeWithText("Mở trên YouTube").performClick()
        val view = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The trailer opens as a VIEW intent carrying the video's web address.
        assertEquals("https://www.youtube.com/watch?v=sgbc2024trailer", view.dataString)
    }

    @Test
    fun anEpisodeAndTheWatchButtonOpenThePlayer() {
        openFromTheCarousel()
        // A var, reset after going back, so the second check ignores the first stream request.
        var seen = StandIn.server.requests.size
        // True once a playlist request for that episode number has been recorded after position
        // seen.
        val streamed = { episode: Int -> StandIn.server.requests.drop(seen).any { "/stream/song-gio-ben-cang/$episode.m3u8" in it } }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Tập 3 ·", substring = true))
        compose.onNodeWithText("Tập 3 ·", substring = true).performClick()
        compose.waitUntil(20_000) { streamed(3) }

        // Back through the dispatcher returns from the player to the detail.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        seen = StandIn.server.requests.size
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Xem phim"))
        // The watch button must start episode 1.
        compose.onNodeWithText("Xem phim").performClick()
        compose.waitUntil(20_000) { streamed(1) }
    }

    /**
     * Matches a progress bar whose current value is value within the range 0f..1f.
     */
    private fun progress(value: Float) = hasProgressBarRangeInfo(ProgressBarRangeInfo(value, 0f..1f))

    private fun openFromTheCarousel() {
        waitForHome()
        // The first node with this description opens the detail of the movie whose title the wait
        // below looks for.
        compose.onAllNodesWithContentDescription("Danh sách tập phim").onFirst().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Sóng Gió Bến Cảng").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun signIn() {
        val api = koin.get<ApiService>()
        // Saves only the access token, with no refresh token.
        koin.get<TokenStorage>().saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
    }

    private fun openMovie(title: String) {
        waitForHome()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(title))
        compose.onAllNodesWithText(title).onFirst().performClick()
        // The watch button appearing marks the detail as loaded.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Xem phim").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls the detail down to its tabs and opens [label]. */
    private fun openTab(label: String) {
        // The first scrollable node is taken to be the detail's list.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Scrolls the detail list to [text] once it is there (the comments load after their tab opens). */
    private fun scrollToText(text: String) {
        // Retries for up to 20 s, because performScrollToNode throws while no node has the text.
        compose.waitUntil(20_000) { runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess }
    }

    private fun waitForHome() {
        // Every test waits up to 60 s for the home's "Chủ đề" text before acting.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
    }
}
