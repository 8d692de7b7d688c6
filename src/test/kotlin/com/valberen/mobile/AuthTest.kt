/*
 * Drives the sign-in flows of MainActivity under Robolectric. ActivityScenario launches the
 * activity per test under an empty compose rule. Each test checks the UI text, the requests
 * StandIn.server recorded since the test object was built, and the values in TokenStorage's
 * preferences. openLogin reaches the login screen through the profile tab. The two Google checks
 * in the last test instead take AuthViewModel from Koin, pass it GoogleSignInLauncher lambdas, and
 * poll its state. tearDown finishes the activity and disposes the Login and Register screen
 * models, so model state does not reach the next test.
 */
package com.valberen.mobile

import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.auth.GoogleSignInCancelled
import app.auth.GoogleSignInLauncher
import app.auth.GoogleSignInResult
import app.auth.TokenStorage
import app.auth.screen.AuthViewModel
import app.auth.screen.LoginScreen
import app.auth.screen.RegisterScreen
import cafe.adriel.voyager.core.model.ScreenModelStore
import com.sun.net.httpserver.HttpServer
import com.valberen.mobile.api.DomainResolver
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in, register and Google sign-in, as a visitor reaches them from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class AuthTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Null until openLogin launches the activity. Tests that never open the UI leave it null, and
     * the ?. in tearDown skips them.
     */
    private var activity: ActivityScenario<MainActivity>? = null
    /**
     * A getter, so each read asks the current Koin for TokenStorage.
     */
    private val prefs get() = KoinPlatform.getKoin().get<TokenStorage>().preferences
    /**
     * The request count when the test object is built. Later checks use drop(before) to look only
     * at requests this test caused.
     */
    private val before = StandIn.server.requests.size

    @After
    fun tearDown() {
        // Not closed: Robolectric resets the app after each test, and closing can wait forever for
        // the activity to be destroyed. The activity never being destroyed, its navigator does not
        // dispose the screens' models: the next test would get this test's models (and app).
        activity?.onActivity { it.finish() }
        ScreenModelStore.onDispose(LoginScreen)
        ScreenModelStore.onDispose(RegisterScreen)
    }

    @Test
    fun aVisitorLogsInAndComesBackToTheSignedInRoot() {
        openLogin()
        compose.onNodeWithText("Email").performTextInput("user@example.com")
        compose.onNodeWithText("Mật khẩu").performTextInput("secret123")
        tap("Đăng nhập")
        waitForText("Danh sách")
        // A remembered login stores the access token, the refresh token and the last email under
        // these keys.
        assertNotNull(prefs.getString("auth_jwt_token"))
        assertNotNull(prefs.getString("auth_refresh_token"))
        assertEquals("user@example.com", prefs.getString("auth_last_email"))
    }

    @Test
    fun theLoginFormIsCheckedBeforeAnyRequest() {
        openLogin()
        // Each step fixes one field and expects the next validation message: first an empty email,
        // then a malformed email, then a five-character password.
        tap("Đăng nhập")
        waitForText("Vui lòng nhập email")
        compose.onNodeWithText("Email").performTextInput("user.example.com")
        tap("Đăng nhập")
        waitForText("Email không hợp lệ")
        compose.onNodeWithText("Email").performTextClearance()
        compose.onNodeWithText("Email").performTextInput("user@example.com")
        compose.onNodeWithText("Mật khẩu").performTextInput("12345")
        tap("Đăng nhập")
        waitForText("Mật khẩu tối thiểu 6 ký tự")
        // None of the three refused attempts may have sent a login POST.
        assertFalse(StandIn.server.requests.drop(before).any { it.startsWith("POST /api/auth/login") })
    }

    @Test
    fun aRefusedLoginSaysSoAndKeepsNoToken() {
        openLogin()
        compose.onNodeWithText("Email").performTextInput("user@example.com")
        compose.onNodeWithText("Mật khẩu").performTextInput("saimatkhau")
        tap("Đăng nhập")
        waitForText("Email hoặc mật khẩu sai")
        // A wrong password shows an error and leaves no access token stored.
        assertNull(prefs.getString("auth_jwt_token"))
    }

    @Test
    fun withoutRememberMeTheEmailIsForgottenAndNoRefreshTokenKept() {
        // Seeds a remembered email, so the test can see that unticking the box erases it at once,
        // before any login.
        prefs.putString("auth_last_email", "user@example.com")
        openLogin()
        compose.onNodeWithText("Ghi nhớ tôi").performClick()
        assertNull(prefs.getString("auth_last_email"))
        // Only the password is typed. The login can succeed only because the email field still
        // holds the value filled in from the seeded auth_last_email.
        compose.onNodeWithText("Mật khẩu").performTextInput("secret123")
        tap("Đăng nhập")
        waitForText("Danh sách")
        assertNotNull(prefs.getString("auth_jwt_token"))
        // Without remember me, only the access token is stored.
        assertNull(prefs.getString("auth_refresh_token"))
        assertNull(prefs.getString("auth_last_email"))
    }

    @Test
    fun aNewUserRegistersOnceTheCaptchaIsPassed() {
        openLogin()
        compose.onNodeWithText("Đăng ký").performScrollTo().performClick()
        waitForText("Tên hiển thị")
        // Until the captcha is ticked, the create button carries a verify-first label and stays
        // disabled.
        compose.onNodeWithText("Hoàn thành xác minh trước").performScrollTo().assertIsNotEnabled()
        compose.onNodeWithText("Tên hiển thị").performTextInput("Người Mới")
        compose.onNodeWithText("Email").performTextInput("nguoi.moi@example.com")
        compose.onNodeWithText("Mật khẩu (≥6 ký tự)").performTextInput("matkhau456")
        compose.onNodeWithText("Tôi không phải người máy").performScrollTo().performClick()
        // Requiring a click action narrows the match to the button, since the same words may also
        // appear as plain text.
        compose.onNode(hasText("Tạo tài khoản") and hasClickAction()).performScrollTo().assertIsEnabled().performClick()
        // Registering signs in and goes back to the login screen; leaving it shows the signed-in root.
        waitForText("Quên mật khẩu?")
        assertTrue(StandIn.server.requests.drop(before).any { it.startsWith("POST /api/auth/register") })
        assertNotNull(prefs.getString("auth_jwt_token"))
        compose.onAllNodes(hasClickAction()).onFirst().performClick() // the login screen's back arrow
        waitForText("Danh sách")
    }

    @Test
    fun googleSignInSignsTheVisitorIn() {
        openLogin()
        // Success is judged only by the signed-in root appearing and an access token being stored.
        compose.onNodeWithText("Tiếp tục với Google").performScrollTo().performClick()
        waitForText("Danh sách")
        assertNotNull(prefs.getString("auth_jwt_token"))
    }

    @Test
    fun aRegisterWithoutANameOrWithATakenEmailIsRefused() {
        openLogin()
        compose.onNodeWithText("Đăng ký").performScrollTo().performClick()
        waitForText("Tên hiển thị")
        compose.onNodeWithText("Email").performTextInput("user@example.com")
        compose.onNodeWithText("Mật khẩu (≥6 ký tự)").performTextInput("matkhau456")
        compose.onNodeWithText("Tôi không phải người máy").performScrollTo().performClick()
        tap("Tạo tài khoản")
        waitForText("Vui lòng nhập tên")
        compose.onNodeWithText("Tên hiển thị").performTextInput("Người Cũ")
        tap("Tạo tài khoản")
        waitForText("Email đã được sử dụng")
        assertNull(prefs.getString("auth_jwt_token"))
    }

    @Test
    fun aCancelledGoogleSignInShowsNoErrorAndABlankTokenTheAppsOwnMessage() {
        // Works on the view model directly with no activity launched. Its state is read after
        // awaitIdle.
        val model = KoinPlatform.getKoin().get<AuthViewModel>()
        // A launcher that throws GoogleSignInCancelled ends the flow, and the state must then
        // carry no error.
        model.signInWithGoogle(GoogleSignInLauncher { throw GoogleSignInCancelled("Đã hủy đăng nhập Google") })
        awaitIdle(model)
        assertNull(model.state.value.error)

        // A server that accepts the Google token but gives no access token.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"success":true,"data":{"accessToken":""}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Points the resolver at this local server, so the model's next request reaches it
            // instead of StandIn.server.
            KoinPlatform.getKoin().get<DomainResolver>().setActiveBaseUrl("http://127.0.0.1:${server.address.port}")
            model.signInWithGoogle(GoogleSignInLauncher { GoogleSignInResult("stub-google-ok") })
            awaitIdle(model)
            // The model's own message for a blank token, and no token is stored.
            assertEquals("Server không trả token", model.state.value.error)
            assertNull(prefs.getString("auth_jwt_token"))
        } finally {
            // stop(0) shuts the server at once, even when an assertion above has failed.
            server.stop(0)
        }
    }

    /** Starts the app and opens the login screen as a visitor does: the profile tab's button. */
    private fun openLogin() {
        // Kept so tearDown can finish it.
        activity = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Hồ sơ")
        compose.onNodeWithText("Hồ sơ").performClick()
        // Text plus click action picks the profile tab's login button over other nodes showing the
        // same words.
        compose.onNode(hasText("Đăng nhập") and hasClickAction()).performClick()
        // "Quên mật khẩu?" is used as the sign that the login screen is up.
        waitForText("Quên mật khẩu?")
    }

    private fun tap(button: String) {
        // Scrolls first because fields low on the form may be outside the viewport, and clicking
        // there would fail.
        compose.onNode(hasText(button) and hasClickAction()).performScrollTo().performClick()
    }

    private fun awaitIdle(model: AuthViewModel) {
        val end = System.currentTimeMillis() + 20_000
        do {
            // Drains the tasks queued on Robolectric's main looper, since no compose rule idles it
            // here. The 20 ms sleep gives work on other threads time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (model.state.value.loading && System.currentTimeMillis() < end)
    }

    private fun waitForText(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
