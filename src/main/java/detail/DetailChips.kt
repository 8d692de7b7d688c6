package detail

import R.composeIn
import Z.a_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The score chip of the detail's chip row; a tap calls [onClick] (rating the movie). */
class RatingChip(private val rating: Double, private val onClick: () -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) {
        AssistChip(
            onClick = { onClick() },
            label = { Text("%.1f".format(rating)) },
            leadingIcon = { Icon(Icons.Filled.Star, null, tint = MaterialTheme.colorScheme.primary) },
        )
    }
}

/** The release year chip of the detail's chip row. */
class YearChip(private val year: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) { detailLabel("$year") }
}

/** The detail's fixed chips: [subtitlesBadge] says the episodes have subtitles. */
object DetailComposables {
    @JvmField
    val subtitlesBadge = a_2(false, 1493240781, SubtitlesBadge())

    private class SubtitlesBadge : (Any?, Any?, Any?) -> Any? {
        override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) { detailLabel("Phụ đề") }
    }
}

/** A chip of the detail's chip row that only shows [text]. */
@Composable
internal fun detailLabel(text: String) {
    AssistChip(onClick = {}, label = { Text(text) }, enabled = false)
}
