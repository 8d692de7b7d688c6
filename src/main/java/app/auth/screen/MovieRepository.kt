package app.auth.screen

/**
 * A screen model that AppSetupLambda(14) registers among the auth screens; no screen asks Koin for
 * it, so it holds nothing.
 */
class MovieRepository
