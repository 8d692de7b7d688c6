/*
 * Checks that launching MainActivity, with the provider rule set up first, shows the node
 * described "Rạp Phim" right away, with no wait.
 */
package com.valberen.mobile

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest : AppTest() {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsTheSplash() {
        compose.onNodeWithContentDescription("Rạp Phim").assertExists()
    }
}
