package app.update

/** Where the download and install of an update stands; [Verifying] and [Failed] have files of their own. */
sealed class UpdateState

/** Nothing started yet. */
data object AvailableState : UpdateState()

data class Downloading(val progress: Float, val downloaded: Long, val total: Long) : UpdateState()

/** The checked file is handed to the package installer. */
data object ReadyState : UpdateState()
