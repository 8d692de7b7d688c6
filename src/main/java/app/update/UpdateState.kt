package app.update

/** Where the download and install of an update stands. */
sealed class UpdateState

data class Downloading(val progress: Float, val downloaded: Long, val total: Long) : UpdateState()

data object Installing : UpdateState()
