package playback

/** The player screen, as the shared lambda classes name it: a queue of episodes to play. */
typealias PlaybackQueue = app.player.PlayerScreen
