package com.valberen.mobile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.api.ApiService
import app.auth.TokenStorage
import app.player.PlayerScreen
import app.player.loadResumePosition
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player: an episode chosen in a movie's detail plays the stand-in server's stream, and its progress is kept. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest : PlayerAppTest() {
    @Test
    fun anEpisodeChosenInTheDetailPlaysTheServersStream() {
        openEpisode("Kiếm Sĩ Bắc Hà", 2)
        compose.waitUntil(20_000) { StandIn.server.requests.any { "/stream/kiem-si-bac-ha/2/0.ts" in it } }
        waitUntilPlaying()
        assertTrue(compose.onAllNodesWithText("Kiếm Sĩ Bắc Hà · Tập 2").fetchSemanticsNodes().isNotEmpty())
        val start = player().currentPosition
        inRealTime(30_000) { player().currentPosition >= start + 1_500 }
        assertTrue("from $start to ${player().currentPosition}", player().currentPosition >= start + 1_500)
    }

    @Test
    fun aFailingSourceGivesWayToTheNextServer() {
        // Mùa Hè Ở Seoul's first server has no stream (stubs/data.json); its second has.
        val before = StandIn.server.requests.size
        openEpisode("Mùa Hè Ở Seoul", 1)
        waitUntilPlaying()
        // The bad server is given up (the player retries a load itself) before the next one plays.
        val requests = StandIn.server.requests.drop(before)
        val lastOfFirst = requests.indexOfLast { "/stream/mua-he-o-seoul-cu/" in it }
        val firstOfSecond = requests.indexOfFirst { "/stream/mua-he-o-seoul/1" in it }
        assertTrue(requests.toString(), lastOfFirst in 0 until firstOfSecond)
        assertTrue(requests.any { "/stream/mua-he-o-seoul/1/0.ts" in it })
    }

    @Test
    fun leavingSavesTheProgressOfTheEpisodeAndReopeningResumesThere() {
        val api = KoinPlatform.getKoin().get<ApiService>()
        val tokens = KoinPlatform.getKoin().get<TokenStorage>()
        tokens.saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
        // Opened on episode 2 and moved on to 3: leaving saves the episode played.
        openEpisode("Kiếm Sĩ Bắc Hà", 2)
        waitUntilPlaying()
        tap("Next episode")
        waitForEpisode(3)
        // Played on to 3 s of the app's clock, however slowly the machine runs.
        inRealTime(60_000) { player().currentPosition >= 3_000 }
        back()

        // The detail shows it on the episode, and the server and this device keep it.
        compose.waitUntil(20_000) { compose.onAllNodes(hasProgress).fetchSemanticsNodes().isNotEmpty() }
        val movieId = runBlocking { api.getMovieBySlug("kiem-si-bac-ha") }.data!!.id!!
        compose.waitUntil(30_000) { runBlocking { api.getLastWatched(movieId) }.data?.episodeNumber == 3 }
        val saved = runBlocking { api.getLastWatched(movieId) }.data!!
        assertTrue("saved at ${saved.currentTime} s", saved.currentTime >= 2)
        val local = KoinPlatform.getKoin().get<LocalWatchHistoryStore>().settings.getString(LocalWatchHistoryStore.buildKey(3, movieId))
        assertTrue("local entry $local", local != null)

        tapEpisode(3)
        // The first position shown with the duration is where playback resumed (to the second).
        compose.waitUntil(30_000) { compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("0:00").fetchSemanticsNodes().isEmpty())
        assertTrue((saved.currentTime - 1..saved.currentTime + 1).any { compose.onAllNodesWithText("0:%02d".format(it)).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun theResumePositionSkipsFinishedEpisodesAndTakesTheServersOnlyForTheSameEpisode() {
        // The rule, isolated: where loadResumePosition starts each episode.
        waitForHome()
        val api = KoinPlatform.getKoin().get<ApiService>()
        val tokens = KoinPlatform.getKoin().get<TokenStorage>()
        val store = KoinPlatform.getKoin().get<LocalWatchHistoryStore>()
        val movie = runBlocking { api.getMovieBySlug("kiem-si-bac-ha") }.data!!
        val id = movie.id!!
        val screen = PlayerScreen(ArrayList(movie.episodes!!), 0, movie.title!!, movieId = id)
        fun resume(number: Int) = runBlocking { screen.loadResumePosition(api, tokens, store, id, movie.episodes!![number - 1]) }
        store.saveProgress(40, 2_520, 4, id)
        store.saveProgress(30, 2_520, 5, id)
        store.saveProgress(2_500, 2_520, 6, id)
        assertEquals(40_000L, resume(4))
        assertEquals(0L, resume(6))
        assertEquals(0L, resume(7))

        // Signed in, the server's entry wins for its own episode only.
        tokens.saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
        runBlocking { api.updateWatchProgress(id, 5, 100, 2_520, "test") }
        assertEquals(100_000L, resume(5))
        assertEquals(40_000L, resume(4))
    }

    private val hasProgress = SemanticsMatcher("shows progress") { node ->
        node.config.getOrElseNullable(SemanticsProperties.ProgressBarRangeInfo) { null }?.let { it.current > 0f } == true
    }
}

/** A test of the player, opened as a user opens it: home, a movie's detail, one of its episodes. */
abstract class PlayerAppTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** From home, opens the detail of the movie [title] and plays its episode [number]. */
    fun openEpisode(title: String, number: Int) {
        waitForHome()
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(title))
        compose.onAllNodesWithText(title).onFirst().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Danh sách tập", substring = true).fetchSemanticsNodes().isNotEmpty() }
        tapEpisode(number)
    }

    /** Taps the episode [number] in the detail's episode list. */
    fun tapEpisode(number: Int) {
        val row = hasText("Tập $number · ", substring = true)
        compose.waitUntil(20_000) { compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(row)
        compose.onAllNodes(row).onFirst().performClick()
    }

    /** The app has started and loaded its home, so none of its loads is left to finish while the player shows. */
    fun waitForHome() {
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Ready: the duration of the three segments (12 s) is known, and the player plays. */
    fun waitUntilPlaying() {
        val playing = { compose.onAllNodesWithContentDescription("Tạm dừng").fetchSemanticsNodes().isNotEmpty() }
        inRealTime(30_000) { compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() && playing() }
        assertTrue(compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() && playing())
    }

    /** The episode [number] of Kiếm Sĩ Bắc Hà has opened and plays. */
    fun waitForEpisode(number: Int) {
        inRealTime(30_000) { StandIn.server.requests.any { "/stream/kiem-si-bac-ha/$number/0.ts" in it } }
        waitUntilPlaying()
        assertTrue(shown("Kiếm Sĩ Bắc Hà · Tập $number", text = true))
    }

    /** Taps the control [label] (a description, or a [text]), showing the controls first if they have hidden. */
    fun tap(label: String, text: Boolean = false) {
        if (!shown(label, text)) compose.onRoot().performClick()
        compose.waitUntil(5_000) { shown(label, text) }
        (if (text) compose.onAllNodesWithText(label) else compose.onAllNodesWithContentDescription(label)).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Chooses [option] in the sheet that shows. */
    fun choose(option: String) {
        compose.waitUntil(5_000) { shown(option, text = true) }
        val node = compose.onAllNodesWithText(option).onLast()
        if (hasAnyAncestor(hasScrollAction()).matches(node.fetchSemanticsNode())) node.performScrollTo()
        node.performClick()
        compose.waitForIdle()
    }

    fun shown(label: String, text: Boolean = false) =
        (if (text) compose.onAllNodesWithText(label) else compose.onAllNodesWithContentDescription(label)).fetchSemanticsNodes().isNotEmpty()

    /** The system's back. */
    fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** The ExoPlayer the player's view shows. */
    fun player(): ExoPlayer {
        fun find(view: View): PlayerView? =
            view as? PlayerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(compose.activity.window.decorView)!!.player as ExoPlayer
    }

    /** Lets the app's clock (and the system clock the player's position follows) run with the real one for [limitMs], or until [done]. */
    fun inRealTime(limitMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMs
        while (!done() && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
