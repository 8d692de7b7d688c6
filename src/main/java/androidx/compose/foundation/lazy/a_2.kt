package androidx.compose.foundation.lazy

/** Foundation's LazyItemScope, as compiled-form item content receives it. */
class a_2(@JvmField val scope: LazyItemScope)
