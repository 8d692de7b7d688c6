package x3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import R.composeIn
import R.m_2

/** coil3's AsyncImage as the shrinker left it: model, description, modifier and content scale; the other arguments stand for their defaults. */
object l_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        unused: Any?,
        contentScale: ContentScale,
        unusedAlpha: Float,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }
}
