package app.update

import app.api.ApiConfig
import app.api.ApiService
import app.logging.AppLogger
import app.logging.LogLevel
import app.util.VersionComparator

/**
 * Decides whether to surface the update prompt. The update is mandatory if the
 * server says so or if the current version falls below `minVersion`.
 */
class UpdateChecker(
    private val api: ApiService,
    private val config: ApiConfig,
) {
    /** Returns `UpdateInfo` if a newer version is available, otherwise `null`. */
    suspend fun checkForUpdate(): UpdateInfo? {
        val current = config.appVersion

        val response = runCatching { api.getAppVersion(current, "android") }
            .onFailure { AppLogger.log(LogLevel.DEBUG, "UpdateChecker", null, "check failed: ${it.message}") }
            .getOrNull() ?: return null
        val data = response.data ?: return null

        val mandatory = data.mandatory ||
            (data.minVersion != null && VersionComparator.compare(current, data.minVersion) < 0)
        val hasUpdate = VersionComparator.compare(data.latest, current) > 0

        if (!hasUpdate) return null

        return UpdateInfo(
            currentVersion = current,
            latestVersion = data.latest,
            downloadUrl = data.downloadUrl,
            mandatory = mandatory,
            notes = data.notes,
            sha256 = data.sha256,
            sizeBytes = data.sizeBytes,
        )
    }
}
