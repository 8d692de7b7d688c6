package player

/** The subtitle settings, as the shared lambda classes name them. */
typealias SubtitleSettingsModel = app.player.ui.SubtitleSettings
