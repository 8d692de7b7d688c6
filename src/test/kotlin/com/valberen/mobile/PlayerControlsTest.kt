/*
 * Drives the player screen in MainActivity and checks each control by the Media3 player state it
 * leaves behind. The first test takes one episode through pause, seeking, volume, speed, the sleep
 * timer, the lock, the audio track and leaving. Along the way it checks the window's requested
 * orientation and keep-screen-on flag. The second test changes episodes by button, through the
 * episode list and by reaching the end, with auto-next on and then off.
 */
package com.valberen.mobile

import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.common.C
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's controls: each one changes the player's state. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest : PlayerAppTest() {
    @Test
    fun playbackControlsAndMenusChangeThePlayerAndLeavingRestoresTheScreen() {
        // Saved before the episode opens, so the test can check it is restored on leaving.
        val orientation = compose.activity.requestedOrientation
        openEpisode("Kiếm Sĩ Bắc Hà", 2)
        waitUntilPlaying()
        // Full screen in landscape, kept awake while it plays.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, compose.activity.requestedOrientation)
        assertTrue(keptOn())

        tap("Tạm dừng")
        inRealTime(10_000) { !player().isPlaying && shown("Phát") }
        assertFalse(player().playWhenReady)
        assertFalse(keptOn())
        tap("Tua lại 10 giây")
        // Rewinding 10 seconds from the paused position stops at 0. Forward then lands on exactly
        // 10,000 ms, and rewinding brings it back to 0.
        assertEquals(0L, player().currentPosition)
        tap("Tua tới 10 giây")
        assertEquals(10_000L, player().currentPosition)
        tap("Tua lại 10 giây")
        assertEquals(0L, player().currentPosition)

        tap("Mute")
        assertEquals(0f, player().volume)
        tap("Unmute")
        assertEquals(1f, player().volume)

        tap("Tốc độ")
        choose("1.5×")
        assertEquals(1.5f, player().playbackParameters.speed)

        // Sleep timer: to the end of the movie, then after 15 minutes.
        tap("Hẹn giờ")
        choose("Đến hết phim")
        assertTrue(player().pauseAtEndOfMediaItems)
        tap("Phát")
        inRealTime(10_000) { player().isPlaying && keptOn() }
        assertTrue(keptOn())
        tap("Hẹn giờ")
        choose("15 phút")
        assertFalse(player().pauseAtEndOfMediaItems)
        // Advances the compose test clock by 15 minutes plus 1 second, 901,000 ms, which is just
        // past the 15-minute timer.
        compose.mainClock.advanceTimeBy(15 * 60_000L + 1_000)
        compose.waitUntil(5_000) { !player().playWhenReady }

        // Locked, only the unlock button answers.
        tap("Khóa")
        assertFalse(shown("Phát") || shown("Tốc độ") || shown("Quay lại"))
        tap("Mở khóa")
        assertTrue(shown("Phát"))

        // The stream's audio track (its language labels it) is chosen (last: this machine has no decoder for it).
        tap("Âm thanh")
        choose("vi")
        // audioLanguage() reads the language of the single audio track override. It throws unless
        // there is exactly one such override with exactly one track index.
        assertEquals("vi", audioLanguage())

        tap("Quay lại")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Danh sách tập", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(orientation, compose.activity.requestedOrientation)
        assertFalse(keptOn())
    }

    @Test
    fun episodesChangeByTheButtonsThePickerAndAtTheEndWhenAutoNextIsOn() {
        openEpisode("Kiếm Sĩ Bắc Hà", 2)
        waitUntilPlaying()
        tap("Next episode")
        waitForEpisode(3)
        tap("Previous episode")
        waitForEpisode(2)

        tap("Danh sách tập")
        compose.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("Tập 5"))
        compose.onAllNodesWithText("Tập 5").onFirst().performClick()
        waitForEpisode(5)

        // At the end of an episode the next one starts.
        tap("Tua tới 10 giây")
        // Seeking forward 10 seconds reaches the end of episode 5, so auto-next loads episode 6.
        waitForEpisode(6)

        // With auto-next off, the episode ends and stays.
        tap("Danh sách tập")
        // The first toggleable node on screen is taken as the auto-next switch.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        tap("Đóng", text = true)
        tap("Tua tới 10 giây")
        inRealTime(20_000) { player().playbackState == Player.STATE_ENDED }
        assertEquals(Player.STATE_ENDED, player().playbackState)
        // This condition never holds, so the call only lets a second pass before the test checks
        // that the state is still ended.
        inRealTime(1_000) { false }
        assertEquals(Player.STATE_ENDED, player().playbackState)
        assertTrue(player().currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("/kiem-si-bac-ha/6.m3u8"))
        // No request for episode 7's stream went out, so the player did not move on.
        assertFalse(StandIn.server.requests.any { "/stream/kiem-si-bac-ha/7.m3u8" in it })
    }

    /** The language of the audio track the player is told to play. */
    private fun audioLanguage() = player().trackSelectionParameters.overrides.values
        .single { it.type == C.TRACK_TYPE_AUDIO }.let { it.mediaTrackGroup.getFormat(it.trackIndices.single()).language }

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_KEEP_SCREEN_ON) != 0.
     */
    private fun keptOn() = compose.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
}
