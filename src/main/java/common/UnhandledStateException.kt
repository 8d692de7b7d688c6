package common

/** The error a `when` with no matching branch throws, under its renamed name. */
typealias UnhandledStateException = kotlin.NoWhenBranchMatchedException
