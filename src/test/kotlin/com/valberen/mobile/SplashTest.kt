package com.valberen.mobile

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.actor.ReviewContent
import app.auth.TokenStorage
import app.auth.screen.SettingsContent
import app.movie.SplashScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        StandIn.server.latestVersion = "1.0.0"
        StandIn.server.mandatoryUpdate = false
        stopKoin()
    }

    @Test
    fun theSplashGivesWayToHomeFilledWithTheServersSections() {
        waitForText("Phim đề cử")
        compose.onNodeWithText("Trang chủ").assertExists()
    }

    @Test
    fun aSignedInUserGoesToTheSignedInRoot() {
        KoinPlatform.getKoin().get<TokenStorage>().saveAccessToken("at_any")
        assertEquals(ReviewContent, rootAfterSplash())
    }

    @Test
    fun aVisitorGoesToTheVisitorRoot() {
        assertEquals(SettingsContent, rootAfterSplash())
    }

    @Test
    fun aLaterUpdateCanBeDismissed() {
        StandIn.server.latestVersion = "9.0.0"
        waitForText("Có phiên bản mới 9.0.0")
        compose.onNodeWithText("Để sau").performClick()
        waitForText("Phim đề cử")
    }

    @Test
    fun aForcedUpdateOffersNoWayOut() {
        StandIn.server.latestVersion = "9.0.0"
        StandIn.server.mandatoryUpdate = true
        waitForText("Bản này bắt buộc cập nhật để tiếp tục sử dụng.")
        assertTrue(compose.onAllNodesWithText("Để sau").fetchSemanticsNodes().isEmpty())
    }

    /** Shows the splash in a navigator whose screens the test can see; returns the one it leads to. */
    private fun rootAfterSplash(): Screen {
        var navigator: Navigator? = null
        compose.activity.setContent {
            Navigator(SplashScreen) { nav ->
                navigator = nav
                CurrentScreen()
            }
        }
        compose.waitUntil(15_000) { navigator?.lastItem != SplashScreen }
        return navigator!!.lastItem
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandIn.server
        }
    }
}
