/*
 * Checks that a pairing link opens the confirm screen, whether the link launches MainActivity or
 * reaches it while it runs. It also checks that confirming claims the code on StandIn.server for
 * the signed-in user. signIn stores a token from ApiService before launch, and link() wraps a URI
 * in an ACTION_VIEW intent. The pending code lives in PairPinStore, outside the activity, so
 * tearDown clears it after each test.
 */
package com.valberen.mobile

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import app.PairPinStore
import app.api.ApiService
import app.auth.TokenStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** Pairing a TV: a pairing link opens the confirm screen, which claims the code for the user. */
@RunWith(RobolectricTestRunner::class)
class PairTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private var activity: ActivityScenario<MainActivity>? = null

    @After
    fun tearDown() {
        // Not closed: Robolectric resets the app after each test, and closing can wait forever for
        // the activity to be destroyed.
        activity?.onActivity { it.finish() }
        PairPinStore.pendingCode.value = null
    }

    @Test
    fun aLinkAtTheStartOpensItsCodeAndConfirmingClaimsIt() {
        signIn()
        // The device id wins over the code, and is read in upper case without '-'.
        activity = ActivityScenario.launch(link("valberen://pair?code=zz-99&deviceId=%20tv4f-7k2q%20"))
        waitForText("Mã thiết bị: TV4F-7K2Q")
        compose.onNodeWithText("Liên kết").performClick()
        // getValue throws if the server has no entry for the key, so the code must be one the
        // server already knows.
        compose.waitUntil(30_000) { StandIn.server.state.pairCodes.getValue("TV4F7K2Q").claimedBy != null }
        waitForText("Danh sách")
    }

    @Test
    fun aLinkWhileRunningOpensTheScreenAndAnUnknownCodeIsRefused() {
        signIn()
        activity = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Danh sách")
        activity!!.onActivity {
            // Delivers the link as a new intent to the running activity, on its main thread.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link("valberen://pair?code=ab12-cd34"))
        }
        waitForText("Mã thiết bị: AB12-CD34")
        compose.onNodeWithText("Liên kết").performClick()
        // Claiming ab12-cd34 fails, and the screen shows this message.
        waitForText("Mã hết hạn hoặc lỗi kết nối")
    }

    @Test
    fun aVisitorIsAskedToLogInFirst() {
        activity = ActivityScenario.launch(link("valberen://pair?code=tv9x-j3ld"))
        waitForText("Bạn cần đăng nhập tài khoản trước khi liên kết TV.")
        compose.onNode(hasText("Đăng nhập") and hasClickAction()).performClick()
        waitForText("Quên mật khẩu?")
        compose.onNodeWithText("Email").performTextInput("user@example.com")
        compose.onNodeWithText("Mật khẩu").performTextInput("secret123")
        // performScrollTo brings the clickable login button into view before it is tapped.
        compose.onNode(hasText("Đăng nhập") and hasClickAction()).performScrollTo().performClick()
        waitForText("Mã thiết bị: TV9X-J3LD")
        // Logging in returns to the confirm screen but must not claim the code. Only tapping "Liên
        // kết" does that.
        assertNull(StandIn.server.state.pairCodes.getValue("TV9XJ3LD").claimedBy)
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private fun signIn() {
        val token = runBlocking { KoinPlatform.getKoin().get<ApiService>().login("user@example.com", "secret123") }.data!!.accessToken
        KoinPlatform.getKoin().get<TokenStorage>().saveAccessToken(token)
    }

    private fun waitForText(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
