package com.valberen.mobile

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import java.io.File
import java.nio.ByteBuffer
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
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
class StartApp : AppTest() {
    /**
     * Robolectric's native graphics look up the java.nio buffer classes on the first use of a
     * buffer, and may abort when that happens on a poster-decoding thread: one bitmap copied to a
     * buffer on this thread does it first.
     */
    @get:Rule(order = 0)
    val nativeGraphics = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsToBuffer(ByteBuffer.allocate(bitmap.byteCount))
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val providers = ManifestProviders

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        println("Stand-in server at ${StandIn.server.url}")
        // The app's clock keeps pace with the real one, so its timers (the splash's minimum time
        // and its time limit on loading) run as on a device while the network works.
        compose.mainClock.autoAdvance = false
        screenshot("1-splash")
        inRealTime(30_000) { compose.onAllNodesWithText("Chủ đề").fetchSemanticsNodes().isNotEmpty() }
        // Posters load over the network after the sections appear.
        inRealTime(2_000) { false }
        screenshot("2-home")
    }

    private fun inRealTime(limitMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMs
        while (!done() && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(50)
        }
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
}
