package app.movie

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult

/**
 * Preloads a single poster; any failure is returned as a failed [Result].
 */
class ImageLoadCoroutine(
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val url: String
) {
    /**
     * Request or load errors come back as a failed Result rather than a throw, so one bad poster
     * does not abort awaitAll over the rest.
     */
    suspend operator fun invoke(): Result<ImageResult> {
        return runCatching {
            val request = ImageRequest.Builder(context).data(url).build()
            imageLoader.execute(request)
        }
    }
}
