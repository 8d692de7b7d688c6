package lazylist

/** A list's content-type lambda, as the list builders name it. */
typealias IndexedContentType = app.actor.ItemContentTypeFunction
