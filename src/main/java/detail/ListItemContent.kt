package detail

import R.composeIn
import app.detail.Omnibox
import com.valberen.mobile.api.dto.PersonDto

/**
 * The content of one item of a list builder, by [kind]: 0 is a person of the cast row (a pair of
 * the person and the role label), which a tap hands to [onSelect].
 */
class ListItemContent(private val entries: List<*>, private val kind: Int, private val onSelect: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val (person, role) = entries[index as Int] as Pair<PersonDto, String>
                composeIn(R.q_2.of(composer!!)) { Omnibox.castItem(person, role) { (onSelect as (Any?) -> Any?)(person) } }
            }
        }
        return Unit
    }
}
