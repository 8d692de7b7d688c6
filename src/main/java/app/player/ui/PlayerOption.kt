package app.player.ui

import androidx.compose.ui.graphics.vector.ImageVector

/** One choice of a player menu: the [value] it sets, its [label] and an optional [icon]. */
data class PlayerOption<out T>(val value: T, val label: String, val icon: ImageVector? = null)

/** A player menu choice, as an option row's click reads it. */
typealias SettingOption = PlayerOption<*>

/** An audio or text track of the player's media: the track [TrackEntry.trackIndex] of group [TrackEntry.groupIndex]. */
typealias TrackOption = TrackEntry

/** An episode as the episode sheet lists it. */
typealias EpisodeBrief = com.valberen.mobile.api.dto.EpisodeDto
