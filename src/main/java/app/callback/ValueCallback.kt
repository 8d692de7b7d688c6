package app.callback

/** A one-argument callback (Kotlin's Function1). */
typealias ValueCallback<T> = (T) -> Any?

/** A no-argument callback (Kotlin's Function0). */
typealias ActionCallback = () -> Any?
