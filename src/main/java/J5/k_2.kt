package J5

/** The group values of a Kotlin regex match, as the trailer preview casts them. */
typealias k_2 = List<*>
