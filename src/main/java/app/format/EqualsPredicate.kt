package app.format

/**
 * Matches an entity when the value picked by [selector] equals [value].
 *
 * @param value target value
 * @param selector picks the compared value from an entity
 */
class EqualsPredicate(
    val value: Any?,
    val selector: (Any?) -> Any?
) : Predicate {

    override fun matches(entity: Any?): Boolean {
        // Compared with ==. A null selected value matches only a null value.
        return selector(entity) == value
    }
}
