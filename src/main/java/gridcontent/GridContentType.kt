package gridcontent

/** A grid's content-type lambda, as the grid builders name it. */
typealias GridContentType = app.actor.ItemContentTypeFunction
