package content

/** A list's content-type lambda, as the list builders name it. */
typealias ItemContentType = app.actor.ItemContentTypeFunction
