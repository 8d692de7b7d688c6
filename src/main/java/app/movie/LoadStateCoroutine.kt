package app.movie

import app.update.UpdateChecker
import app.update.UpdateInfo

class LoadStateCoroutine(
    private val source: UpdateChecker
) {
    /**
     * Any failure of the check yields null, which the splash treats as no update.
     */
    suspend operator fun invoke(): UpdateInfo? {
        return try {
            source.checkForUpdate()
        } catch (e: Throwable) {
            null
        }
    }
}
