package com.valberen.mobile

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import app.api.ApiService
import app.player.PlayerScreen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ui.theme.AppTheme

/** The player: a movie's episodes from the stand-in server play in ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anEpisodePlaysFromTheServersStream() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
        val movie = runBlocking { KoinPlatform.getKoin().get<ApiService>().getMovieBySlug("song-gio-ben-cang") }.data!!
        compose.activity.setContent {
            AppTheme { Navigator(PlayerScreen(ArrayList(movie.episodes!!), 1, movie.title!!, movie.tmdbId, movie.imdbId, movieId = movie.id)) }
        }
        compose.waitUntil(20_000) { StandIn.server.requests.any { "/stream/song-gio-ben-cang/2/0.ts" in it } }
        // Ready: the duration of the three segments is known, and the player plays.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("0:11").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Tạm dừng").fetchSemanticsNodes().isNotEmpty() }
    }
}
