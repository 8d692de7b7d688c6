package app.player.ui

import storage.PreferenceStore

/**
 * Each getter reads the preference store on every access, so callers always get the current stored
 * value. Nothing is cached here.
 */
class SubtitleSettings(val settings: PreferenceStore) {

    /** Subtitle background as an ARGB int (alpha-aware); the default `0` is fully transparent. */
    val subtitleBgArgb: Int
        get() = settings.prefs.getInt("subtitle_bg_argb", 0x00000000)

    /** Subtitle vertical position as a fraction of the screen height. */
    val subtitlePositionFraction: Float
        get() = settings.prefs.getFloat("subtitle_position_fraction", 0.15f)

    /** Subtitle text size as a fraction of the subtitle view height. */
    val subtitleSizeFraction: Float
        get() = settings.prefs.getFloat("subtitle_size_fraction", 0.055f)

    companion object
}
