package keys

/** The item keys by kind of AppSetupLambda (26: a category), as the genre row names them. */
typealias KeySelector = app.config.AppSetupLambda
