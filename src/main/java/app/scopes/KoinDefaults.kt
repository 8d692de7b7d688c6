package app.scopes

import kotlin.reflect.KClass

/** The secondary types of a Koin definition that binds none. */
object KoinDefaults {
    val noSecondaryTypes: List<KClass<*>> = emptyList()
}
