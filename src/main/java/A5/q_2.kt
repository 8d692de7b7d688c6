package A5

/** Kotlin's Function3 (`(P1, P2, P3) -> R`), as the shrunk code names it. */
interface q_2 : (Any?, Any?, Any?) -> Any?
