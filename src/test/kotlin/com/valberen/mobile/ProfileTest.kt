/*
 * Drives the profile tab and its account screens against StandIn.server, and also calls the
 * profile models directly. UI tests sign in a fresh account, launch MainActivity through
 * ActivityScenario under an empty compose rule, then tap and wait for text. Model tests skip the
 * activity and run the main looper by hand until the model's state changes.
 * StandIn.server.requests keeps every request the server has seen, so tests count a path before
 * acting and compare the growth. A JVM property for the channel address is set before the class
 * runs and cleared after it.
 */
package com.valberen.mobile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import app.auth.TokenStorage
import app.profile.ChangePasswordScreenModel
import app.profile.EditProfileModel
import app.profile.ProfileViewModel
import app.profile.action
import app.profile.setConfirm
import app.profile.setCurrent
import app.profile.setNew
import app.profile.submit
import com.valberen.mobile.auth.LocalWatchHistoryStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ui.theme.DarkMode

/** The profile tab and the account settings it leads to, for a user of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    /**
     * Order 0 makes the providers rule the outer one, so it wraps the compose rule and every
     * launch of the activity.
     */
    @get:Rule(order = 0)
    val providers = ManifestProviders

    /**
     * An empty rule starts no activity, so model-only tests never open the app, and UI tests
     * launch it themselves in start().
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Stays null until start() runs; the test methods that only drive models never set it, which
     * is why tearDown uses a safe call.
     */
    private var activity: ActivityScenario<MainActivity>? = null
    /**
     * A getter rather than a stored value, so each read asks Koin again and gets the instance
     * registered at that moment.
     */
    private val api get() = KoinPlatform.getKoin().get<ApiService>()
    private val tokens get() = KoinPlatform.getKoin().get<TokenStorage>()

    /** A new account (unverified, as the server makes them), so each test starts from its own. */
    private val email = "ho.so.${System.nanoTime()}@example.com"

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun tearDown() {
        activity?.close()
        // DarkMode is a shared global that the dark-mode test flips, and that test asserts it
        // starts as true, so every test leaves it true.
        DarkMode.value = true
    }

    @Test
    fun theProfileShowsTheUserAndItsMenuLeadsToEachPlace() {
        // The menu entries below are opened one after another; each open() returns through back(),
        // which waits for the profile's channel entry before the next tap.
        openProfile()
        waitForText(email)
        waitForText("Cần xác minh email")
        open("Nâng cấp Premium!", "Gói Premium với phim Full-HD, không quảng cáo, không giới hạn — sắp ra mắt.")
        open("Tải xuống", "Tải phim về máy xem offline — đang phát triển.")
        open("Lịch sử xem", "Chưa có lịch sử xem")
        // The notifications screen asks for the user's notifications as it opens.
        val listed = StandIn.server.requests.count { it.startsWith("GET /api/notifications?") }
        compose.onNodeWithText("Thông báo").performScrollTo().performClick()
        compose.waitUntil(30_000) { StandIn.server.requests.count { it.startsWith("GET /api/notifications?") } > listed }
        back()
        open("Chỉnh sửa hồ sơ", "Tên hiển thị")
        open("Bảo mật", "Xác nhận mật khẩu mới")
        compose.onNodeWithText("Kênh Telegram").performScrollTo().performClick()
        // The channel tap starts an activity outside the app, and the shadow application records
        // it as the next started intent instead of launching it.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // This address is the one telegramChannel() sets as a system property before the class
        // runs.
        assertEquals("https://t.me/kenh-phim", intent.dataString)
    }

    @Test
    fun aVisitorsProfileTabLeadsToTheLogin() {
        // No signIn() here, so no access token is stored and the app opens as a visitor.
        start()
        waitForText("Hồ sơ")
        compose.onNodeWithText("Hồ sơ").performClick()
        waitForText("Khách")
        compose.onNodeWithText("Đăng nhập").performClick()
        waitForText("Quên mật khẩu?")
    }

    @Test
    fun aNewNameIsSavedAndTheScreenCloses() {
        openProfile()
        go("Chỉnh sửa hồ sơ", "Người Thử")
        compose.onNodeWithText("Tên hiển thị").performTextClearance()
        // The spaces around the name, with the assertion below, show that the saved name is
        // trimmed before it reaches the server.
        compose.onNodeWithText("Tên hiển thị").performTextInput("  Tên Mới Của Tôi ")
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Đã lưu hồ sơ")
        // Back on the profile, which shows the new name.
        waitForText("Kênh Telegram")
        waitForText("Tên Mới Của Tôi")
        // Reads the profile back from the server, so the check does not rest only on what the
        // screen shows.
        assertEquals("Tên Mới Của Tôi", runBlocking { api.getUserProfile() }.data!!.name)
    }

    @Test
    fun aNameIsRefusedWhenEmptyShortTooLongOrTheSessionHasEnded() {
        openProfile()
        go("Chỉnh sửa hồ sơ", "Người Thử")
        // Baseline of profile PUTs. The blank and one-letter names must be stopped on the device,
        // so this count must not grow before the 51-character try.
        val saves = saves()
        val field = compose.onNodeWithText("Tên hiển thị")
        field.performTextClearance()
        field.performTextInput("   ")
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Tên không được để trống")
        field.performTextClearance()
        field.performTextInput(" A ")
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Tên phải có ít nhất 2 ký tự")
        assertEquals(saves, saves())
        // The server takes at most 50 characters: its 400.
        field.performTextClearance()
        // 51 is one past the server's 50-character limit, so this name passes the screen's own
        // checks and is refused by the server instead.
        field.performTextInput("A".repeat(51))
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Tên không hợp lệ")
        // A session the server has ended: its 401.
        StandIn.server.expireAccessTokens()
        field.performTextClearance()
        field.performTextInput("Tên Khác")
        compose.onNodeWithText("Lưu").performClick()
        waitForText("Phiên đăng nhập hết hạn")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedImageBecomesTheAvatarAndTheScreenStaysOpen() {
        val png = image(Bitmap.CompressFormat.PNG)
        openProfile()
        go("Chỉnh sửa hồ sơ", "Người Thử")
        compose.onNodeWithContentDescription("Đổi ảnh đại diện").performClick()
        val uri = Uri.parse("content://media/picked/1")
        // Inside onActivity, the pending request for a picked file is taken from the shadow
        // activity. Bytes are registered for the content URI so the app's content resolver can
        // read them, and a RESULT_OK carrying that URI is delivered back to the launcher.
        activity!!.onActivity { screen ->
            val request = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            assertEquals("image/*", request.intent.type)
            shadowOf(screen.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        // Polls the server until the upload has gone through and the profile carries an avatar
        // URL.
        compose.waitUntil(20_000) { runBlocking { api.getUserProfile() }.data!!.avatarUrl != null }
        val avatar = URL(runBlocking { api.getUserProfile() }.data!!.avatarUrl).openConnection()
        // A PNG was picked, yet the stored file is served as JPEG. Masking with 0xff turns each
        // signed byte into 0..255, and 0xFF 0xD8 is the JPEG start-of-image marker.
        assertEquals("image/jpeg", avatar.contentType)
        val bytes = avatar.getInputStream().use { it.readBytes() }
        assertEquals(0xFF, bytes[0].toInt() and 0xff)
        assertEquals(0xD8, bytes[1].toInt() and 0xff)
        // An upload is not a save: the screen stays, past the save's 800 ms.
        Thread.sleep(1_500)
        compose.waitForIdle()
        waitForText("Tên hiển thị")
        assertTrue(compose.onAllNodesWithText("Đã lưu hồ sơ").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun thePasswordIsChangedAndTheNewOneSignsIn() {
        openProfile()
        go("Bảo mật", "Xác nhận mật khẩu mới")
        compose.onNodeWithText("Mật khẩu hiện tại").performTextInput(PASSWORD)
        compose.onNodeWithText("Mật khẩu mới").performTextInput("moi654321")
        compose.onNodeWithText("Xác nhận mật khẩu mới").performTextInput("moi654321")
        // The label appears on two nodes, and index 1 is the one clicked as the button, as in the
        // refusal test below.
        compose.onAllNodesWithText("Đổi mật khẩu")[1].performClick()
        waitForText("Đã đổi mật khẩu thành công")
        // Back on the profile 800 ms later.
        waitForText("Kênh Telegram")
        assertTrue(runBlocking { api.login(email, "moi654321") }.data!!.accessToken.isNotEmpty())
    }

    @Test
    fun aPasswordChangeIsRefusedByEachCheckAndEachServerAnswer() {
        openProfile()
        go("Bảo mật", "Xác nhận mật khẩu mới")
        val changes = passwordChanges()
        val button = { compose.onAllNodesWithText("Đổi mật khẩu")[1] }
        // Until the fields can pass, the button waits: an empty current password, a new one under
        // 6 characters, a confirmation that differs.
        button().assertIsNotEnabled()
        compose.onNodeWithText("Mật khẩu hiện tại").performTextInput("sai-mat-khau")
        compose.onNodeWithText("Mật khẩu mới").performTextInput("12345")
        compose.onNodeWithText("Xác nhận mật khẩu mới").performTextInput("12345")
        button().assertIsNotEnabled()
        // Appending "6" turns the new password into "123456", but the confirmation still reads
        // "12345", so the mismatch keeps the button disabled.
        compose.onNodeWithText("Mật khẩu mới").performTextInput("6")
        button().assertIsNotEnabled()
        compose.onNodeWithText("Mật khẩu mới").performTextClearance()
        // New and current are now equal and the confirmation matches, so the button is enabled,
        // but submitting is refused on the device; the unchanged PUT count proves nothing was
        // sent.
        compose.onNodeWithText("Mật khẩu mới").performTextInput("sai-mat-khau")
        compose.onNodeWithText("Xác nhận mật khẩu mới").performTextClearance()
        compose.onNodeWithText("Xác nhận mật khẩu mới").performTextInput("sai-mat-khau")
        button().performClick()
        waitForText("Mật khẩu mới phải khác mật khẩu hiện tại")
        assertEquals(changes, passwordChanges())
        // The checks pass; the server finds the current password wrong (400), then too many tries (429).
        compose.onNodeWithText("Mật khẩu mới").performTextClearance()
        compose.onNodeWithText("Mật khẩu mới").performTextInput("moi654321")
        compose.onNodeWithText("Xác nhận mật khẩu mới").performTextClearance()
        compose.onNodeWithText("Xác nhận mật khẩu mới").performTextInput("moi654321")
        button().performClick()
        waitForText("Mật khẩu hiện tại không đúng")
        // Four wrong-password calls made straight through the api raise the server's attempt
        // count, so the next click meets its rate limit. runCatching swallows whatever these
        // failing calls throw.
        repeat(4) { runCatching { runBlocking { api.changePassword("sai", "moi654321") } } }
        button().performClick()
        waitForText("Đổi quá nhanh — chờ chút rồi thử lại")
        StandIn.server.expireAccessTokens()
        button().performClick()
        waitForText("Phiên đăng nhập hết hạn")
    }

    /** The form's checks that the screen's button holds back, first failing one first; nothing is sent. */
    @Test
    fun thePasswordChecksRunInTheirOrder() {
        // The model is built without the UI. The asserts read the error right after submit()
        // without running the looper, so each failed check is set synchronously. Every call to
        // check sets all three fields again, so one case's input does not carry into the next.
        val model = ChangePasswordScreenModel(api)
        fun check(current: String, new: String, confirm: String): String? {
            model.setCurrent(current)
            model.setNew(new)
            model.setConfirm(confirm)
            model.submit()
            return model.state.value.error
        }
        assertEquals("Vui lòng nhập mật khẩu hiện tại", check("", "", ""))
        // The confirmation "x" never matters: the empty new password fails first, which shows the
        // order in which the checks run.
        assertEquals("Vui lòng nhập mật khẩu mới", check("cu123456", "", "x"))
        assertEquals("Mật khẩu mới phải có ít nhất 6 ký tự", check("cu123456", "12345", "x"))
        assertEquals("Mật khẩu xác nhận không khớp", check("cu123456", "moi123456", "moi12345"))
        // saving stays false, so none of the four cases started a request.
        assertFalse(model.state.value.saving)
    }

    @Test
    fun theVerificationEmailIsSentAgainAndTheMessageDismissed() {
        openProfile()
        waitForText("Cần xác minh email")
        compose.onNodeWithText("Gửi lại").performClick()
        waitForText("Đã gửi email xác minh — kiểm tra hộp thư")
        compose.onNodeWithContentDescription("Đóng").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Đã gửi email xác minh — kiểm tra hộp thư").fetchSemanticsNodes().isEmpty() }
        // resendsBefore is read when the test instance is built, before the test runs, so exactly
        // one resend must have come from this test.
        assertEquals(1, StandIn.server.requests.count { it.startsWith("POST /api/auth/resend-verification") } - resendsBefore)
    }

    @Test
    fun aResendIsRefusedWhenTooFrequentOrTheSessionHasEnded() {
        openProfile()
        waitForText("Cần xác minh email")
        // Three direct resends use up the server's allowance, so the tap that follows gets the
        // too-frequent answer.
        runBlocking { repeat(3) { api.resendVerification() } }
        compose.onNodeWithText("Gửi lại").performClick()
        waitForText("Gửi quá nhanh — chờ vài phút rồi thử lại")
        StandIn.server.expireAccessTokens()
        compose.onNodeWithText("Gửi lại").performClick()
        waitForText("Phiên đăng nhập hết hạn")
    }

    /** A second tap while a resend is on its way sends nothing more. */
    @Test
    fun aResendWaitsForTheOneOnItsWay() {
        signIn()
        // The third argument is resolved from Koin by the constructor's parameter type.
        val model = ProfileViewModel(api, tokens, KoinPlatform.getKoin().get())
        // The two calls below run back to back without idling the main looper, so the second comes
        // while the first is still pending; only one POST may reach the server.
        val resend = model.action(22, "resendVerification")
        resend()
        resend()
        assertTrue(model.state.value.resendingVerification)
        onMainThreadUntil { model.state.value.resendVerificationMessage != null }
        assertEquals(1, StandIn.server.requests.count { it.startsWith("POST /api/auth/resend-verification") } - resendsBefore)
    }

    /** An avatar upload is in flight until the server answers, and it is no save of the profile. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAvatarUploadIsInFlightUntilAnsweredAndSavesNothing() {
        signIn()
        val model = EditProfileModel(api)
        // uploadingAvatar is already true straight after the call, before the looper has run.
        model.uploadAvatar(image(Bitmap.CompressFormat.JPEG))
        assertTrue(model.state.value.uploadingAvatar)
        onMainThreadUntil { !model.state.value.uploadingAvatar }
        assertTrue(model.state.value.user!!.avatarUrl != null)
        assertFalse(model.state.value.saveSuccess)
    }

    /** An upload the server refuses says why: a file that is no image, one over 2 MB. */
    @Test
    fun anAvatarTheServerRefusesSaysWhy() {
        signIn()
        val model = EditProfileModel(api)
        model.uploadAvatar("no image".toByteArray())
        onMainThreadUntil { !model.state.value.uploadingAvatar }
        assertEquals("File ảnh không hợp lệ", model.state.value.error)
        // 3 * 1024 * 1024 = 3,145,728 zero bytes, over the 2 MB limit given in the comment above.
        model.uploadAvatar(ByteArray(3 * 1024 * 1024))
        onMainThreadUntil { !model.state.value.uploadingAvatar }
        assertEquals("Ảnh quá lớn — chọn ảnh khác", model.state.value.error)
    }

    @Test
    fun loggingOutForgetsTheSessionAndTheLocalHistoryAndShowsTheVisitorsTabs() {
        openProfile()
        val local = KoinPlatform.getKoin().get<LocalWatchHistoryStore>()
        // Local progress (300 of 1200 for episode 1 of this movie) is written under a key starting
        // "wh:"; after logout no such key may remain.
        local.saveProgress(300, 1200, 1, "kiem-si-bac-ha")
        compose.onNodeWithText("Đăng xuất").performScrollTo().performClick()
        // The wait ends once this label is gone, the sign that the app has switched to the
        // visitor's tabs.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Danh sách").fetchSemanticsNodes().isEmpty() }
        assertNull(tokens.getAccessToken())
        assertNull(tokens.preferences.getString("auth_refresh_token"))
        assertTrue(local.settings.preferences.all.keys.none { it.startsWith("wh:") })
        compose.onNodeWithText("Hồ sơ").performClick()
        waitForText("Khách")
    }

    @Test
    fun darkModeSwitchesTheThemeBothWays() {
        openProfile()
        assertTrue(DarkMode.value)
        // onNode expects exactly one match, so the profile must show a single toggleable node, the
        // theme switch.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.waitUntil(10_000) { !DarkMode.value }
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { DarkMode.value }
    }

    private val resendsBefore = StandIn.server.requests.count { it.startsWith("POST /api/auth/resend-verification") }

    /** Makes the new account and stores its access token as the login does. */
    private fun signIn() {
        // The register answer carries the tokens, and only the access token is stored, which is
        // all the app needs to start signed in.
        val auth = runBlocking { api.register("Người Thử", email, PASSWORD, "stub-turnstile-ok") }.data!!
        tokens.saveAccessToken(auth.accessToken)
    }

    /** Signs in, starts the app and opens the profile tab. */
    private fun openProfile() {
        signIn()
        start()
        waitForText("Hồ sơ")
        compose.onNodeWithText("Hồ sơ").performClick()
        waitForText("Kênh Telegram")
    }

    /** A small red picture in [format] (native graphics write real image files). */
    private fun image(format: Bitmap.CompressFormat): ByteArray {
        // 64 x 64 pixels at ARGB_8888 is 4 bytes each, so byteCount is 16,384.
        val picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // The first buffer use on this thread, before any other thread decodes an image.
        picture.copyPixelsToBuffer(ByteBuffer.allocate(picture.byteCount))
        picture.eraseColor(android.graphics.Color.RED)
        // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
        return ByteArrayOutputStream().also { picture.compress(format, 100, it) }.toByteArray()
    }

    private fun saves() = StandIn.server.requests.count { it.startsWith("PUT /api/users/profile") }

    private fun passwordChanges() = StandIn.server.requests.count { it.startsWith("PUT /api/users/change-password") }

    /** Opens a menu entry and waits for [shown] on the screen it leads to. */
    private fun go(entry: String, shown: String) {
        compose.onNodeWithText(entry).performScrollTo().performClick()
        waitForText(shown)
    }

    /** Opens a menu entry, waits for [shown] on the screen it leads to, and comes back. */
    private fun open(entry: String, shown: String) {
        go(entry, shown)
        back()
    }

    private fun back() {
        // Waits for the profile's channel entry, so the caller continues only once the profile is
        // back on screen.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Kênh Telegram")
    }

    /** Runs the main thread's tasks (the models' coroutines) until [done]. */
    private fun onMainThreadUntil(done: () -> Boolean) {
        // The 30-second limit is enforced by the assertion, so a state that never arrives fails
        // the test instead of looping forever.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            // Runs the tasks queued on the main looper, where the models' coroutines resume; the
            // short sleep lets network work on other threads move on between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun start() {
        activity = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitForText(text: String) {
        // substring = true lets a partial match count, such as a longer message or a line that
        // contains the email.
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        private const val PASSWORD = "matkhau123"

        /** The channel's address, set before the app starts and reads its settings. */
        @JvmStatic
        @BeforeClass
        fun telegramChannel() {
            // Set once before any test in the class, so every app start reads it; it is cleared
            // after the class so later test classes do not see it.
            System.setProperty("app.telegramChannelUrl", "https://t.me/kenh-phim")
        }

        @JvmStatic
        @AfterClass
        fun noTelegramChannel() {
            System.clearProperty("app.telegramChannelUrl")
        }
    }
}
