package com.valberen.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: MainActivity, started through MainApplication under Robolectric
 * against the stand-in server, with a screenshot of the splash and of the home screen it gives way
 * to, in target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule(order = 0)
    val providers = ManifestProviders

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        screenshot("1-splash")
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
        // Posters load over the network after the sections appear.
        Thread.sleep(2_000)
        compose.waitForIdle()
        screenshot("2-home")
    }

    private fun screenshot(name: String) {
        compose.waitForIdle()
        val file = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            println("Stand-in server at ${StandIn.server.url}")
        }
    }
}
