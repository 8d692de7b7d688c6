package detail

/** The item keys by kind (ContentLambda), as the detail's list builders name them. */
typealias DetailKeys = app.detail.ContentLambda
