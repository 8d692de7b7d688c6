package com.valberen.mobile

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import app.api.ApiService
import app.auth.TokenStorage
import app.player.PlayerScreen
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.EpisodeSourceDto
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ui.theme.AppTheme

/** The player: a movie's episodes from the stand-in server play in ExoPlayer, and progress is kept. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val api get() = KoinPlatform.getKoin().get<ApiService>()

    @Test
    fun anEpisodePlaysFromTheServersStream() {
        waitForHome()
        val movie = openPlayer("song-gio-ben-cang", 1)
        compose.waitUntil(20_000) { StandIn.server.requests.any { "/stream/${movie.slug}/2/0.ts" in it } }
        waitUntilPlaying()
    }

    @Test
    fun aFailingSourceGivesWayToTheNextServer() {
        val base = StandIn.server.url
        val episode = EpisodeDto(
            episodeNumber = 1,
            sources = listOf(
                EpisodeSourceDto("Server 1", 0, "$base/stream/khong-co-phim/1.m3u8"),
                EpisodeSourceDto("Server 2", 1, "$base/stream/song-gio-ben-cang/1.m3u8"),
            ),
        )
        waitForHome()
        compose.activity.setContent { AppTheme { Navigator(PlayerScreen(arrayListOf(episode), 0, "Sóng Gió Bến Cảng")) } }
        compose.waitUntil(20_000) { StandIn.server.requests.any { "/stream/khong-co-phim/1.m3u8" in it } }
        waitUntilPlaying()
        assertTrue(StandIn.server.requests.any { "/stream/song-gio-ben-cang/1/0.ts" in it })
    }

    @Test
    fun leavingSavesTheProgressOfTheEpisodeAndReopeningResumesThere() {
        val tokens = KoinPlatform.getKoin().get<TokenStorage>()
        tokens.saveAccessToken(runBlocking { api.login("user@example.com", "secret123") }.data!!.accessToken)
        waitForHome()
        val movie = openPlayer("kiem-si-bac-ha", 2)
        waitUntilPlaying()
        inRealTime(3_000) { false }
        compose.activity.setContent { }

        compose.waitUntil(10_000) { runBlocking { api.getLastWatched(movie.id!!) }.data?.episodeNumber == 3 }
        val saved = runBlocking { api.getLastWatched(movie.id!!) }.data!!
        assertTrue("saved at ${saved.currentTime} s", saved.currentTime >= 2)
        val local = KoinPlatform.getKoin().get<LocalWatchHistoryStore>().settings.getString(LocalWatchHistoryStore.buildKey(3, movie.id!!))
        assertTrue("local entry $local", local != null)

        openPlayer("kiem-si-bac-ha", 2)
        // The first position shown with the duration is where playback resumed (to the second).
        compose.waitUntil(20_000) { compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("0:00").fetchSemanticsNodes().isEmpty())
        assertTrue((saved.currentTime - 1..saved.currentTime + 1).any { compose.onAllNodesWithText("0:%02d".format(it)).fetchSemanticsNodes().isNotEmpty() })
    }

    /** Opens the player on the episode at [index] of the movie [slug], as the detail screen does. */
    private fun openPlayer(slug: String, index: Int): MovieDetailDto {
        val movie = runBlocking { api.getMovieBySlug(slug) }.data!!
        compose.activity.setContent {
            AppTheme { Navigator(PlayerScreen(ArrayList(movie.episodes!!), index, movie.title!!, movie.tmdbId, movie.imdbId, movieId = movie.id)) }
        }
        return movie
    }

    /** The app has started and loaded its home, so none of its loads is left to finish while the player shows. */
    private fun waitForHome() {
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Ready: the duration of the three segments (12 s) is known, and the player plays. */
    private fun waitUntilPlaying() {
        val playing = { compose.onAllNodesWithContentDescription("Tạm dừng").fetchSemanticsNodes().isNotEmpty() }
        inRealTime(30_000) { compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() && playing() }
        assertTrue(compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() && playing())
    }

    /** Lets the app's clock (and the system clock the player's position follows) run with the real one for [limitMs], or until [done]. */
    private fun inRealTime(limitMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMs
        while (!done() && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
