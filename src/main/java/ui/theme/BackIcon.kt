/*
 * Exposes icon vectors from the material icon set under the field names screens read; painter and
 * backAction hold the same back arrow.
 */
package ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons-core's vectors that screens draw with Icon: back arrow, play, episode list. */
object BackIcon {
    /**
     * The AutoMirrored arrow flips in right-to-left layouts.
     */
    @JvmField val painter: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val backAction: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    @JvmField val play: ImageVector = Icons.Filled.PlayArrow
    @JvmField val Watch: ImageVector = Icons.AutoMirrored.Filled.List
}
