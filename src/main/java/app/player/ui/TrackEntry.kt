package app.player.ui

/**
 * Plain data; data-class equality compares all five fields, including group.
 */
data class TrackEntry(
        val groupIndex: Int,
        val trackIndex: Int,
        val label: String,
        val isSelected: Boolean,
        val group: P1.c0_2
)
