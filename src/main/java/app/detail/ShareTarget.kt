package app.detail

import androidx.compose.ui.graphics.Color

/**
 * Only initial and useSendIcon have defaults, so name, brandColor and kind must always be given.
 */
data class ShareTarget(
    val name: String,
    val brandColor: Color,
    val initial: String? = null,
    val kind: ShareKind,
    /** When true, this target uses a Send icon. */
    val useSendIcon: Boolean = false,
)
