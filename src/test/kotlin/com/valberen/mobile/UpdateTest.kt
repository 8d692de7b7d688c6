/*
 * Starts MainActivity while StandIn.server offers version 9.0.0, taps the update button and
 * follows the download to the install intent or a failure message. Each test sets either a server
 * flag (held or damaged downloads) or, through Robolectric's shadows, the package manager's
 * install permission. tearDown closes the activity and resets the flags. The downloaded file is
 * read back from the app's cache directory so its SHA-256 can be compared with the hash the API
 * reports.
 */
package com.valberen.mobile

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.api.ApiService
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update prompt downloads the new version, checks it and hands it to the package installer. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private var activity: ActivityScenario<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The path where the download is expected to land; the damaged-download test checks that the
     * file is gone from it.
     */
    private val apk get() = File(app.cacheDir, "updates/app-update.apk")

    @After
    fun tearDown() {
        activity?.close()
        StandIn.server.latestVersion = "1.0.0"
        StandIn.server.damagedDownload = false
        StandIn.server.holdDownloads = false
    }

    @Test
    fun theDownloadShowsItsProgressAndTheCheckedFileGoesToThePackageInstaller() {
        // Holding downloads keeps the progress at 50% long enough for the text to be seen;
        // releasing them lets the download finish.
        StandIn.server.holdDownloads = true
        startUpdate()
        waitForText("Đang tải 50%")
        StandIn.server.holdDownloads = false
        waitForText("Đã tải xong — bấm cài đặt khi Android hỏi.")
        // nextStartedActivity pops the intent the app started: a view of the APK through the app's
        // FileProvider authority.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("com.valberen.mobile.fileprovider", intent.data!!.authority)
        // Hex form of the SHA-256, each byte as two lowercase digits (0x0a gives "0a", -1 gives
        // "ff"), to match the reported format.
        val sha = MessageDigest.getInstance("SHA-256").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
        // The API is asked again, as version 1.0.0 on android; the hash it reports for the latest
        // version is what the file must match.
        val reported = runBlocking { KoinPlatform.getKoin().get<ApiService>().getAppVersion("1.0.0", "android") }.data!!.sha256
        assertEquals(reported, sha)
    }

    @Test
    fun aDamagedDownloadIsDeletedAndFails() {
        StandIn.server.damagedDownload = true
        startUpdate()
        waitForText("File tải về bị lỗi (checksum không khớp). Vui lòng thử lại.")
        // The bad file must be deleted, and no installer may be started.
        assertFalse(apk.exists())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutTheInstallPermissionItsSettingOpensAndTheUpdateFails() {
        // Counts earlier download requests, so the check below shows that no new download was made
        // without the permission.
        val downloads = StandIn.server.requests.count { it.startsWith("GET /downloads/") }
        startUpdate(allowed = false)
        waitForText("Hãy cho phép cài đặt ứng dụng từ nguồn này trong Settings, rồi thử lại.")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        assertEquals(downloads, StandIn.server.requests.count { it.startsWith("GET /downloads/") })
    }

    private fun startUpdate(allowed: Boolean = true) {
        // Robolectric's package manager shadow then answers canRequestPackageInstalls with this
        // value.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(allowed)
        StandIn.server.latestVersion = "9.0.0"
        activity = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Có phiên bản mới 9.0.0")
        compose.onNodeWithText("Cập nhật ngay").performClick()
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
