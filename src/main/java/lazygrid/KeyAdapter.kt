package lazygrid

/** A list's key lambda (index to the key of that entry), as the list builders name it. */
typealias KeyAdapter = app.detail.IndexKeyLambda
