/*
 * Turns a compiled-form call into a call of foundation's Image: g runs Image through composeIn in
 * the wrapped composer and returns what it returns; changed is passed but never read.
 */
package G3

import R.composeIn
import R.m_2
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** foundation's Image(painter, ...). */
object g_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); bit n of [defaults] leaves parameter n at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        // Of the mask, only bit 5 (value 32) is read, and it swaps the given alpha for
        // DefaultAlpha; a null modifier, alignment or contentScale falls back to Modifier,
        // Alignment.Center or ContentScale.Fit, and colorFilter passes as given.
        Image(
            painter,
            contentDescription,
            modifier ?: Modifier,
            alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit,
            if ((defaults and 32) != 0) DefaultAlpha else alpha,
            colorFilter,
        )
    }
}
