/*
 * A shared no-argument function object that returns null each time it is called.
 */
package app.empty

object EmptyCallback : () -> Any? {
    override operator fun invoke(): Any? = null
}
