package app.history.ui

import cafe.adriel.voyager.core.model.ScreenModelStore

// Factory nhận key màn hình và trả về ScreenModelStore dùng chung.
object ScreenModelProvider : (String) -> ScreenModelStore {
    /**
     * Ignores the key: every call returns the same ScreenModelStore object.
     */
    override operator fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
