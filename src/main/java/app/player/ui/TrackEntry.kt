/*
 * One track of a media3 track group, with its label and selection flag.
 */
package app.player.ui

import androidx.media3.common.Tracks

data class TrackEntry(
        val groupIndex: Int,
        val trackIndex: Int,
        val label: String,
        val isSelected: Boolean,
        val group: Tracks.Group
)
