/*
 * Passes the update's URL and SHA-256 to installApk, with a StateSetter (case 2) over the progress
 * state.
 */
package app.update

import androidx.compose.runtime.MutableState
import app.player.ui.StateSetter

internal suspend fun installUpdate(
    installer: ApkInstaller,
    info: UpdateInfo,
    state: MutableState<UpdateState?>,
) {
    @Suppress("UNCHECKED_CAST")
    installer.installApk(info.downloadUrl, info.sha256, StateSetter(state as MutableState<Any?>, 2))
}
