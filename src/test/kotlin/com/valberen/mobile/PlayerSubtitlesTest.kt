package com.valberen.mobile

import android.graphics.Color
import androidx.media3.common.C
import app.player.ui.SubtitleSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's subtitles: the episode's, those found online, the stream's own, and their style. */
@RunWith(RobolectricTestRunner::class)
class PlayerSubtitlesTest : PlayerAppTest() {
    @Test
    fun aSubtitleIsTurnedOnAndOffFoundOnlineAndTheStreamsOwnAreOffered() {
        openEpisode("Kiếm Sĩ Bắc Hà", 2)
        waitUntilPlaying()

        // The episode's two subtitles and the stream's two text tracks are offered; the English file shows.
        tap("Phụ đề")
        assertTrue(listOf("Phụ đề 1", "Phụ đề 2", "Vietnamese", "English").all { shown(it, text = true) })
        choose("Phụ đề 2")
        showsCue("Test subtitle (English)")
        assertTrue(StandIn.server.requests.any { "/subtitles/kiem-si-bac-ha-en-s" in it })

        tap("Phụ đề")
        choose("Tắt phụ đề")
        assertTrue(C.TRACK_TYPE_TEXT in player().trackSelectionParameters.disabledTrackTypes)
        compose.waitUntil(10_000) { !shown("Test subtitle (English)", text = true) }

        // Found online (the subtitle service searches by the movie's TMDB id), picked, and turned on.
        tap("Phụ đề")
        choose("Tìm phụ đề online")
        choose("stand-in · VTT")
        showsCue("Phụ đề thử nghiệm (tiếng Việt)")
        assertTrue(StandIn.server.requests.any { "/search?id=900007" in it })
        assertTrue(StandIn.server.requests.any { "/subtitles/kiem-si-bac-ha-vi-s" in it })
        assertFalse(C.TRACK_TYPE_TEXT in player().trackSelectionParameters.disabledTrackTypes)

        // The stream's English track replaces it.
        tap("Phụ đề")
        choose("English")
        showsCue("Test subtitle (English)")
        assertTrue(StandIn.server.requests.any { "/stream/kiem-si-bac-ha/2/subtitles-en.vtt" in it })
        assertFalse(shown("Phụ đề thử nghiệm (tiếng Việt)", text = true))
    }

    @Test
    @Config(qualifiers = "w480dp-h1000dp")
    fun theSubtitleStyleIsSavedInTheSettings() {
        openEpisode("Kiếm Sĩ Bắc Hà", 2)
        waitUntilPlaying()
        tap("Phụ đề")
        choose("Tùy chỉnh hiển thị")
        choose("Lớn")
        choose("Cao")
        choose("Đậm tối")

        val prefs = KoinPlatform.getKoin().get<SubtitleSettings>().settings.prefs
        assertEquals(0.075f, prefs.getFloat("subtitle_size_fraction", 0f))
        assertEquals(0.42f, prefs.getFloat("subtitle_position_fraction", 0f))
        assertEquals(Color.argb(200, 0, 0, 0), prefs.getInt("subtitle_bg_argb", 0))
    }

    /** From the start of the episode, the cue [text] shows while it plays. */
    private fun showsCue(text: String) {
        tap("Tua lại 10 giây")
        inRealTime(20_000) { shown(text, text = true) }
        assertTrue(shown(text, text = true))
    }
}
