package app.lambda

/**
 * Holds the function it was created with.
 */
class ActionHolder(val function: () -> Any?)
