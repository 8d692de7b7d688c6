package callbacks

/** A one-argument callback (Kotlin's Function1), as DelegatingLambda and its callers type it. */
typealias ValueCallback = (Any?) -> Any?

/** A no-argument callback (Kotlin's Function0). */
typealias ActionCallback = () -> Any?
