package A5

/** Kotlin's Function2 (`(P1, P2) -> R`), as the shrunk code names it: a compiled-form restart block takes (composer, changed). */
interface p : (Any?, Any?) -> Any?
