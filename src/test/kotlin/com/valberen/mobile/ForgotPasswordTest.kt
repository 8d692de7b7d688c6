/*
 * Walks from the profile tab to the forgot-password screen of MainActivity and checks when a reset
 * email goes out, judged by the POSTs recorded on StandIn.server. Each test first calls open(),
 * then types and taps, and waits on on-screen text with waitForText. If a text does not appear
 * within 30 seconds, the wait times out and the test fails. sent() counts the forgot-password
 * POSTs made during this test.
 */
package com.valberen.mobile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.api.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The forgot-password screen, reached from the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppTest() {
    /**
     * Order 0 makes this the outer rule, so it is in place before the compose rule at order 1
     * launches MainActivity.
     */
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aResetLinkIsSentAndCanBeSentAgain() {
        open()
        compose.onNodeWithText("Email").performTextInput("user@example.com")
        compose.onNodeWithText("Gửi liên kết").performClick()
        waitForText("Đã gửi email")
        compose.onNodeWithText("Gửi lại tới user@example.com").performClick()
        // Two POSTs are expected. One comes from "Gửi liên kết" and one from the resend button,
        // whose label carries the typed address.
        compose.waitUntil(30_000) { sent() == 2 }
    }

    @Test
    fun aMissingOrMalformedEmailIsRefusedBeforeAnyRequest() {
        open()
        compose.onNodeWithText("Gửi liên kết").performClick()
        waitForText("Vui lòng nhập email")
        compose.onNodeWithText("Email").performTextInput("user.example.com")
        compose.onNodeWithText("Gửi liên kết").performClick()
        waitForText("Email không hợp lệ")
        // Neither the empty field nor "user.example.com" may reach the server, so sent() must
        // still be 0.
        assertEquals(0, sent())
    }

    @Test
    fun tooManyRequestsAskTheUserToWait() {
        val api = KoinPlatform.getKoin().get<ApiService>()
        // Three requests for the same address go straight through ApiService first, so the
        // screen's own request is the fourth one and the wait message is expected.
        runBlocking { repeat(3) { api.forgotPassword("nhieu.lan@example.com") } }
        open()
        compose.onNodeWithText("Email").performTextInput("nhieu.lan@example.com")
        compose.onNodeWithText("Gửi liên kết").performClick()
        waitForText("Bạn đã gửi quá nhiều — chờ vài phút rồi thử lại")
    }

    /**
     * This is read when JUnit builds the test instance, before the rules launch the activity. For
     * example, with 5 requests already listed, sent() drops those 5 and counts only the rest.
     */
    private val before = StandIn.server.requests.size

    private fun sent() = StandIn.server.requests.drop(before).count { it.startsWith("POST /api/auth/forgot-password") }

    /** From the start, as a visitor: the profile tab, its log-in button, then the login screen's link. */
    private fun open() {
        waitForText("Hồ sơ")
        compose.onNodeWithText("Hồ sơ").performClick()
        // This matches the clickable "Đăng nhập" node, not another node with the same text.
        compose.onNode(hasText("Đăng nhập") and hasClickAction()).performClick()
        waitForText("Quên mật khẩu?")
        compose.onNodeWithText("Quên mật khẩu?").performClick()
        waitForText("Gửi liên kết")
    }

    private fun waitForText(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
