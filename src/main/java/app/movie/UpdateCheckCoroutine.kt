/*
 * Runs the update check and returns null instead of any thrown error, so no dialog appears.
 */
package app.movie

import app.update.UpdateChecker
import app.update.UpdateInfo

class UpdateCheckCoroutine(
    private val updateChecker: UpdateChecker
) {
    suspend operator fun invoke(): UpdateInfo? {
        return try {
            updateChecker.checkForUpdate()
        } catch (e: Throwable) {
            null
        }
    }
}
