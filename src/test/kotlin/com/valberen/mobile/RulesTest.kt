/*
 * Checks three pieces of app logic without a screen: version comparison, the update check against
 * StandIn.server's version settings, and the mapping of web paths to browse filters. The update
 * test changes the shared server settings, so tearDown sets them back to fixed values.
 */
package com.valberen.mobile

import app.api.ApiConfig
import app.filter.BrowseScreen
import app.update.UpdateChecker
import app.util.VersionComparator
import home.parseBrowseRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTest() {
    @After
    fun tearDown() {
        // StandIn.server lives for the whole JVM, so values left here would carry into other test
        // classes.
        StandIn.server.latestVersion = "1.0.0"
        StandIn.server.minVersion = null
        StandIn.server.mandatoryUpdate = false
    }

    @Test
    fun versionsCompareByTheirNumbers() {
        // Parts compare as numbers, so 10 beats 9 even though "1.10.0" sorts before "1.9.2" as
        // text.
        assertTrue(VersionComparator.compare("1.10.0", "1.9.2") > 0)
        assertTrue(VersionComparator.compare("1.0", "1.0.1") < 0)
        // A leading v and a missing trailing zero part still count as equal.
        assertEquals(0, VersionComparator.compare("v2.1", "2.1.0"))
    }

    @Test
    fun anUpdateIsOfferedOnlyForANewerVersionAndForcedBelowTheMinimum() = runBlocking {
        val checker = KoinPlatform.getKoin().get<UpdateChecker>()
        val current = KoinPlatform.getKoin().get<ApiConfig>().appVersion

        StandIn.server.latestVersion = current
        assertNull(checker.checkForUpdate())

        StandIn.server.latestVersion = "9.0.0"
        assertFalse(checker.checkForUpdate()!!.mandatory)

        // Only minVersion changed since the previous check, so the test relies on the app's own
        // version being below 8.0.0 to make the offer mandatory.
        StandIn.server.minVersion = "8.0.0"
        assertTrue(checker.checkForUpdate()!!.mandatory)
    }

    @Test
    fun webPathsOpenBrowseWithTheirFilters() {
        // The sort=rating query is dropped: the result equals a screen with only the category set.
        assertEquals(BrowseScreen(category = "hanh-dong"), parseBrowseRoute("/category/hanh-dong?sort=rating"))
        assertEquals(BrowseScreen(country = "han-quoc"), parseBrowseRoute("/country/han-quoc"))
        assertEquals(BrowseScreen(sort = "-views"), parseBrowseRoute("/trending"))
        // type=single becomes "movie", sort=rating gains a leading minus, and 4K is lowercased.
        assertEquals(
            BrowseScreen("movie", "kinh-di", null, "-rating", "4k"),
            parseBrowseRoute("/browse?type=single&category=kinh-di&sort=rating&variant=4K"),
        )
        // A null route gives the all-default screen.
        assertEquals(BrowseScreen(), parseBrowseRoute(null))
    }
}
