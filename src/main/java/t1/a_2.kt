package t1

/**
 * androidx.credentials' DomError, its subclasses merged by the shrinker into one class: made from
 * the merged class's [index], or from the error [type] for the ones the merge kept apart.
 */
class a_2 private constructor(@JvmField val index: Int, @JvmField val type: String?) {
    constructor(index: Int) : this(index, null)

    constructor(type: String) : this(-1, type)
}
