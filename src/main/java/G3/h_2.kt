package G3

/** Kotlin's NoWhenBranchMatchedException, under its shrunk name. */
typealias h_2 = NoWhenBranchMatchedException
