package app.update

import androidx.compose.runtime.MutableState
import app.player.ui.StateSetter

internal suspend fun InstallUpdateStep(
    installer: ApkInstaller,
    info: UpdateInfo,
    listener: MutableState<UpdateState?>,
) {
    @Suppress("UNCHECKED_CAST")
    installer.installApk(info.downloadUrl, info.sha256, StateSetter(listener as MutableState<Any?>, 2))
}
