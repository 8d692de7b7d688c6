package A5

/** Kotlin's Function0 (`() -> R`), as the shrunk code names it. */
interface a_2 : () -> Any?
