/*
 * Drives MainActivity's search tab through a Compose rule and checks both what the screen shows
 * and StandIn.server's request log. Two tests take the SearchViewModel straight from Voyager's
 * ScreenModelStore, so they can set filters or the query input without the UI. They then call
 * idle() inside waitUntil so the model's coroutines resume. The provider rule has order 0, so it
 * wraps the activity rule and runs before MainActivity launches.
 */
package com.valberen.mobile

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.filter.MediaType
import app.filter.SearchFilters
import app.filter.SearchViewModel
import app.filter.SortOption
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModelStore
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The search tab: the query's matches after the debounce, the filter sheet, and each filter's parameter. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun typingListsTheMatchesAfterThePauseAndAFilterNarrowsThem() {
        openTheSearchTab()
        val field = compose.onNode(hasSetTextAction())
        // Three separate inputs make three quick query changes ("p", "ph", "pho"); only the last
        // is expected to reach the server.
        field.performTextInput("p")
        field.performTextInput("h")
        field.performTextInput("o")
        // Both matches must show before the assertion below, or a late request for an earlier
        // query could still be missed.
        waitForText("Cô Gái Bán Hoa Phố Cổ")
        waitForText("Thành Phố Không Ngủ (Phần 2)")
        // Only the query typed last reached the server.
        assertTrue(StandIn.server.requests.none { "q=ph&" in it || "q=p&" in it })

        // onFirst is needed because more than one node may carry this description; the sheet's
        // country options appear after it opens.
        compose.onAllNodesWithContentDescription("Bộ lọc").onFirst().performClick()
        waitForText("Hàn Quốc")
        compose.onNodeWithText("Hàn Quốc").performClick()
        // The apply button can sit below the sheet's visible area, hence the scroll before the
        // click.
        compose.onNodeWithText("Áp dụng").performScrollTo().performClick()
        // A plain substring match, so the parameters must arrive in exactly this order, with
        // limit=40 and sort=-views alongside the query and country.
        waitForRequest("limit=40&q=pho&country=han-quoc&sort=-views")
        // The title outside the chosen country must disappear from the earlier results.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Cô Gái Bán Hoa Phố Cổ").fetchSemanticsNodes().isEmpty() }
        // An exact-text match, so this is a different node from "Thành Phố Không Ngủ (Phần 2)"
        // awaited above.
        compose.onNodeWithText("Thành Phố Không Ngủ").assertExists()
    }

    @Test
    fun eachFilterReachesItsParameterAndABlankQueryClearsTheResults() {
        openTheSearchTab()
        // The search screen's own model, the newest.
        @OptIn(InternalVoyagerApi::class)
        val model = ScreenModelStore.screenModels.values.filterIsInstance<SearchViewModel>().last()
        // Setting the state directly skips the filter sheet; copy keeps the rest of the state as
        // it was.
        model.state.value = model.state.value.copy(
            filters = SearchFilters(MediaType.Series, "hanh-dong", "han-quoc", 2024, SortOption.Rating),
        )
        model.search("")
        // A blank query is left out: only the filters apply.
        waitForRequest("/api/movies?page=1&limit=40&category=hanh-dong&type=series&year=2024&country=han-quoc&sort=-rating")
        // The model's coroutines resume on the main looper, which a plain condition does not run.
        compose.waitUntil(20_000) { idle(); model.state.value.results.map { it.slug } == listOf("thanh-pho-khong-ngu-phan-2") }

        // A whitespace-only input goes through queryInput rather than search(), and must end with
        // empty results and loading false.
        model.queryInput.value = "   "
        compose.waitUntil(20_000) { idle(); model.state.value.results.isEmpty() }
        assertFalse(model.state.value.loading)
    }

    @Test
    fun aReplyForAQueryClearedMeanwhileIsDropped() {
        openTheSearchTab()
        @OptIn(InternalVoyagerApi::class)
        val model = ScreenModelStore.screenModels.values.filterIsInstance<SearchViewModel>().last()
        val field = compose.onNode(hasSetTextAction())
        // Only requests logged after this index count, since the log also holds earlier tests'
        // requests.
        val before = StandIn.server.requests.size
        // Replies to requests containing q=pho& are held while this is set; the finally below
        // releases them even if a wait fails.
        StandIn.server.holdRequests = "q=pho&"
        try {
            field.performTextInput("pho")
            // The debounce's delay passes on the main looper's clock.
            compose.waitUntil(20_000) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); StandIn.server.requests.drop(before).any { "q=pho&" in it } }
            // The field is cleared while the reply for "pho" is still held.
            field.performTextClearance()
            compose.waitUntil(20_000) { idle(); model.state.value.query.isEmpty() }
        } finally {
            StandIn.server.holdRequests = null
        }
        // The held reply comes now, and leaves the cleared results as they are.
        repeat(30) {
            idle()
            assertTrue(model.state.value.results.isEmpty())
            Thread.sleep(100)
        }
    }

    private fun openTheSearchTab() {
        // A 30 s limit, longer than the other waits, to cover the app's start; isSelectable keeps
        // the match to the tab item itself.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Tìm kiếm") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Tìm kiếm") and isSelectable()).performClick()
        // Before a query, the most viewed titles are offered.
        waitForText("Tìm kiếm phổ biến")
    }

    private fun waitForText(text: String) {
        // fetchSemanticsNodes gives an empty list on no match instead of failing, so it suits a
        // polling condition.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForRequest(part: String) {
        // Matches any request logged so far in the JVM, including earlier tests' requests.
        compose.waitUntil(20_000) { StandIn.server.requests.any { part in it } }
    }
}
