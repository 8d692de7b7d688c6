package F6

/** okio's Timeout: [a] clears its deadline, [b] its timeout; [NONE] is the one that never applies. */
open class Timeout {
    open fun a(): Timeout = this

    open fun b(): Timeout = this

    companion object {
        @JvmField
        val NONE = Timeout()
    }
}

/** okio's ForwardingTimeout: hands both calls on to [delegate], which can be swapped. */
class ForwardingTimeout(@JvmField var delegate: Timeout) : Timeout() {
    override fun a(): Timeout = delegate.a()

    override fun b(): Timeout = delegate.b()
}
