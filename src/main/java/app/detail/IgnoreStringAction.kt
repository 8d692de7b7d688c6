package app.detail

/**
 * Callback that discards its string and always returns Unit.
 */
internal val IgnoreStringAction: (String) -> Unit = { Unit }
