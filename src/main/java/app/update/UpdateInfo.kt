package app.update

/** Wraps the API response and tells us what the UI should do. */
data class UpdateInfo(
    val currentVersion: String,
    val latestVersion: String,
    val downloadUrl: String,
    val mandatory: Boolean,
    val notes: String?,
    val sha256: String?,
    val sizeBytes: Long?,
)
