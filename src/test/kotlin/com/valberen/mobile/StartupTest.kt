package com.valberen.mobile

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import app.PairPinStore
import org.junit.Assert.assertEquals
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

    @Test
    fun aPairingLinkLeavesItsCodeForThePairingScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("valberen://pair?code=zz-99&deviceId=%20ab-12-cd%20"))
        ActivityScenario.launch<MainActivity>(link).close()

        assertEquals("AB12CD", PairPinStore.pendingCode.value)
    }
}
