/*
 * Tests notifications and announcements in MainActivity for users signed in through ApiService,
 * along with the screens reached from them. openFromTheBell logs in, stores the token, launches
 * the activity, waits for the unread count and taps the bell. As a result, each bell test starts
 * on the list with a known badge. Two tests skip the bell: after startAtHome they set the
 * activity's content to their own Navigator. One shows a missing announcement, and the other feeds
 * notifications to DelegatingLambda and reads which screen it pushes. tearDown closes the launched
 * scenario.
 */
package com.valberen.mobile

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.api.ApiService
import app.api.DelegatingLambda
import app.auth.TokenStorage
import app.movie.MovieDetailScreen
import app.notifications.AnnouncementDetailScreen
import app.notifications.NotificationsViewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.NotificationDataDto
import com.valberen.mobile.api.dto.NotificationDto
import com.valberen.mobile.api.dto.NotificationMovieRefDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The notifications, opened from the bell on the home screen of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private var activity: ActivityScenario<MainActivity>? = null
    private val api get() = KoinPlatform.getKoin().get<ApiService>()

    @After
    fun tearDown() {
        activity?.close()
    }

    @Test
    fun theBellShowsTheNotificationsAndAnnouncementsNewestFirstAndClearsItsBadge() {
        openFromTheBell("user@example.com", "secret123", unread = 2)
        waitForText("Phản hồi mới")
        // These are the top edges of four rows, in the order they should appear. If the list
        // equals its sorted copy, each row lies above the next.
        val tops = listOf("Bảo trì hệ thống", "Tập mới", "Phiên bản 1.2 đã ra mắt", "Phản hồi mới")
            .map { compose.onNodeWithText(it).getUnclippedBoundsInRoot().top }
        assertEquals(tops.sorted(), tops)
        compose.onNodeWithText("Đánh dấu đã đọc").assertIsEnabled()
        compose.onNodeWithContentDescription("Quay lại").performClick()
        // Back on home, the "2" badge must disappear once the notifications have been viewed.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun openingANotificationMarksItReadHereAndOnTheServerAndOpensItsMovie() {
        openFromTheBell("tuan@example.com", "matkhau123", unread = 1)
        waitForText("Ông Trùm Làng Chài đã có tập mới.")
        compose.onNodeWithText("Tập mới").performClick()
        waitForText("Ông Trùm Làng Chài")
        // Polls the server until none of the notifications it returns is unread.
        compose.waitUntil(20_000) { runBlocking { api.getNotifications(1, 50, false) }.data.none { !it.isRead } }
        compose.onNodeWithContentDescription("Quay lại").performClick()
        waitForText("Đánh dấu đã đọc")
        // The only unread notification was opened, so nothing is left to mark.
        compose.onNodeWithText("Đánh dấu đã đọc").assertIsNotEnabled()
    }

    @Test
    fun anAnnouncementOpensFromTheListWithItsText() {
        openFromTheBell("user@example.com", "secret123", unread = 2)
        waitForText("Bảo trì hệ thống")
        compose.onNodeWithText("Bảo trì hệ thống").performClick()
        waitForText("Hệ thống sẽ bảo trì từ 02:00 đến 04:00 ngày 10/06. Xin lỗi vì sự bất tiện.")
    }

    @Test
    fun markingAllReadLeavesNoneUnreadHereOrOnTheServer() {
        openFromTheBell("moi@example.com", "chuaxacminh", unread = 2)
        waitForText("Sự kiện mới")
        compose.onNodeWithText("Đánh dấu đã đọc").performClick()
        compose.onNodeWithText("Đánh dấu đã đọc").assertIsNotEnabled()
        // If data is null, the check stays false and the poll goes on.
        compose.waitUntil(20_000) { runBlocking { api.getUnreadCount() }.data?.count == 0 }
    }

    @Test
    fun aMissingAnnouncementSaysSoAndTriesAgain() {
        startAtHome()
        // Replaces the content with a Navigator rooted at an announcement id the server does not
        // have.
        activity!!.onActivity { it.setContent { Navigator(AnnouncementDetailScreen("khong-co-thong-bao-nay")) } }
        waitForText("Thông báo không tồn tại hoặc đã bị gỡ")
        compose.onNodeWithText("Thử lại").performClick()
        // Expects at least two requests for that id: the first load and the retry.
        compose.waitUntil(20_000) { StandIn.server.requests.count { "/api/announcements/khong-co-thong-bao-nay" in it } >= 2 }
    }

    /**
     * Where a tap leads: an announcement's id or slug follows "/announcements/", a movie's slug
     * follows "/movie/" or "/movies/" and wins over the one in the data; without one, nothing opens.
     */
    @Test
    fun aNotificationsLinkChoosesWhereItLeads() {
        startAtHome()
        var navigator: Navigator? = null
        val start = AnnouncementDetailScreen("start")
        // The Navigator's content lambda hands back its instance, which the test keeps so it can
        // read and reset the stack.
        activity!!.onActivity { it.setContent { Navigator(start) { navigator = it } } }
        compose.waitUntil(20_000) { navigator != null }
        val model = NotificationsViewModel(api)
        val movie = NotificationDataDto(movieId = NotificationMovieRefDto(slug = "tu-du-lieu"))
        fun open(type: String, link: String?, data: NotificationDataDto? = null): Screen {
            // Runs DelegatingLambda on the activity's main thread with a single NotificationDto
            // built from the given type, link and data.
            activity!!.onActivity { DelegatingLambda(navigator, 14, model).invoke(NotificationDto(type = type, link = link, data = data)) }
            // Reads the top screen, then resets the stack to start so each case begins from the
            // same screen.
            return navigator!!.lastItem.also { activity!!.onActivity { navigator!!.replaceAll(start) } }
        }
        // Query strings are dropped: "/announcements/42?ref=a" opens announcement "42", and
        // "/movies/abc?x=1" below opens movie "abc".
        assertEquals(AnnouncementDetailScreen("42"), open("announcement", "/announcements/42?ref=a"))
        // An announcement with a movie link, or with no link, stays on start. The same
        // "/movies/abc" opens a movie for "new_episode", so the type decides which link form
        // counts.
        assertEquals(start, open("announcement", "/movies/abc"))
        assertEquals(start, open("announcement", null))
        assertEquals(MovieDetailScreen("abc"), open("new_episode", "/movies/abc?x=1"))
        assertEquals(MovieDetailScreen("abc"), open("comment_reply", "/movie/abc", movie))
        // "/khac" and "" are not movie links, so the slug in data, "tu-du-lieu", is used.
        assertEquals(MovieDetailScreen("tu-du-lieu"), open("new_episode", "/khac", movie))
        assertEquals(MovieDetailScreen("tu-du-lieu"), open("new_episode", "", movie))
        assertEquals(start, open("system", null))
    }

    private fun openFromTheBell(email: String, password: String, unread: Int) {
        val token = runBlocking { api.login(email, password) }.data!!.accessToken
        KoinPlatform.getKoin().get<TokenStorage>().saveAccessToken(token)
        start()
        // Waits for the unread count (for example "2") to show before tapping the bell.
        waitForText("$unread")
        compose.onNodeWithContentDescription("Thông báo").performClick()
    }

    private fun start() {
        activity = ActivityScenario.launch(MainActivity::class.java)
    }

    /** Started, and past the splash: the content is replaced only once the splash's loading is over. */
    private fun startAtHome() {
        start()
        waitForText("Chủ đề")
    }

    private fun waitForText(text: String) {
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
