package app.update

import androidx.compose.runtime.MutableState
import app.player.ui.StateSetter

private suspend fun InstallUpdateStep(
    installer: ApkInstaller,
    info: UpdateInfo,
    listener: MutableState<UpdateState?>,
) {
    installer.installApk(info.downloadUrl, info.sha256, StateSetter(listener, 2))
}
