/*
 * Runs the actor screen in MainActivity under Robolectric. One test opens the first carousel item,
 * taps an actor in its cast, scrolls that actor's film list and checks that tapping a film makes
 * StandIn.server see a request for that movie by slug. The other test replaces the activity's
 * content with an ActorDetailScreen for a slug that no cast uses, and waits for the not-found
 * text. ManifestProviders is rule order 0, so it applies before the compose rule at order 1 starts
 * the activity.
 */
package com.valberen.mobile

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.actor.ActorDetailScreen
import cafe.adriel.voyager.navigator.Navigator
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.theme.AppTheme

/** The actor page, opened from a movie's cast. */
@RunWith(RobolectricTestRunner::class)
class ActorTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anActorOfTheCastOpensWithTheirFilmsAndAFilmOpensItsMovie() {
        // Waits up to 30 s for the home's "Chủ đề" text, so the first load has finished before the
        // carousel is tapped.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("Danh sách tập phim").onFirst().performClick()
        waitForText("Lê Văn An")
        compose.onAllNodesWithText("Lê Văn An").onFirst().performClick()

        waitForText("Phim đã tham gia (5)")
        // Scrolls the first scrollable node until the film title exists, because the title may lie
        // outside the viewport.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Ông Trùm Làng Chài"))
        compose.onAllNodesWithText("Ông Trùm Làng Chài").onFirst().performClick()
        compose.waitUntil(20_000) { StandIn.server.requests.any { "/api/movies/slug/ong-trum-lang-chai" in it } }
    }

    @Test
    fun anUnknownActorShowsNotFound() {
        // Isolates the branch: no cast of the stand-in server names an unknown actor. The start's
        // splash finishes its loading first.
        waitForText("Chủ đề")
        compose.runOnUiThread {
            // setContent must run on the UI thread. It swaps the whole tree for a new Navigator
            // whose root is the screen.
            compose.activity.setContent { AppTheme { Navigator(ActorDetailScreen("khong-co-ai", null, null)) } }
        }
        waitForText("Không tìm thấy diễn viên")
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
