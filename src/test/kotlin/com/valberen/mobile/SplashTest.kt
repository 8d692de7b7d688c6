/*
 * Launches MainActivity through ActivityScenario under an empty Compose rule, which only observes,
 * and checks where the start leads. The update tests set StandIn.server's version flags before
 * start(), so the app's startup check sees them. tearDown closes the activity and resets those
 * flags. rootAfterSplash replaces the activity's content with a new Navigator over SplashScreen,
 * so the test can read which Screen the splash moves to.
 */
package com.valberen.mobile

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import app.actor.SignedInRoot
import app.auth.TokenStorage
import app.auth.screen.GuestRootScreen
import app.movie.SplashScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The splash, the update prompt and the home screen the start leads to. */
@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private var activity: ActivityScenario<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.close()
        StandIn.server.latestVersion = "1.0.0"
        StandIn.server.mandatoryUpdate = false
    }

    @Test
    fun theSplashGivesWayToHomeFilledWithTheServersSections() {
        start()
        waitForText("Chủ đề")
        // The recommended section lies below the first screen, so scrolling the first scrollable
        // node to it shows that it was rendered.
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Phim đề cử"))
    }

    @Test
    fun aSignedInUserGoesToTheSignedInRoot() {
        start()
        // The token is saved before rootAfterSplash runs its new splash, which is the one that
        // chooses the root here.
        KoinPlatform.getKoin().get<TokenStorage>().saveAccessToken("at_any")
        assertEquals(SignedInRoot, rootAfterSplash())
    }

    @Test
    fun aVisitorGoesToTheVisitorRoot() {
        start()
        assertEquals(GuestRootScreen, rootAfterSplash())
    }

    @Test
    fun aLaterUpdateCanBeDismissed() {
        StandIn.server.latestVersion = "9.0.0"
        start()
        waitForText("Có phiên bản mới 9.0.0")
        // Dismissing the prompt lets the start go on to home.
        compose.onNodeWithText("Để sau").performClick()
        waitForText("Chủ đề")
    }

    @Test
    fun aForcedUpdateOffersNoWayOut() {
        StandIn.server.latestVersion = "9.0.0"
        // With the server's mandatory flag on, the prompt shows the forced-update text, and the
        // test expects no dismiss button.
        StandIn.server.mandatoryUpdate = true
        start()
        waitForText("Bản này bắt buộc cập nhật để tiếp tục sử dụng.")
        assertTrue(compose.onAllNodesWithText("Để sau").fetchSemanticsNodes().isEmpty())
    }

    private fun start() {
        activity = ActivityScenario.launch(MainActivity::class.java)
    }

    /** Shows the splash in a navigator whose screens the test can see; returns the one it leads to. */
    private fun rootAfterSplash(): Screen {
        // The start's own splash finishes its loading first: content replaced during it cancels it.
        waitForText("Chủ đề")
        // Written from inside the composition and read by the wait below; it stays null until the
        // Navigator composes.
        var navigator: Navigator? = null
        activity!!.onActivity {
            it.setContent {
                Navigator(SplashScreen) { nav ->
                    navigator = nav
                    CurrentScreen()
                }
            }
        }
        // Done once the navigator has left SplashScreen; its lastItem is then the root the splash
        // chose.
        compose.waitUntil(15_000) { navigator.let { it != null && it.lastItem != SplashScreen } }
        return navigator!!.lastItem
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
