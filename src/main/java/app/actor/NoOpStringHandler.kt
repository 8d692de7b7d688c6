package app.actor

import cafe.adriel.voyager.core.model.ScreenModelStore

/**
 * Supplies the shared [ScreenModelStore] for any key.
 */
object NoOpStringHandler : (String) -> ScreenModelStore {
    /**
     * The key is ignored; every key gets the same shared store.
     */
    override fun invoke(key: String): ScreenModelStore {
        return ScreenModelStore
    }
}
