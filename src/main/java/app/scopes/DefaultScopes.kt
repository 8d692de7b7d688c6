package app.scopes

import kotlin.reflect.KClass

/** The secondary types of a Koin definition that binds none. */
object DefaultScopes {
    val defaultScope: List<KClass<*>> = emptyList()
}
