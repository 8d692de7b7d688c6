package app.detail

import app.ui.NoResult

/**
 * Callback that discards its string and always returns NoResult.
 */
internal val IgnoreStringAction: (String) -> NoResult = { NoResult }
