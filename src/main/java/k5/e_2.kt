package k5

/** Kotlin's Function, the supertype of every function type (A5's function interfaces extend it), as the shrunk code names it. */
interface e_2 : Function<Any?>
