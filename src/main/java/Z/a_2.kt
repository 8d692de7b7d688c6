package Z

/** Compose runtime's ComposableLambdaImpl(key, tracked, block): holds the compiled-form [block]. */
class a_2(@JvmField val tracked: Boolean, @JvmField val key: Int, @JvmField val block: Any?)
