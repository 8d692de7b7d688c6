package app.update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The update button's click: unless an install is running, downloads and installs [info] in [scope], its progress in [state]. */
class UpdateButtonAction(
    private val busy: Boolean,
    private val scope: CoroutineScope,
    private val info: UpdateInfo,
    private val installer: ApkInstaller,
    private val state: State<*>,
) : () -> Unit {
    override fun invoke() {
        if (busy) return
        @Suppress("UNCHECKED_CAST")
        scope.launch { installUpdate(installer, info, state as MutableState<UpdateState?>) }
    }
}
