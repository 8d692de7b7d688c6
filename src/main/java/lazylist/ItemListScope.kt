package lazylist

/** Compose's LazyListScope. */
typealias ItemListScope = androidx.compose.foundation.lazy.LazyListScope
