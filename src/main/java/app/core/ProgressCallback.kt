package app.core

import app.player.ui.StateSetter
import app.update.Downloading

/** Reports download progress ([kind] 1) as a Downloading state; a total of -1 is unknown. */
class ProgressCallback(val kind: Int, val setState: StateSetter) : (Long, Long) -> Unit {
    override fun invoke(downloaded: Long, total: Long) {
        val fraction = if (total > 0) (downloaded.toFloat() / total).coerceIn(0f, 1f) else 0f
        setState(Downloading(fraction, downloaded, total))
    }
}
