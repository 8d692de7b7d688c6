package app.ui

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope

/** The screen models' base: Voyager's ScreenModel. */
typealias ViewModelBase = ScreenModel

/** The model's coroutine scope, cancelled when its screen leaves for good. */
val ScreenModel.viewModelScope: CoroutineScope get() = screenModelScope
