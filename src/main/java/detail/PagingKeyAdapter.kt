package detail

/** A list's key lambda (index to the key of that entry), as the paged lists name it. */
typealias PagingKeyAdapter = app.detail.IndexKeyLambda
