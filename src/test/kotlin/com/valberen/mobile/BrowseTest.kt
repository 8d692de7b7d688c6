/*
 * Checks the browse grid of MainActivity by reading the query strings StandIn.server records. Each
 * chip, filter or scroll must produce a /api/movies request with the expected page, limit,
 * category, type, country, sort and variant, in that order. Chips are found as selectable nodes
 * with their label, a matcher that also finds the browse tab. One test builds BrowseViewModel
 * straight from Koin with a BrowseFilter. Another drops and then holds requests to check the
 * retry, and to check that a late reply for a filter no longer chosen changes nothing.
 */
package com.valberen.mobile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import app.filter.MediaType
import app.filter.SortOption
import app.screens.BrowseFilter
import app.screens.BrowseViewModel
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/** The browse grid: its pages, and each filter reaching its parameter of the movie list. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aSeeAllRowOfHomeOpensBrowseFilteredAsItsLinkSaysAndPagesOnScroll() {
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Mới cập nhật"))
        // The section's own "see all" is the one level with its title; its link is /browse?sort=latest.
        val title = compose.onNodeWithText("Mới cập nhật").fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodesWithText("Xem thêm")
        // Several sections share the "Xem thêm" label, so this picks the one whose vertical centre
        // is closest to the title's.
        val nearest = buttons.fetchSemanticsNodes().indices
            .minBy { kotlin.math.abs(buttons[it].fetchSemanticsNode().boundsInRoot.center.y - title.center.y) }
        buttons[nearest].performClick()
        // The link's sort=latest arrives as sort=-createdAt, 24 per page.
        waitForRequest("/api/movies?page=1&limit=24&sort=-createdAt")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Cô Gái Bán Hoa Phố Cổ").fetchSemanticsNodes().isNotEmpty() }
        // The grid, the one that scrolls vertically below the chip rows.
        val grid = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        // Index 23 is the 24th and last item of page 1. Reaching it must trigger the request for
        // page 2.
        grid.performScrollToIndex(23)
        waitForRequest("/api/movies?page=2&limit=24&sort=-createdAt")
        // The stand-in server's earliest added movie, the 25th, comes with the second page.
        // Until it arrives, index 24 is the grid's loading footer.
        compose.waitUntil(20_000) {
            // runCatching is needed because scrolling to index 24 throws until the grid has that
            // many items.
            runCatching { grid.performScrollToIndex(24) }.isSuccess &&
                compose.onAllNodesWithText("Chuyện Làng Quê 1").fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theChipsNarrowTheListAndAChipChosenAgainClearsItsFilter() {
        openTheBrowseTab()
        // Each chip adds its own parameter, and category, type and sort keep a fixed order. With
        // no sort chip chosen, the sort is -views.
        chip("Hành Động").performClick()
        waitForRequest("limit=24&category=hanh-dong&sort=-views")
        chip("Phim bộ").performClick()
        waitForRequest("limit=24&category=hanh-dong&type=series&sort=-views")
        chip("Đánh giá cao").performClick()
        waitForRequest("limit=24&category=hanh-dong&type=series&sort=-rating")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kiếm Sĩ Bắc Hà").fetchSemanticsNodes().isNotEmpty() }
        // The list must show a title that matches all three filters and leave out one that does
        // not.
        assertTrue(compose.onAllNodesWithText("Đêm Cuối Cùng").fetchSemanticsNodes().isEmpty())

        // Tapping a chosen chip again removes only its own parameter, so sort stays -rating.
        chip("Phim bộ").performClick()
        waitForRequest("limit=24&category=hanh-dong&sort=-rating")
        chip("Hành Động").performClick()
        waitForRequest("limit=24&sort=-rating")
    }

    @Test
    fun eachFilterReachesItsParameter() {
        val filter = BrowseFilter(MediaType.Series, "hanh-dong", "han-quoc", SortOption.Rating, "4k")
        // Getting the model from Koin with this filter is enough to start its first load, with no
        // screen shown.
        KoinPlatform.getKoin().get<BrowseViewModel> { parametersOf(filter) }
        waitForRequest("/api/movies?page=1&limit=24&category=hanh-dong&type=series&country=han-quoc&sort=-rating&variant=4k")
    }

    @Test
    fun aFailedLoadIsTriedAgainAndAReplyForAFilterNoLongerChosenIsDropped() {
        compose.waitUntil(30_000) { compose.onAllNodes(chipOrTab("Khám phá")).fetchSemanticsNodes().isNotEmpty() }
        // Every /api/movies request goes unanswered, so the first load fails and the retry text
        // appears. The finally restores normal replies.
        StandIn.server.dropPath = "/api/movies"
        try {
            chip("Khám phá").performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Thử lại").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            StandIn.server.dropPath = null
        }
        compose.onNodeWithText("Thử lại").performClick()
        @OptIn(InternalVoyagerApi::class)
        val model = ScreenModelStore.screenModels.values.filterIsInstance<BrowseViewModel>().last()
        compose.waitUntil(20_000) { idle(); model.stateFlow.value.movies.isNotEmpty() }
        assertNull(model.stateFlow.value.error)

        val before = StandIn.server.requests.size
        // Replies to requests for this category are held back, so the load for the chip stays in
        // flight.
        StandIn.server.holdRequests = "category=hanh-dong&"
        try {
            chip("Hành Động").performClick()
            compose.waitUntil(20_000) { StandIn.server.requests.drop(before).any { "category=hanh-dong&" in it } }
            // Unchosen before the held reply arrives. The wait needs both the unfiltered request
            // and loading having ended.
            chip("Hành Động").performClick()
            compose.waitUntil(20_000) { idle(); StandIn.server.requests.drop(before).any { it.endsWith("limit=24&sort=-views") } && !model.stateFlow.value.loading }
        } finally {
            StandIn.server.holdRequests = null
        }
        val shown = model.stateFlow.value.movies.map { it.slug }
        // The held reply comes now, and leaves the list of every category as it is.
        repeat(30) {
            idle()
            assertEquals(shown, model.stateFlow.value.movies.map { it.slug })
            Thread.sleep(100)
        }
    }

    private fun openTheBrowseTab() {
        compose.waitUntil(30_000) { compose.onAllNodes(chipOrTab("Khám phá")).fetchSemanticsNodes().isNotEmpty() }
        chip("Khám phá").performClick()
        waitForRequest("/api/movies?page=1&limit=24")
    }

    /**
     * isSelectable matches both the filter chips and the bottom tab that share a label, so chip
     * takes the first match.
     */
    private fun chipOrTab(label: String) = hasText(label) and isSelectable()

    private fun chip(label: String) = compose.onAllNodes(chipOrTab(label)).onFirst()

    private fun waitForRequest(part: String) {
        // Matches a part of any recorded request, not only the latest one.
        compose.waitUntil(20_000) { StandIn.server.requests.any { part in it } }
    }
}
