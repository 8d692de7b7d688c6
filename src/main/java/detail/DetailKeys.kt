package detail

/** The item keys by kind (ItemKeyLambda), as the detail's list builders name them. */
typealias DetailKeys = app.detail.ItemKeyLambda
