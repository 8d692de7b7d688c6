package player

import R.composeIn
import detail.detailLabel

/** A text chip of the detail's chip row: the quality (kind 2) or the audio language (kind 3). */
class LabelItem(private val text: String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) { detailLabel(text) }
}
