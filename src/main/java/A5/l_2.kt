package A5

/** Kotlin's Function1 (`(P) -> R`), as the shrunk code names it. */
interface l_2 : (Any?) -> Any?
