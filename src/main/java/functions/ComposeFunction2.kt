package functions

/** A two-argument function (Kotlin's Function2). */
typealias ComposeFunction2 = (Any?, Any?) -> Any?
